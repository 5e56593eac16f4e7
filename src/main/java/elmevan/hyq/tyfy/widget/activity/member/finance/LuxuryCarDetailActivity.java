/*
 * Displays one 豪车奖 item and lets the user settle it. The item id arrives in the launching Intent.
 * afterCreate posts that id with the stored token, fills the title, price, both performance
 * figures and the picture from the reply's data.goodslist, and uses data.pay_status to choose
 * which action buttons are visible. Each action button opens a confirmation dialog; its positive
 * choice posts a second request with the same id plus a type code and shows the server's message.
 * All requests share the params field and a loading indicator that is shown before posting and
 * stopped in onFinished.
 */
package elmevan.hyq.tyfy.widget.activity.member.finance;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LuxuryCarDetailActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_achieve)
    TextView tvAchieve;
    @BindView(R.id.tv_achieve1)
    TextView tvAchieve1;
    @BindView(R.id.tv_liquidation)
    TextView tvLiquidation;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_whole)
    TextView tvWhole;


    /**
     * Holds the request built most recently. Each of the four requests in this class overwrites
     * it, and every onFinished logs whatever it holds at that moment, which can be a later request
     * if two are in flight together.
     */
    RequestParams params;
    /**
     * Item id taken from the Intent extra Constant.ID. It is null when the extra is absent, and it
     * is sent unchanged with the detail request and with each payment request.
     */
    String itemid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luxury_car_detail;
    }
    /**
     * Sets the fixed title and captures itemid. It writes to tvTitle, so views must already be
     * bound, and it must run before afterCreate, whose request reads itemid.
     */
    @Override
    protected void getIntentValue(){
        tvTitle.setText("豪车奖");
        itemid=getIntent().getStringExtra(Constant.ID);

    }
    /**
     * Starts the detail load. The spinner opened here is closed in onFinished rather than in each
     * outcome handler, so success and error share one place that clears it.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState){
        MSSLoader.showLoading(this);
        // The token falls back to "0" when none is stored, so the request is still sent and the
        // server's status decides what the user sees.
        params = ConstantUtil.get_api_finance_wallet_hcjshowParams(PreUtil.getString(this, Constant.TOKEN, "0"),itemid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("豪车奖结果", result.toString());
                // optString yields an empty string for a missing status, so a reply without one
                // lands in default and shows msg like any other rejection.
                String status=result.optString("status");
                switch (status) {
                    case "1":
                        JSONObject jsonObject=result.optJSONObject("data");
                        JSONObject goodslist=jsonObject.optJSONObject("goodslist");

                        // The labels and units are fixed here and the server supplies only the
                        // numbers; for a price of "35.8" the view reads 市场价:35.8万元.
                        tvGoodsTitle.setText("车型"+goodslist.optString("title"));
                        tvPrice.setText("市场价:"+goodslist.optString("price")+"万元");
                        tvAchieve.setText("全款业绩:"+goodslist.optString("mpoint")+"万");
                        tvAchieve1.setText("20%首付业绩:"+goodslist.optString("cpoint")+"万");
                        // Three thumb forms are handled. An absolute http or https URL is loaded
                        // as is. A value starting with ".." loses those two characters and is
                        // appended to BASE_URL, so "../img/a.jpg" becomes BASE_URL + "/img/a.jpg".
                        // Anything else, including an empty thumb, is appended to BASE_URL
                        // unchanged.
                        if(goodslist.optString("thumb").startsWith("http://")||goodslist.optString("thumb").startsWith("https://")){
                            Glide.with(LuxuryCarDetailActivity.this).load(goodslist.optString("thumb")).into(ivGoods);

                        }
                        else if(goodslist.optString("thumb").startsWith("..")){
                            Glide.with(LuxuryCarDetailActivity.this).load(Constant.BASE_URL +goodslist.optString("thumb").substring(2,goodslist.optString("thumb").length())).into(ivGoods);
                        }
                        else{
                            Glide.with(LuxuryCarDetailActivity.this).load(Constant.BASE_URL +goodslist.optString("thumb")).into(ivGoods);

                        }
                        // pay_status "1" leaves only the tvLiquidation button visible. Any other
                        // value, including a missing one, shows tvDown and tvWhole instead, so
                        // exactly one of the two groups is offered.
                        if(jsonObject.optString("pay_status").equals("1")){
                            tvLiquidation.setVisibility(View.VISIBLE);
                            tvDown.setVisibility(View.GONE);
                            tvWhole.setVisibility(View.GONE);
                        }
                        else{
                            tvLiquidation.setVisibility(View.GONE);
                            tvDown.setVisibility(View.VISIBLE);
                            tvWhole.setVisibility(View.VISIBLE);
                        }

                        break;
                    default:
                        Toast.makeText(LuxuryCarDetailActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // ex.getMessage() can be null; appending "" turns that into the text "null"
                // instead of passing null to Logger.
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(LuxuryCarDetailActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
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
    }

    /**
     * One handler serves the back button and the three payment buttons. The payment buttons differ
     * only in the dialog text and in the type code passed to the same request builder.
     */
    @OnClick({R.id.btn_left, R.id.tv_liquidation,R.id.tv_down, R.id.tv_whole})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Closing is delegated to AppManager instead of calling finish() directly.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_liquidation:
                // setCancelable(false) means back or an outside touch cannot dismiss the dialog.
                // Only 确定 or 取消 closes it, and only 确定 sends a request.
                new AlertDialog.Builder(context).setTitle("提示").setMessage("确认支付尾款吗？").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        MSSLoader.showLoading(LuxuryCarDetailActivity.this);
                        // Type code "wei" is passed as is to the builder that the other two
                        // buttons call with "shou" and "quan". Building it also overwrites the
                        // shared params field.
                        params = ConstantUtil.get_api_finance_wallet_hctcParams(PreUtil.getString(LuxuryCarDetailActivity.this, Constant.TOKEN, "0"),itemid,"wei");
                        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

                            @Override
                            public void onSuccess(JSONObject result) {
                                Logger.e("豪车奖结果", result.toString());
                                String status=result.optString("status");
                                // The server's msg is shown for every reply, success or not. The
                                // screen is not reloaded, so the buttons keep their current
                                // visibility after a payment.
                                Toast.makeText(LuxuryCarDetailActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                switch (status) {
                                    case "1":


                                        break;
                                    default:

                                        break;
                                }

                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Logger.e("失败", ex.getMessage() + "");
                                // After a transport failure the client cannot tell whether the
                                // payment went through, so the message asks the user to check the
                                // result before acting again rather than simply retrying.
                                Toast.makeText(LuxuryCarDetailActivity.this, "网络请求失败，请稍后确认支付结果再操作", Toast.LENGTH_SHORT).show();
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

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();

                break;

            case R.id.tv_down:
                new AlertDialog.Builder(context).setTitle("提示").setMessage("确认首付提车吗？").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        MSSLoader.showLoading(LuxuryCarDetailActivity.this);
                        // Same flow as the balance payment above, with type code "shou" and its
                        // own confirmation text.
                        params = ConstantUtil.get_api_finance_wallet_hctcParams(PreUtil.getString(LuxuryCarDetailActivity.this, Constant.TOKEN, "0"),itemid,"shou");
                        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

                            @Override
                            public void onSuccess(JSONObject result) {
                                Logger.e("豪车奖结果", result.toString());
                                String status=result.optString("status");
                                Toast.makeText(LuxuryCarDetailActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                switch (status) {
                                    case "1":


                                        break;
                                    default:

                                        break;
                                }

                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Logger.e("失败", ex.getMessage() + "");
                                Toast.makeText(LuxuryCarDetailActivity.this, "网络请求失败，请稍后确认支付结果再操作", Toast.LENGTH_SHORT).show();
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

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();

                break;
            case R.id.tv_whole:
                new AlertDialog.Builder(context).setTitle("提示").setMessage("确认全款提车吗？").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        MSSLoader.showLoading(LuxuryCarDetailActivity.this);
                        // Same flow again, with type code "quan" and its own confirmation text.
                        params = ConstantUtil.get_api_finance_wallet_hctcParams(PreUtil.getString(LuxuryCarDetailActivity.this, Constant.TOKEN, "0"),itemid,"quan");
                        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

                            @Override
                            public void onSuccess(JSONObject result) {
                                Logger.e("豪车奖结果", result.toString());
                                String status=result.optString("status");
                                Toast.makeText(LuxuryCarDetailActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                switch (status) {
                                    case "1":


                                        break;
                                    default:

                                        break;
                                }

                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Logger.e("失败", ex.getMessage() + "");
                                Toast.makeText(LuxuryCarDetailActivity.this, "网络请求失败，请稍后确认支付结果再操作", Toast.LENGTH_SHORT).show();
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

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();

                break;
        }
    }
}
