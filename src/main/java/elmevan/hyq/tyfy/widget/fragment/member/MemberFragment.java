/*
 * Builds a member home screen that loads the user's profile, balances and a news list from one API
 * call, and routes many taps to other screens. afterCreate sets up the list, adapter,
 * pull-to-refresh and avatar image options, then calls init. init posts the stored token, fills
 * the header views and replaces the adapter's rows; pull-to-refresh and a LOGIN_SUCCESS event run
 * init again. onViewClicked handles the bound taps, most of them behind a stored-token check, and
 * three of them first query bank status before choosing a screen. Tapping the avatar runs a
 * permission check, then the picture picker, then onActivityResult, then uploadPicture, which
 * reloads the avatar. The fragment registers with EventBus in afterCreate and unregisters in
 * onDestroy.
 */
package elmevan.hyq.tyfy.widget.fragment.member;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseFragment;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.member.News;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.FeedBackListActivity;
import elmevan.hyq.tyfy.widget.activity.LoginActivity;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.activity.SchoolActivity;
import elmevan.hyq.tyfy.widget.activity.WbInfoDetailActivity;
import elmevan.hyq.tyfy.widget.activity.add.MessageBoardActivity;
import elmevan.hyq.tyfy.widget.activity.add.RefundActivity;
import elmevan.hyq.tyfy.widget.activity.help.HelpActivity;
import elmevan.hyq.tyfy.widget.activity.help.HelpDetailActivity;
import elmevan.hyq.tyfy.widget.activity.mall.DirectorActivity;
import elmevan.hyq.tyfy.widget.activity.measure.BodyFatMainActivity;
import elmevan.hyq.tyfy.widget.activity.measure.ReprotActivity;
import elmevan.hyq.tyfy.widget.activity.member.AccountDetailActivity;
import elmevan.hyq.tyfy.widget.activity.member.AddressListActivity;
import elmevan.hyq.tyfy.widget.activity.member.CityListActivity;
import elmevan.hyq.tyfy.widget.activity.member.DiomansActivity;
import elmevan.hyq.tyfy.widget.activity.member.ExampleListActivity;
import elmevan.hyq.tyfy.widget.activity.member.FamilyActivity;
import elmevan.hyq.tyfy.widget.activity.member.FugouActivity;
import elmevan.hyq.tyfy.widget.activity.member.IdentityAuthenticationActivity;
import elmevan.hyq.tyfy.widget.activity.member.MessageActivity;
import elmevan.hyq.tyfy.widget.activity.member.OrderListActivity;
import elmevan.hyq.tyfy.widget.activity.member.PasswordSettingActivity;
import elmevan.hyq.tyfy.widget.activity.member.RechargeActivity;
import elmevan.hyq.tyfy.widget.activity.member.RecommendRegisterActivity;
import elmevan.hyq.tyfy.widget.activity.member.SettingActivity;
import elmevan.hyq.tyfy.widget.activity.member.UnitActivity;
import elmevan.hyq.tyfy.widget.activity.member.UserManagerActivity;
import elmevan.hyq.tyfy.widget.activity.member.WithdrawPswdActivity;
import elmevan.hyq.tyfy.widget.activity.member.agent.AuditAgentActivity;
import elmevan.hyq.tyfy.widget.activity.member.agent.AuthorizationActivity;
import elmevan.hyq.tyfy.widget.activity.member.agent.SearchAgentActivity;
import elmevan.hyq.tyfy.widget.activity.member.bank.BankListActivity;
import elmevan.hyq.tyfy.widget.activity.member.bank.NewAddBankActivity;
import elmevan.hyq.tyfy.widget.activity.member.card.MyBusinessCardActivity;
import elmevan.hyq.tyfy.widget.activity.member.finance.BanlanceActivity;
import elmevan.hyq.tyfy.widget.activity.member.finance.FinanceActivity;
import elmevan.hyq.tyfy.widget.activity.member.finance.GiveIntegralActivity;
import elmevan.hyq.tyfy.widget.activity.member.finance.HealthBeanActivity;
import elmevan.hyq.tyfy.widget.activity.member.finance.SurplusActivity;
import elmevan.hyq.tyfy.widget.activity.member.report.ReportListActivity;
import elmevan.hyq.tyfy.widget.activity.member.video.FeedVideoListActivity;
import elmevan.hyq.tyfy.widget.activity.member.withdraw.NewWithdrawActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.widget.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own refresh listener, list item click listener and EasyPermissions callback, so this
 * one instance receives pull-to-refresh, news row taps and permission results.
 */
