/*
 * Loads a set of goods for the id passed in the intent, shows them in a list whose per-item counts
 * the user adjusts, keeps the two price totals and a minimum-spend gate on the confirm button
 * current, and submits the chosen ids and counts to open ConfirmDonshiOrderActivity.
 * getIntentValue sets up the adapter and EventBus registration. afterCreate fills the shared list
 * from the server. "add"/"jian" events recompute totals from that list, and the confirm click
 * serialises the same list, so all three paths read one set of DonshiGoods objects.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.DonshiGoods;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DonshiDetailActivity extends BaseActivity {


    @BindView(R.id.back)
    Button back;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    /**
     * After a load this points to the parsed list whose same objects were added to the adapter, so
     * count changes on adapter items are visible here when totals and the submission are built.
     */
    List<DonshiGoods> list;
    CommonsAdapter adapter;
    String itemid = "";
    /**
     * Minimum total taken from the load response; it stays 0 until a load succeeds.
     */
    double money = 0;

    @Override
    protected void getIntentValue() {
        // Paired with the unregister in onDestroy, so count-change and SUBMIT_ORDER events reach
        // onEventMainThread only while this screen is alive.
        EventBus.getDefault().register(this);
        itemid = getIntent().getStringExtra(Constant.ID);
        list = new ArrayList<>();
        // The adapter wraps this initially empty list; loaded goods are appended to its data later
        // instead of replacing the adapter.
        adapter = new CommonsAdapter<DonshiGoods>(this, list);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        MSSLoader.showLoading(DonshiDetailActivity.this);
        // The token falls back to "0" when none is stored; this two-argument form asks for the
        // goods of itemid, while the four-argument form in the confirm click submits a selection.
        RequestParams params = ConstantUtil.get_api_chairmanParams(PreUtil.getString(context, Constant.TOKEN, "0"), itemid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("董事结果", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        JSONObject obj = result.optJSONObject("data");
                        // Reassigning list here keeps the field and the adapter's data holding the
                        // same objects, which the total and submission loops depend on.
                        list = JSON.parseArray(obj.optJSONArray("goodslist").toString(), DonshiGoods.class);
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        Glide.with(DonshiDetailActivity.this).load(obj.optString("thumb")).into(picture);
                        // The count label starts at zero and the button is disabled below; only a
                        // later "add"/"jian" event recomputes them and can enable the button.
                        tvTotalCount.setText("共 0 盒");
                        double price = 0;
                        double price1 = 0;
                        for (DonshiGoods good : list) {
                            // Plain double sums: prices "12.5"×2 and "3"×1 give 28.0, and the raw
                            // double is appended to the label as is.
                            price = price + Double.parseDouble(good.getPrice()) * good.getCount();
                            price1 = price1 + Double.parseDouble(good.getPrice2()) * good.getCount();
                        }
                        tvPrice.setText("董事价：￥" + price);
                        tvPrice1.setText("零售价：￥" + price1);
                        tvInfo.setText("提示：\n" + "本订单购物≥" + obj.optString("money") + "元可提交");
                        // Threshold compared against the recomputed total in onEventMainThread;
                        // parsing happens after the hint text is set from the same field.
                        money = Double.parseDouble(obj.optString("money"));
                        btnConfirm.setEnabled(false);
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after either success or error, so the loading indicator shown in
                // afterCreate is hidden in both cases.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_donshi_detail;

    }


    @OnClick({R.id.back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_confirm:
                // Only goods with a positive count are included, and ids and counts are appended
                // under the same condition, so both lists stay aligned by position: ids 5 (count
                // 2) and 9 (count 1) give "5,9" and "2,1".
                StringBuffer sb = new StringBuffer();
                StringBuffer sb1 = new StringBuffer();
                for (DonshiGoods good : list) {
                    if (good.getCount() > 0) {
                        if (ActivityUtil.isSpace(sb.toString())) {
                            sb.append(good.getItemid());
                        } else {
                            sb.append("," + good.getItemid());
                        }
                        if (ActivityUtil.isSpace(sb1.toString())) {
                            sb1.append(good.getCount());
                        } else {
                            sb1.append("," + good.getCount());
                        }
                    }
                }
                RequestParams params = ConstantUtil.get_api_chairmanParams(PreUtil.getString(context, Constant.TOKEN, "0"), itemid, sb.toString(), sb1.toString());
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("董事提交结果", result.toString());
                        switch (result.optString("status")) {
                            case "1":
                                Intent intent = new Intent(DonshiDetailActivity.this, ConfirmDonshiOrderActivity.class);
                                // The response's data value is forwarded as the id extra for the
                                // confirmation screen.
                                intent.putExtra(Constant.ID, result.optString("data"));
                                startActivity(intent);
                                break;
                            default:
                                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }


                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Logger.e("失败", ex.getMessage() + "");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数", params.toString());
                    }
                });
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.getMessage()) {
            case "add":
            case "jian":
                // BigDecimal.valueOf keeps the decimal form of each price, so "0.1"×3 shows 0.3
                // rather than a long binary fraction, and toPlainString avoids exponent notation.
                BigDecimal price = BigDecimal.ZERO;
                BigDecimal price1 = BigDecimal.ZERO;
                int totalCount = 0;
                for (DonshiGoods good : list) {
                    // The total box count is summed over every item, including those at zero.
                    totalCount = totalCount + good.getCount();
                    price = price.add(BigDecimal.valueOf(Double.parseDouble(good.getPrice())).multiply(BigDecimal.valueOf(good.getCount())));
                    price1 = price1.add(BigDecimal.valueOf(Double.parseDouble(good.getPrice2())).multiply(BigDecimal.valueOf(good.getCount())));
                }
                tvTotalCount.setText("共" + totalCount + "盒");
                tvPrice.setText("董事价：￥" + price.toPlainString());
                tvPrice1.setText("零售价：￥" + price1.toPlainString());
                Logger.e("总金额", price + "," + money);
                // compareTo ignores scale, so a total of 100.0 against a threshold of 100 counts
                // as equal and enables the button; 99.5 keeps it disabled.
                if (price.compareTo(BigDecimal.valueOf(money)) >= 0) {
                    btnConfirm.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                }
                break;
            case "SUBMIT_ORDER":
                // Closing is left to AppManager once an order has been submitted elsewhere.
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
