/*
 * Shows the user's red-envelope totals with a record list, and lets them claim a reward or open a
 * fixed goods page. getIntentValue attaches an empty adapter and immediately posts the summary
 * request with the stored token. A successful reply fills three text views and replaces the
 * adapter's data. The claim button posts a second request and closes the screen when the server
 * answers status "1". afterCreate does nothing, so all loading happens in getIntentValue.
 */
package elmevan.hyq.tyfy.widget.activity.member.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.member.RedEnvelopes;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.mall.GoodDetailActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RedEnvelopesActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.today_price)
    TextView todayPrice;
    @BindView(R.id.today_grade)
    TextView todayGrade;
    @BindView(R.id.iv_get)
    ImageView ivGet;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager manager;
    private CommonsAdapter adapter;
    /**
     * Starts empty and is handed to the adapter at construction. Later replies reassign this
     * field, which does not change the list object the adapter was given.
     */
    List<RedEnvelopes> list = new ArrayList<>();
    @BindView(R.id.ll_total_price)
    RelativeLayout llTotalPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envelopes;
    }
    /**
     * Setup and loading both happen here: the adapter is attached before the request goes out, so
     * the empty list shows until the reply arrives. It touches recyclerView, so views must already
     * be bound.
     */
    @Override
    protected void getIntentValue(){
        //列表
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CommonsAdapter<>(context, list);
        recyclerView.setAdapter(adapter);

        //网络请求
        MSSLoader.showLoading(this);
        // An empty string is sent when no token is stored; the server's status then decides what
        // is shown.
        RequestParams params = ConstantUtil.get_api_jiang_shareParams(PreUtil.getString(this, Constant.TOKEN, ""));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("每日红包领取结果", result.toString());
                String status=result.optString("status");
                switch (status) {
                    case "1":
                        JSONObject jsonObject=result.optJSONObject("data");
                        // The three values are shown exactly as received, with no formatting or
                        // units added.
                        totalPrice.setText(jsonObject.optString("moneyTotal"));
                        todayPrice.setText(jsonObject.optString("moneyToday"));
                        todayGrade.setText(jsonObject.optString("grade"));

                        // The org.json array is turned back into text so fastjson can map each
                        // element to RedEnvelopes. A reply with two entries yields a list of size
                        // 2, which the log below prints.
                        list = JSON.parseArray(jsonObject.optJSONArray("list").toString(), RedEnvelopes.class);
                        Logger.e("xxxx1",""+list.size());
                        // The adapter's own data list is cleared and refilled because reassigning
                        // list above does not reach the adapter. Clearing first means a repeat
                        // load replaces the rows rather than appending to them.
                        adapter.getDatas().clear();
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        Logger.e("xxxx",""+adapter.getDatas().size());

                        break;
                    default:
                        Toast.makeText(RedEnvelopesActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(RedEnvelopesActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                // Unlike the detail screen, params here is a local, so this logs the same request
                // the callback belongs to.
                Logger.e("参数", params.toString());
            }
        });
    }
    @Override
    protected void afterCreate(Bundle savedInstanceState){

    }
    @OnClick({R.id.btn_left, R.id.iv_share, R.id.iv_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_share:
                // Opens GoodDetailActivity with the fixed id "239" and type "bonus"; neither value
                // comes from the loaded data.
                startActivity(new Intent(context, GoodDetailActivity.class).putExtra(Constant.ID, "239").putExtra(Constant.TYPE, "bonus"));
                break;
            case R.id.iv_get:
                MSSLoader.showLoading(this);
                RequestParams params = ConstantUtil.get_api_jiang_recordParams(PreUtil.getString(this, Constant.TOKEN, ""));
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {

                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("红包领取结果", result.toString());
                        String status=result.optString("status");
                        // The server's msg is shown for every reply. Only status "1" then closes
                        // the screen; any other status leaves it open so the user can tap again.
                        Toast.makeText(RedEnvelopesActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        switch (status) {
                            case "1":
                                AppManager.getAppManager().finishActivity();
                                break;

                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A failed claim is only logged and the user sees no message. The spinner
                        // is still cleared in onFinished.
                        Logger.e("失败", ex.getMessage() + "");

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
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
}