public class MemberFragment extends BaseFragment implements OnRefreshListener, MultiItemTypeAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Log tag prefix used by init for the profile response, failure and request parameters.
     */
    String TAG = "我的首页--->";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Host context captured in onAttach; every view load, toast, preference read and Intent here
     * uses it, so it must be set before afterCreate runs.
     */
    Context context;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.ll_diomands)
    LinearLayout llDiomands;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_yue)
    LinearLayout llYue;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.ll_purchase)
    LinearLayout llPurchase;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_healthy)
    TextView tvHealthy;
    @BindView(R.id.ll_health)
    LinearLayout llHealth;
    @BindView(R.id.ll_double11)
    RelativeLayout llDouble;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.btn_card)
    Button btnCard;
    @BindView(R.id.btn_bank_card)
    Button btnBankCard;
    @BindView(R.id.btn_face)
    Button btnFace;
    @BindView(R.id.btn_agent)
    Button btnAgent;
    @BindView(R.id.btn_agent_sq)
    Button btnAgentSq;
    @BindView(R.id.btn_agent_search)
    Button btnAgentSearch;
    @BindView(R.id.btn_caiwu)
    Button btnCaiwu;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.btn_gift)
    Button btnGift;
    @BindView(R.id.btn_guahao)
    Button btnGuahao;
    @BindView(R.id.btn_live)
    Button btnLive;
    @BindView(R.id.btn_zhuanjia)
    Button btnZhuanjia;
    @BindView(R.id.btn_set_pswd)
    Button btnSetPswd;
    @BindView(R.id.btn_shouhou)
    Button btnShouhou;
    @BindView(R.id.btn_address)
    Button btnAddress;
    @BindView(R.id.btn_kefu)
    Button btnKefu;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.business)
    ImageView business;
    @BindView(R.id.btn_jf_g)
    Button btnJfG;
    @BindView(R.id.btn_jf_r)
    Button btnJfR;
    @BindView(R.id.btn_help)
    Button btnHelp;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.btn_report)
    Button btnReport;
    @BindView(R.id.btn_last)
    Button btnLast;
    @BindView(R.id.btn_helth)
    Button btnHelth;
    /**
     * Bound as a TextView, unlike the neighbouring Buttons; btn_fugou only needs to be clickable
     * for the click list below.
     */
    @BindView(R.id.btn_fugou)
    TextView btnFugou;
    @BindView(R.id.btn_shenfen)
    Button btnShenfen;
    @BindView(R.id.btn_unit_set)
    Button btnUnitSet;
    @BindView(R.id.btn_video)
    Button btnVideo;
    @BindView(R.id.btn_my_equipment)
    Button btnMyEquipment;
    @BindView(R.id.btn_user)
    Button btnUser;
    @BindView(R.id.btn_family)
    Button btnFamily;
    @BindView(R.id.btn_recommend)
    Button btnRecommend;
    @BindView(R.id.btn_upload_example)
    Button btnUploadExample;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    LinearLayoutManager manager;
    /**
     * Starts as the list handed to the adapter; init later rebinds this field to the freshly
     * parsed array, so row updates go through adapter.getDatas() rather than through this field.
     */
    List<News> list;
    CommonsAdapter adapter;
    /**
     * Shared Glide options for every avatar load in init and uploadPicture: default_head on error,
     * fitCenter, no animation, disk cache of the decoded resource.
     */
    RequestOptions options;
    /**
     * Cast in onAttach, so the host must be MainActivity or the cast throws; btn_exit calls
     * setMall on it.
     */
    MainActivity activity;
    /**
     * Last "level" string written by init; "2" there selects the diamond row instead of the grade
     * icon.
     */
    String level = "";
    /**
     * Diamond count parsed in init; 0, 1 or 2 light that many of iv1, iv2, iv3 in order, and any
     * other value lights all three.
     */
    int diamonds = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Runs once views are bound: wires the news list and its adapter, the refresh and
        // item-click listeners and the avatar options, then starts the first profile load.
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        list = new ArrayList<>();
        // The adapter is given the list created just above; init later clears and refills the
        // adapter's data instead of creating a new adapter.
        adapter = new CommonsAdapter<News>(context, list);
        recyclerView.setAdapter(adapter);
        smartrefresh.setOnRefreshListener(this);
        // init replaces all rows in one request with no paging, so load-more stays off and only
        // pull-to-refresh is used.
        smartrefresh.setEnableLoadMore(false);
        // Row taps go to onItemClick, which opens the tapped news item.
        adapter.setOnItemClickListener(this);
        options = new RequestOptions()
                .error(R.mipmap.default_head)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存处理
        ;
        // This loader is stopped in init's onFinished, which runs after both success and error.
        MSSLoader.showLoading(context);
        // null layout: there is no refresh spinner to finish on this first load.
        init(null);
        // Registered after the views and adapter exist, because a LOGIN_SUCCESS event calls init,
        // which writes to both; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logs; the profile is reloaded on pull-to-refresh or LOGIN_SUCCESS, not on resume.
        Logger.e("创造11");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (MainActivity) getActivity();
    }

    /**
     * ButterKnife sends clicks on each listed id to onViewClicked; an id added to the switch below
     * also has to be added here, or its case is never reached.
     */
    @OnClick({R.id.btn_address, R.id.btn_agent, R.id.btn_agent_search, R.id.btn_bank_card, R.id.btn_caiwu,
            R.id.btn_card, R.id.btn_exit, R.id.btn_face, R.id.btn_family, R.id.btn_fugou,
            R.id.btn_gift, R.id.btn_guahao, R.id.btn_help, R.id.btn_helth, R.id.btn_jf_g,
            R.id.btn_jf_r, R.id.btn_kefu, R.id.btn_last, R.id.btn_live, R.id.btn_my_equipment,
            R.id.btn_order, R.id.btn_recharge, R.id.btn_recommend, R.id.btn_report, R.id.btn_set_pswd,
            R.id.btn_shenfen, R.id.btn_shouhou, R.id.btn_unit_set, R.id.btn_upload_example, R.id.btn_user,
            R.id.btn_video, R.id.btn_withdraw, R.id.btn_zhuanjia, R.id.btn_agent_sq, R.id.business,
            R.id.iv_city, R.id.iv_grade, R.id.iv_head, R.id.iv_shop, R.id.ll_diomands,
            R.id.ll_double11, R.id.ll_health, R.id.ll_income, R.id.ll_integral, R.id.ll_purchase,
            R.id.ll_yue, R.id.tv_grade, R.id.tv_more, R.id.tv_msg, R.id.tv_setting,
            R.id.tv_username
    })
    public void onViewClicked(View view) {
        // Cases wrapped in the token check do nothing at all, with no toast or redirect, when
        // ActivityUtil.isSpace is true for the stored token read with an empty default; unguarded
        // cases such as help, recommend, the wallet panels and customer service open whatever the
        // login state.
        switch (view.getId()) {
            case R.id.btn_address://收货地址
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, AddressListActivity.class));
                }
                break;
            case R.id.btn_agent://申请客户
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, AuditAgentActivity.class));
                }
                break;
            case R.id.btn_agent_search://查询客户

                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {

                    startActivity(new Intent(context, SearchAgentActivity.class));
                }
                break;
            case R.id.btn_agent_sq://代理授权
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {

                    //总代或者董事可用
                    if (tvGrade.getText().toString().contains("董事") || tvGrade.getText().toString().contains("总代")) {
                        startActivity(new Intent(context, AuthorizationActivity.class));
                    } else {
                        ActivityUtil.showToastCenter(context, "您没有代理授权");
                    }
                }
                break;
            case R.id.btn_bank_card://银行卡
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    // Bank-status request shared with btn_face and btn_withdraw; each of the three
                    // interprets the same response its own way.
                    RequestParams params = ConstantUtil.get_api_my_bank_shParams(PreUtil.getString(context, Constant.TOKEN, "0"), "");
                    x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            Logger.e("结果", result.toString());
                            String status = result.optString("status");
                            switch (status) {
                                case "1":
                                    // status "1" with data.code "200" opens the bank list titled
                                    // for listing; status "1" with any other code opens the
                                    // add-bank screen; any other status opens add-bank and also
                                    // toasts the server msg.
                                    if (result.optJSONObject("data").optString("code").equals("200")) {
                                        startActivity(new Intent(context, BankListActivity.class).putExtra(Constant.TITLE, "银行卡列表"));
                                    } else {
                                        startActivity(new Intent(context, NewAddBankActivity.class));
                                    }
                                    break;
                                default:
                                    startActivity(new Intent(context, NewAddBankActivity.class));
                                    Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // Only logs; the user sees no toast when this query fails.
                            Logger.e("失败", "" + ex.getMessage());
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            // Runs after success or error; it stops the shared loader and logs the
                            // request parameters.
                            MSSLoader.stopLoading();
                            Logger.e("参数", params.toString());
                        }
                    });
                }
                break;
            case R.id.btn_caiwu://财务查询
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, FinanceActivity.class));
                }
                break;
            case R.id.btn_card://电子名片
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, MyBusinessCardActivity.class));
                }
                break;
            case R.id.btn_exit://退出
                // Token is cleared first, so the logout event's subscribers and every later token
                // check in this switch see a logged-out state.
                PreUtil.putString(context, Constant.TOKEN, "");
                // This fragment receives its own event too but ignores it, since onEventMainThread
                // acts only on LOGIN_SUCCESS.
                EventBus.getDefault().post(new MessageEvent("logout"));
                // Removes the WeChat authorization held by the Umeng share SDK, with no listener
                // for the outcome.
                UMShareAPI.get(context).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, null);
                // setMall is called on the host before the login screen is started on top of it.
                activity.setMall();
                startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.btn_face://我的身份
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    // Same bank-status request as btn_bank_card, but here the status picks an
                    // identity outcome: "0" opens add-bank, "1" and "2" only toast, and any other
                    // status opens identity authentication and toasts the server msg.
                    RequestParams params = ConstantUtil.get_api_my_bank_shParams(PreUtil.getString(context, Constant.TOKEN, "0"), "");
                    x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            Logger.e("结果", result.toString());
                            String status = result.optString("status");
                            JSONObject data = result.optJSONObject("data");
                            switch (status) {
                                case "0":

                                    startActivity(new Intent(context, NewAddBankActivity.class));
                                    break;
                                case "1"://通过
                                    Toast.makeText(context, "您已认证成功", Toast.LENGTH_SHORT).show();
                                    break;
                                case "2"://审核中
                                    Toast.makeText(context, "认证中，请等待", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    startActivity(new Intent(context, IdentityAuthenticationActivity.class));
                                    Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Logger.e("失败", "" + ex.getMessage());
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
                break;
            case R.id.btn_family://家庭成员
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, FamilyActivity.class));
                }
                break;
            case R.id.btn_fugou://复购积分
                // Opens without a token check, unlike most member screens in this switch.
                startActivity(new Intent(context, FugouActivity.class));
                break;
            case R.id.btn_gift:

                // Only a toast; no screen is opened.
                Toast.makeText(context, "功能还未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_guahao://全球体检
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    // Fully qualified because the host type imported at the top is a different
                    // class also named MainActivity.
                    startActivity(new Intent(context, elmevan.hyq.tyfy.health.activity.MainActivity.class));
                }
                break;
            case R.id.btn_help://帮助中心
                startActivity(new Intent(context, HelpActivity.class));
                break;
            case R.id.btn_helth://学习屋

                startActivity(new Intent(context, SchoolActivity.class));
                break;
            case R.id.btn_jf_g://转赠积分
                startActivity(new Intent(context, GiveIntegralActivity.class));
                break;
            case R.id.btn_jf_r://积分兑换
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    // Same order list screen as btn_order; the two are told apart only by the
                    // TITLE extra string.
                    startActivity(new Intent(context, OrderListActivity.class).putExtra(Constant.TITLE, "积分兑换"));
                }
                break;
            case R.id.btn_kefu://客服中心
                startActivity(new Intent(context, MessageBoardActivity.class));
                break;
            case R.id.btn_last://体检档案
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, ReprotActivity.class));
                }
                break;
            case R.id.btn_live://直播

                // Only a toast; no screen is opened, the same as btn_zhuanjia below.
                Toast.makeText(context, "功能正在开发中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_my_equipment://我的设备
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {

                    startActivity(new Intent(context, BodyFatMainActivity.class));
                }
                break;
            case R.id.btn_order://订单列表
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, OrderListActivity.class).putExtra(Constant.TITLE, "订单列表"));
                }
                break;
            case R.id.btn_recharge://银行汇款充值
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, RechargeActivity.class));
                }
                break;
            case R.id.btn_recommend://推荐注册
                startActivity(new Intent(context, RecommendRegisterActivity.class));
                break;
            case R.id.btn_report://报备记录
                startActivity(new Intent(context, ReportListActivity.class));
                break;
            case R.id.btn_set_pswd://密码设置
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, PasswordSettingActivity.class));
                }
                break;
            case R.id.btn_shenfen://身份资料
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    // btn_shenfen, tv_grade and tv_username all open the account detail screen
                    // with TYPE "look", each behind the token check.
                    startActivity(new Intent(context, AccountDetailActivity.class).putExtra(Constant.TYPE, "look"));
                }
                break;
            case R.id.btn_shouhou://售后服务
                startActivity(new Intent(context, RefundActivity.class));
                break;
            case R.id.btn_unit_set://单位设置
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, UnitActivity.class));
                }
                break;
            case R.id.btn_upload_example://上传范例申请
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, ExampleListActivity.class));
                }
                break;
            case R.id.btn_user://玩家管理
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, UserManagerActivity.class));
                }
                break;
            case R.id.btn_video://心动视频
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, FeedVideoListActivity.class));
                }
                break;
            case R.id.btn_withdraw://提现申请
                // A stored paywordstatus of "1", as saved by init, sends the user to pay-password
                // setup without a token check; any other value, including empty before init
                // succeeds, goes on to the token check and the bank query.
                if (PreUtil.getString(context, Constant.PAYPASSWORD, "").equals("1")) {
                    startActivity(new Intent(context, WithdrawPswdActivity.class).putExtra(Constant.TITLE, "设置支付密码"));
                    Toast.makeText(context, "您未设置支付密码,请先设置支付密码", Toast.LENGTH_SHORT).show();
                } else {
                    if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                        RequestParams params = ConstantUtil.get_api_my_bank_shParams(PreUtil.getString(context, Constant.TOKEN, "0"), "");
                        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                Logger.e("结果", result.toString());
                                String status = result.optString("status");
                                switch (status) {
                                    case "1":
                                        // status "1" with data.code "200" opens the withdrawal
                                        // form; any other code, or any other status, opens
                                        // add-bank first, the latter also toasting msg.
                                        if (result.optJSONObject("data").optString("code").equals("200")) {
                                            startActivity(new Intent(context, NewWithdrawActivity.class));
                                        } else {
                                            startActivity(new Intent(context, NewAddBankActivity.class));
                                        }
                                        break;
                                    default:
                                        startActivity(new Intent(context, NewAddBankActivity.class));
                                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Logger.e("失败", "" + ex.getMessage());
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
                }

                break;
            case R.id.btn_zhuanjia://专家风采
                Toast.makeText(context, "功能正在开发中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.business:
                // Opens the same detail screen as ll_double11, distinguished only by the TYPE
                // extra.
                startActivity(new Intent(context, WbInfoDetailActivity.class).putExtra(Constant.TYPE, "15"));
                break;
            case R.id.iv_city://城市代理列表
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, CityListActivity.class));
                }
                break;
            case R.id.iv_grade://导演等级图标
                startActivity(new Intent(context, DirectorActivity.class));
                break;
            case R.id.iv_head://上传头像
                // Only starts the permission and picker flow; the upload happens later, from
                // onActivityResult.
                choicePhotoWrapper();
                break;
            case R.id.iv_shop://收益钱包
                // Same wallet screen as ll_income, plus a POS extra of 2.
                startActivity(new Intent(context, BanlanceActivity.class).putExtra(Constant.TITLE, "收益钱包").putExtra(Constant.POS, 2));
                break;
            case R.id.ll_diomands://钻石
                startActivity(new Intent(context, DiomansActivity.class));
                break;
            case R.id.ll_double11://双十一
                startActivity(new Intent(context, WbInfoDetailActivity.class).putExtra(Constant.TYPE, "-7"));
                break;
            case R.id.ll_health://健康豆
                startActivity(new Intent(context, HealthBeanActivity.class).putExtra(Constant.TITLE, "健康豆"));
                break;
            case R.id.ll_income://收益钱包
                startActivity(new Intent(context, BanlanceActivity.class).putExtra(Constant.TITLE, "收益钱包"));
                break;
            case R.id.ll_integral://福积分
                // BanlanceActivity backs four entries here, chosen only by the TITLE string passed
                // in each Intent.
                startActivity(new Intent(context, BanlanceActivity.class).putExtra(Constant.TITLE, "福积分"));
                break;
            case R.id.ll_purchase://复购钱包
                startActivity(new Intent(context, BanlanceActivity.class).putExtra(Constant.TITLE, "复购钱包"));
                break;
            case R.id.ll_yue://余额
                // Balance goes to a different screen from the wallets, keyed by TYPE "1" instead
                // of a title.
                startActivity(new Intent(context, SurplusActivity.class).putExtra(Constant.TYPE, "1"));
                break;
            case R.id.tv_grade://等级
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, AccountDetailActivity.class).putExtra(Constant.TYPE, "look"));
                }
                break;
            case R.id.tv_more://投诉类型列表
                // TYPE "3" is the only input that selects which list the feedback screen shows.
                startActivity(new Intent(context, FeedBackListActivity.class).putExtra(Constant.TYPE, "3"));
                break;
            case R.id.tv_msg://消息中心
                startActivity(new Intent(context, MessageActivity.class));
                break;
            case R.id.tv_setting://设置
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, SettingActivity.class));
                }
                break;
            case R.id.tv_username://账户名称
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivity(new Intent(context, AccountDetailActivity.class).putExtra(Constant.TYPE, "look"));
                }
                break;
        }
    }

    //Activity执行结果回调
    // 结果码: RESULT_OK = -1; RESULT_CANCELED = 0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick is handled; a cancelled picker returns RESULT_CANCELED and nothing
        // is uploaded.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调，取压缩后的路径
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Takes the first item because the picker allows one image in single mode; the
                    // compressed path is used because choicePhotoWrapper turns compression on.
                    uploadPicture(selectList.get(0).getCompressPath());
                    break;
            }
        }

    }


    /**
     * 上传头像
     */
    private void uploadPicture(String path) {
        // Shows a dialog that onFinished dismisses once the request ends.
        showProgressDialogWithText("正在上传...");
        Logger.e("头像路径", "" + path);

        // Token parameters come from ConstantUtil; the image is added as the multipart field img1
        // and setMultipart makes the body go as form data.
        RequestParams params = ConstantUtil.get_headimg_updateParams(PreUtil.getString(context, Constant.TOKEN, ""));
        params.addBodyParameter("img1", new File(path), "multipart/form-data");
        params.setMultipart(true);

        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("头像上传", result.toString());
                String status = result.optString("status");
                // The server msg is toasted for every response; only status "1" updates the
                // avatar.
                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (status) {
                    case "1":
                        // data holds the new image path, resolved like headimgurl in init: an http
                        // or https URL is loaded as is, a leading ".." is dropped and BASE_URL
                        // prefixed, and anything else gets BASE_URL prefixed directly.
                        if (result.optString("data").startsWith("http://") ||
                                result.optString("data").startsWith("https://")) {
                            Glide.with(context).load(result.optString("data")).apply(options).into(ivHead);
                        } else if (result.optString("data").startsWith("..")) {
                            Glide.with(context).load(Constant.BASE_URL + result.optString("data").substring(2, result.optString("data").length())).apply(options).into(ivHead);
                        } else {
                            Glide.with(context).load(Constant.BASE_URL + result.optString("data")).apply(options).into(ivHead);
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("头像上传失败", "" + ex.getMessage());
                Toast.makeText(context, "头像上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished() {
                // Closes the dialog from uploadPicture once the request ends.
                dismissProgressDialog();
                Logger.e("上传头像参数", params.toString());
            }
        });

    }

    /**
     * 选择图片
     */
    @AfterPermissionGranted(1)
    private void choicePhotoWrapper() {

        // Both storage write and camera are requested because the picker offers a camera entry
        // through isCamera(true).
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(context, perms)) {

            // Created from the fragment, so the pick result arrives in this fragment's
            // onActivityResult with CHOOSE_REQUEST.
            PictureSelector.create(MemberFragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_QQ_style)
                    .maxSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewVideo(true)
                    .isCamera(true)
                    .compress(true)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        } else {
            // Request code 1 matches @AfterPermissionGranted(1), so EasyPermissions calls this
            // method again once both permissions are granted; onPermissionsDenied tests the same
            // code.
            EasyPermissions.requestPermissions(this,
                    "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the PermissionCallbacks below and the
        // annotated rerun of choicePhotoWrapper.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the annotated rerun of choicePhotoWrapper already opens the picker after
     * a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Only the photo request uses code 1, so only it shows this refusal toast.
        if (requestCode == 1) {
            Toast.makeText(context, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Passes the layout so init's onFinished can end the refresh animation.
        init(refreshlayout);
    }

    private void init(RefreshLayout refreshlayout) {

        // Reloads the profile: posts the stored token, then on status "1" replaces the news rows
        // and rewrites the header views; any other status only toasts msg and leaves the views as
        // they were.
        RequestParams params = ConstantUtil.get_api_myParams(PreUtil.getString(context, Constant.TOKEN, ""));

        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e(TAG, result.toString());
                String status = result.optString("status");
                switch (status) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        // newslist is parsed into News objects; the adapter's own list is cleared
                        // and refilled instead of being replaced, so the adapter keeps its data
                        // reference.
                        list = JSON.parseArray(data.optJSONArray("newslist").toString(), News.class);
                        adapter.getDatas().clear();
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        level = data.optString("level");
                        // With userclass "A", level "2" shows "A掌柜" and the diamond row, while any
                        // other level shows "A", a line break and "体验掌柜", plus the grade icon.
                        if (data.optString("level").equals("2")) {
                            llDiomands.setVisibility(View.VISIBLE);
                            ivGrade.setVisibility(View.GONE);
                            tvGrade.setText(data.optString("userclass") + "掌柜");
                        } else {
                            ivGrade.setVisibility(View.VISIBLE);
                            llDiomands.setVisibility(View.GONE);
                            tvGrade.setText(data.optString("userclass") + "\n" + "体验掌柜");
                        }

                        // The withdraw button is hidden only for role "店主" and shown for every
                        // other role.
                        if (data.optString("role").equals("店主")) {
                            btnWithdraw.setVisibility(View.GONE);
                        } else {
                            btnWithdraw.setVisibility(View.VISIBLE);
                        }
                        diamonds = Integer.parseInt(data.optString("diamonds"));
                        // If diamonds is "2", iv1 and iv2 turn yellow and iv3 stays gray; "5" or
                        // "-1" falls to the default branch and lights all three.
                        switch (diamonds) {
                            case 0:
                                iv1.setImageResource(R.mipmap.gray_zuan);
                                iv2.setImageResource(R.mipmap.gray_zuan);
                                iv3.setImageResource(R.mipmap.gray_zuan);
                                break;
                            case 1:
                                iv1.setImageResource(R.mipmap.yelloe_zuan);
                                iv2.setImageResource(R.mipmap.gray_zuan);
                                iv3.setImageResource(R.mipmap.gray_zuan);
                                break;
                            case 2:
                                iv1.setImageResource(R.mipmap.yelloe_zuan);
                                iv2.setImageResource(R.mipmap.yelloe_zuan);
                                iv3.setImageResource(R.mipmap.gray_zuan);
                                break;
                            default:
                                iv1.setImageResource(R.mipmap.yelloe_zuan);
                                iv2.setImageResource(R.mipmap.yelloe_zuan);
                                iv3.setImageResource(R.mipmap.yelloe_zuan);
                                break;
                        }
                        // The wallet icon shows only when dream_status is "2".
                        if (data.optString("dream_status").equals("2")) {
                            ivShop.setVisibility(View.VISIBLE);
                        } else {
                            ivShop.setVisibility(View.GONE);
                        }
                        tvUsername.setText(data.optString("username"));
                        tvBalance.setText("￥" + data.optString("money"));
                        tvIncome.setText("￥" + data.optString("earnings"));
                        tvPurchase.setText(data.optString("fpoints"));
                        tvIntegral.setText(data.optString("ypoints"));
                        tvHealthy.setText(data.optString("apoints"));
                        // Saved for other screens; PAYPASSWORD is the flag btn_withdraw reads
                        // before its bank query.
                        PreUtil.putString(context, Constant.USER_ID, data.optString("username"));
                        PreUtil.putString(context, Constant.PAYPASSWORD, data.optString("paywordstatus"));
                        PreUtil.putString(context, Constant.LOGINPASSWORD, data.optString("passwordstatus"));

                        // RAgent "0" hides the city icon, a positive number shows it, and a
                        // negative number leaves its visibility as it was.
                        if (data.optString("RAgent").equals("0")) {
                            ivCity.setVisibility(View.GONE);
                        } else if (Integer.parseInt(data.optString("RAgent")) > 0) {
                            ivCity.setVisibility(View.VISIBLE);
                        }

                        if (data.optString("headimgurl").startsWith("http://") ||
                                data.optString("headimgurl").startsWith("https://")) {
                            Glide.with(context).load(data.optString("headimgurl")).apply(options).into(ivHead);
                        } else if (data.optString("headimgurl").startsWith("..")) {
                            Glide.with(context).load(Constant.BASE_URL + data.optString("headimgurl").substring(2, data.optString("headimgurl").length())).apply(options).into(ivHead);

                        } else {
                            Glide.with(context).load(Constant.BASE_URL + data.optString("headimgurl")).apply(options).into(ivHead);
                        }


                        break;
                    default:
                        // On a non-success status the previous header values and rows stay on
                        // screen.
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e(TAG + "失败", "" + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error: stops the loader shown in afterCreate and, for
                // pull-to-refresh, ends the spinner; refreshlayout is null on the first load and
                // after LOGIN_SUCCESS.
                MSSLoader.stopLoading();
                if (refreshlayout != null)
                    refreshlayout.finishRefresh();
                Logger.e(TAG + "参数", params.toString());
            }
        });
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returns false so long presses are not consumed.
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes the adapter's list, which init last refilled from newslist; the detail
        // screen gets the item's itemid and an empty TYPE.
        News news = (News) adapter.getDatas().get(position);
        startActivity(new Intent(context, HelpDetailActivity.class)
                .putExtra(Constant.ID, news.getItemid())
                .putExtra(Constant.TYPE, ""));
    }

    /**
     * Uses EventBus's default delivery mode, so it runs on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Only LOGIN_SUCCESS reloads the profile; other messages, including this fragment's own
        // "logout", are ignored.
        switch (event.getMessage()) {
            case "LOGIN_SUCCESS":
                init(null);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in afterCreate, so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
