/*
 * Loads and shows a member's finance summary: it posts the token saved in preferences to the
 * finance index endpoint through xUtils, then fills wallet balances, performance totals, ratios
 * and a QR code from the reply's "data" object. The parsed level and vnum4 fields decide which of
 * the ll0, ll1, ll2 and llHuoyue panels are visible. The loading dialog opens before the request
 * and closes in onFinished. The request handle is kept in cancelable so onDestroy can cancel it,
 * and onViewClicked sends taps to detail screens with TITLE, TYPE, ID or POS extras.
 */
package elmevan.hyq.tyfy.widget.activity.member.finance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.WbInfoDetailActivity;
import elmevan.hyq.tyfy.widget.activity.add.InviteGiftActivity;
import elmevan.hyq.tyfy.widget.activity.mall.GoodDetailActivity;
import elmevan.hyq.tyfy.widget.activity.other.ReceiveRewardActivity;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FinanceActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_personal_performance)
    TextView tvPersonalPerformance;
    @BindView(R.id.tv_total_performance)
    TextView tvTotalPerformance;
    @BindView(R.id.tv_income_wallet)
    TextView tvIncomeWallet;
    @BindView(R.id.tv_purchase_wallet)
    TextView tvPurchaseWallet;
    @BindView(R.id.tv_fortune)
    TextView tvFortune;
    @BindView(R.id.tv_beans)
    TextView tvBeans;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.tv_per)
    TextView tvPer;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_tt)
    TextView tvTt;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.tv_youxian)
    TextView tvYouxian;

    /**
     * Glide options for the QR code image, built in getIntentValue and applied when the "qcord"
     * path is loaded at the end of onSuccess.
     */
    RequestOptions options;

    @BindView(R.id.tv_total1)
    TextView tvTotal1;
    @BindView(R.id.tv_total2)
    TextView tvTotal2;

    @Override
    protected void getIntentValue() {
        // If the image fails to load, R.mipmap.erweima is shown instead. The image is scaled with
        // fitCenter and appears without animation, and the disk cache keeps only the transformed
        // resource.
        options = new RequestOptions()
                .error(R.mipmap.erweima)
                .fitCenter()
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        MSSLoader.showLoading(this);//加载框显示
        // The token is read with an empty default, so the request is sent even when no token is
        // stored.
        RequestParams params = ConstantUtil.get_api_finance_indexParams(PreUtil.getString(this, Constant.TOKEN, ""));
        // The handle returned by post is kept so onDestroy can cancel a request that is still
        // running; the callbacks below update views directly.
        cancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("财务结果", result.toString());
                // Only status "1" fills the screen. Any other status shows the server's "msg" in a
                // toast and leaves every view as the layout defined it.
                switch (result.optString("status")) {
                    case "1":
                        JSONObject object = result.optJSONObject("data");
                        // Money amounts get a "￥" prefix. optString returns an empty string for a
                        // missing key, so an absent amount shows only the symbol.
                        tvPersonalPerformance.setText("￥" + object.optString("credit"));
                        tvTotalPerformance.setText("￥" + object.optString("credits"));
                        tvIncomeWallet.setText("￥" + object.optString("earnings"));
                        tvPurchaseWallet.setText("￥" + object.optString("fpoints"));
                        tvFortune.setText("￥" + object.optString("ypoints"));
                        tvBeans.setText("￥" + object.optString("apoints"));
                        tvCount.setText(object.optString("tui"));
                        tvCount2.setText(object.optString("vnum4"));
                        // Ratios are shown as sent, with "%" added; for example, creditbili "12.5"
                        // becomes "12.5%".
                        tvPer.setText(object.optString("creditbili") + "%");
                        tvMarket.setText(object.optString("creditsbili") + "%");
                        // level must be an integer string. It is kept in the field and drives the
                        // panel choice further down.
                        level = Integer.parseInt(object.optString("level"));
                        // The || short-circuits, so parseDouble runs only when isSpace returned
                        // false. Values such as "0" or "-3" hide the panel, while "150.00" shows
                        // it with the text "优先认购额：150.00".
                        if (ActivityUtil.isSpace(object.optString("kcpoints"))||!(Double.parseDouble(object.optString("kcpoints").trim())>0)) {
                            youxian.setVisibility(View.GONE);
                        } else {
                            youxian.setVisibility(View.VISIBLE);
                            tvYouxian.setText("优先认购额：" + object.optString("kcpoints"));
                        }
                        // vnum4 is compared with 10 below to choose between the "keep going"
                        // message and the "task complete" message.
                        vnum4 = Integer.parseInt(object.optString("vnum4"));
                        // The shareholder icon is shown only when is_gudong is exactly "1";
                        // tapping it opens GudonActivity.
                        if (object.optString("is_gudong").equals("1")) {
                            ivGudon.setVisibility(View.VISIBLE);
                        } else {
                            ivGudon.setVisibility(View.GONE);
                        }

                        tvTotal1.setText(object.optString("income_all"));
                        tvTotal2.setText(object.optString("income_today"));
                        // str1 and str2 hold HTML markup, so they are rendered with Html.fromHtml
                        // instead of being set as plain text.
                        tv4.setText(Html.fromHtml(object.optString("str1")));
                        tv5.setText(Html.fromHtml(object.optString("str2")));

                        // Worked cases: level 2 shows llHuoyue and ll1 and hides ll0 and ll2.
                        // Level 3 with vnum4 7 shows ll0 and ll2, hides tvGo, and tells the user
                        // how many more (cvnum4) are needed. Level 3 with vnum4 12 shows tvGo as
                        // well. Level 4 or higher hides ll0, ll1, ll2 and llHuoyue. Level 1 or
                        // lower hides all four panels.
                        if (level > 1) {
                            // This checks the raw text, so only the exact string "2" shows the
                            // activity panel with the sales and referral counts.
                            if (object.optString("level").equals("2")) {
                                llHuoyue.setVisibility(View.VISIBLE);
                                tvUser.setText(object.optString("credit"));//个人销售额
                                tvUserHuoyue.setText(object.optString("tui"));//成员推荐数
                                tvTeam.setText(object.optString("credits"));
                                tvTeamHuoyue.setText(object.optString("tuan"));
                            } else {
                                llHuoyue.setVisibility(View.GONE);
                            }
                            if (level == 2) {
                                ll0.setVisibility(View.GONE);
                                ll2.setVisibility(View.GONE);
                                ll1.setVisibility(View.VISIBLE);
                            } else {
                                if ((level == 3 || level == 0) && vnum4 < 10) {
                                    ll0.setVisibility(View.VISIBLE);
                                    ll1.setVisibility(View.GONE);
                                    ll2.setVisibility(View.VISIBLE);
                                    tvGo.setVisibility(View.GONE);
                                    tvTt.setText("继续加油！您还需要完成" + object.optString("cvnum4") + "个VIP的推荐董事套餐");
                                } else if ((level == 3 || level == 0) && vnum4 >= 10) {
                                    ll0.setVisibility(View.VISIBLE);
                                    tvTt.setText("恭喜！您已经完成董事推荐任务，另购500元董事掌柜定制套餐，晋级董事掌柜！");
                                    ll1.setVisibility(View.GONE);
                                    ll2.setVisibility(View.VISIBLE);
                                    tvGo.setVisibility(View.VISIBLE);
                                } else {
                                    ll1.setVisibility(View.GONE);
                                    ll2.setVisibility(View.GONE);
                                    ll0.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ll1.setVisibility(View.GONE);
                            llHuoyue.setVisibility(View.GONE);
                            ll0.setVisibility(View.GONE);
                            ll2.setVisibility(View.GONE);
                        }

                        // The server sends a relative path, which is appended to Constant.BASE_URL
                        // before Glide loads it into ivErweima with the options above.
                        Glide.with(FinanceActivity.this).load(Constant.BASE_URL + object.optString("qcord")).apply(options).into(ivErweima);
                        break;
                    default:
                        Toast.makeText(FinanceActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are logged and reported with a toast. The loading dialog
                // closes, and the screen keeps its layout defaults.
                Logger.e("失败", "" + ex.getMessage());
                Toast.makeText(FinanceActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            // A cancelled request, such as one stopped by onDestroy, shows no message.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after both success and error, so the loading dialog closes
                // whichever way the request ends. The request parameters are logged here.
                MSSLoader.stopLoading();//进度框隐藏
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * vnum4 and level are set only by a successful response; until then level stays 0.
     */
    int vnum4;
    int level = 0;

    Callback.Cancelable cancelable;

    /**
     * Cancelling here stops the callback from touching views after the activity has been
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (cancelable != null) {
            cancelable.cancel();
        }
        super.onDestroy();
    }

    /**
     * One handler serves every clickable id. Several ids open the same screen and differ only in
     * the extras they pass, so check the extras before merging cases.
     */
    @OnClick({R.id.iv_gudon, R.id.ll1, R.id.ll_total, R.id.ll_personal, R.id.tv_back, R.id.tv_go, R.id.tv_invite, R.id.tv_xieyi, R.id.tv1, R.id.tv2, R.id.tv3, R.id.ll_income, R.id.ll_purchase, R.id.ll_fortune, R.id.ll_beans, R.id.tv_check_detail, R.id.tv_check_detail1, R.id.tv_check_detail4, R.id.tv_check_detail5, R.id.tv_check_detail3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gudon:
                startActivity(new Intent(this, GudonActivity.class));
                break;
            case R.id.ll1:
                // "-6" is passed as the TYPE extra to the detail screen; tv_xieyi opens it with "18".
                startActivity(new Intent(this, WbInfoDetailActivity.class).putExtra(Constant.TYPE, "-6"));
                break;
            case R.id.tv_go:
                // The goods detail screen opens with a fixed ID of "38" and a TYPE of "bonus";
                // this button is visible only in the level 3 or 0 case where vnum4 is at least 10.
                startActivity(new Intent(this, GoodDetailActivity.class).putExtra(Constant.ID, "38").putExtra(Constant.TYPE, "bonus"));
                break;
            case R.id.tv_invite:
                startActivity(new Intent(this, InviteGiftActivity.class));
                break;
            case R.id.ll_income:
            case R.id.tv_check_detail:
                // ll_income and tv_check_detail open the income wallet list without a POS extra.
                // tv_check_detail5 passes POS 1, and tv_check_detail1 passes POS 3, with the same
                // title.
                startActivity(new Intent(this, BanlanceActivity.class).putExtra(Constant.TITLE, "收益钱包"));
                break;
            case R.id.tv_check_detail5:
                startActivity(new Intent(this, BanlanceActivity.class).putExtra(Constant.TITLE, "收益钱包").putExtra(Constant.POS, 1));
                break;
            case R.id.tv_check_detail1:
                startActivity(new Intent(this, BanlanceActivity.class).putExtra(Constant.TITLE, "收益钱包").putExtra(Constant.POS, 3));
                break;
            case R.id.tv_check_detail3:
            case R.id.ll_fortune:
                // ll_fortune and tv_check_detail3 share this screen; only the TITLE extra changes
                // what it is asked to show.
                startActivity(new Intent(this, BanlanceActivity.class).putExtra(Constant.TITLE, "福积分"));
                break;
            case R.id.tv_check_detail4:
            case R.id.ll_beans:
                // The health-bean entries open HealthBeanActivity rather than BanlanceActivity;
                // tv2 also opens HealthBeanActivity, but with a different title.
                startActivity(new Intent(this, HealthBeanActivity.class).putExtra(Constant.TITLE, "健康豆"));
                break;
            case R.id.ll_purchase:
                startActivity(new Intent(this, BanlanceActivity.class).putExtra(Constant.TITLE, "复购钱包"));
                break;
            case R.id.ll_total:
                startActivity(new Intent(this, AchievementActivity.class).putExtra(Constant.TITLE, "市场业绩"));
                break;
            case R.id.ll_personal:
                startActivity(new Intent(this, AchievementActivity.class).putExtra(Constant.TITLE, "个人业绩"));
                break;
            case R.id.tv1:
                startActivity(new Intent(this, ReceiveRewardActivity.class));
                break;
            case R.id.tv2:
                startActivity(new Intent(this, HealthBeanActivity.class).putExtra(Constant.TITLE, "设备分润"));
                break;
            case R.id.tv3:
                startActivity(new Intent(this, BanlanceActivity.class).putExtra(Constant.TITLE, "店面分润"));
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(this, WbInfoDetailActivity.class).putExtra(Constant.TYPE, "18"));
                break;
            case R.id.tv_back:
                // Back closes the screen through AppManager instead of calling finish() directly.
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    /**
     * The views in this block are changed by onSuccess according to level: ll0, ll1, ll2 and
     * llHuoyue change visibility, while tvUser, tvUserHuoyue, tvTeam and tvTeamHuoyue receive
     * counts.
     */
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_team_huoyue)
    TextView tvTeamHuoyue;
    @BindView(R.id.ll_huoyue)
    LinearLayout llHuoyue;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_user_huoyue)
    TextView tvUserHuoyue;
    /**
     * ll1 is both a visibility-toggled panel and a click target that opens WbInfoDetailActivity
     * with TYPE "-6".
     */
    @BindView(R.id.ll1)
    RelativeLayout ll1;
    @BindView(R.id.ll0)
    LinearLayout ll0;
    @BindView(R.id.ll2)
    RelativeLayout ll2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.iv_gudon)
    ImageView ivGudon;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R.id.ll_purchase)
    LinearLayout llPurchase;
    @BindView(R.id.tv_check_detail1)
    TextView tvCheckDetail1;
    @BindView(R.id.ll_fortune)
    LinearLayout llFortune;
    @BindView(R.id.tv_check_detail3)
    TextView tvCheckDetail3;
    @BindView(R.id.ll_beans)
    LinearLayout llBeans;
    @BindView(R.id.tv_check_detail4)
    TextView tvCheckDetail4;
    /**
     * youxian wraps tvYouxian and is hidden unless kcpoints parses to a value above zero.
     */
    @BindView(R.id.youxian)
    RelativeLayout youxian;
    @BindView(R.id.ll_performance)
    LinearLayout llPerformance;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_check_detail5)
    TextView tvCheckDetail5;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
}
