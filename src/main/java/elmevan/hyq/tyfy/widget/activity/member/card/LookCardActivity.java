/*
 * Shows a member's business card: the name, phone, grade, WeChat ID, signature and avatar, an
 * optional looping background track with a spinning icon, and a paged list of Info items with
 * pull-to-refresh and load-more. afterCreate calls initData, which fetches the card together with
 * the first page of type "12" items. The category buttons switch `type`, reset `page` to 1 and
 * call initList, which fetches only the item page. onRefresh and onLoadMore send type "12" to
 * initData and every other type to initList. Both loaders share `page`, `isRefresh`, `list` and
 * the adapter's data, and a Timer auto-scrolls the category strip until onDestroy cancels it.
 */
package elmevan.hyq.tyfy.widget.activity.member.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.member.Info;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.BackgroundMusic;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.FeedBackListActivity;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.activity.WbInfoDetailActivity;
import elmevan.hyq.tyfy.widget.activity.member.agent.SearchAgentActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.widget.view.CircleImageView;
import elmevan.hyq.tyfy.widget.view.CustomPopWindow;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LookCardActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.btn_about)
    Button btnAbout;
    @BindView(R.id.btn_product)
    Button btnProduct;
    @BindView(R.id.btn_yangsheng)
    Button btnYangsheng;
    @BindView(R.id.btn_brand)
    Button btnBrand;
    @BindView(R.id.btn_life)
    Button btnLife;
    @BindView(R.id.center_horizontal)
    HorizontalScrollView centerHorizontal;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_agent_login)
    TextView tvAgentLogin;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.tv_agent_search)
    TextView tvAgentSearch;
    @BindView(R.id.ll_new_info)
    LinearLayout llNewInfo;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.viewflips)
    LinearLayout viewflips;
    @BindView(R.id.tv_add_wechat)
    TextView tvAddWechat;

    RequestOptions options;
    LinearLayoutManager manager;
    CommonsAdapter adapter;
    CustomPopWindow popWindow;

    /**
     * Tells the shared onFinished callbacks whether to end a pull-to-refresh or a load-more.
     * onRefresh sets it to true and onLoadMore to false.
     */
    boolean isRefresh = true;
    /**
     * Next page to request. It goes up by one only after a successful response, and refresh and
     * the category buttons reset it to 1.
     */
    int page = 1;
    /**
     * "12" is the starting type and routes refresh and load-more to initData, which also reloads
     * the card. Any value set by a category button routes them to initList.
     */
    String type = "12";
    /**
     * The adapter is built on this first ArrayList. Each later response reassigns the field to
     * just the newly parsed page, and that page is merged into adapter.getDatas().
     */
    List<Info> list;
    String wechat = "";//微信二维码
    private Animation animation;
    BackgroundMusic backgroundMusic;

    Timer timer = new Timer();
    /**
     * Step counter for the auto-scroll task. It only reaches 0 through 5 before being reset.
     */
    int count = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_card;
    }

    @Override
    protected void getIntentValue() {
        // measure(0, 0) passes unspecified specs, so the button has a measured size before layout.
        // child_height holds its measured width and is used as the scroll step.
        btnAbout.measure(0, 0);
        int child_height = btnAbout.getMeasuredWidth();
        Logger.e("组建高度1", child_height + "");
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // With a width of 100 the offsets run 0, 130, 260, 390, 520, then 0 at count 5.
                // count is reset to 0 at 6, so the next tick is 0 again and the strip rests at the
                // start for two ticks.
                centerHorizontal.smoothScrollTo(count % 5 * (child_height + 30), 0);
                count++;
                if (count == 6) {
                    count = 0;
                }
            }
        };
        // The first scroll comes after one second, then one every three seconds.
        timer.schedule(task, 1000, 3000);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        backgroundMusic = BackgroundMusic.getInstance(this);

        // Shared by the avatar and the WeChat QR popup. Both show default_head if loading fails.
        options = new RequestOptions()
                .error(R.mipmap.default_head)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        //展示布局

        manager = new LinearLayoutManager(LookCardActivity.this);
        recyclerView.setLayoutManager(manager);

        refreshView.setOnRefreshLoadMoreListener(this);

        list = new ArrayList<>();
        adapter = new CommonsAdapter<>(this, list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // The loader opened here is closed by initData's onFinished on both success and error.
        MSSLoader.showLoading(this);
        // Passing null means there is no refresh layout to finish when this first load completes.
        initData(null);
        adapter.setOnItemClickListener(this);
        centerHorizontal.setSmoothScrollingEnabled(false);
    }

    /**
     * Loads the card profile and one page of type `type` items for the user id stored in
     * preferences, which defaults to "". Pass the refresh layout that triggered the call so
     * onFinished can end its animation, or null.
     */
    private void initData(final RefreshLayout view) {
        final RequestParams params = ConstantUtil.get_api_card_listParams(PreUtil.getString(this, Constant.USER_ID, ""), type, page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("名片首页列表结果", result.toString());
                // Only status "1" is treated as success. Any other status shows the server's msg
                // as a toast and leaves page unchanged.
                switch (result.optString("status")) {
                    case "1":
                        JSONObject object = result.optJSONObject("data");
                        tvName.setText(object.optString("nicename"));
                        tvPhone.setText(object.optString("mobile"));
                        tvGrade.setText(object.optString("partner"));
                        tvWechat.setText(object.optString("wechat"));//微信号
                        tvSign.setText(object.optString("note"));//个性签名
                        // Kept for the add-WeChat popup. It stays "" until the first successful card
                        // load.
                        wechat = object.optString("wechat_url");//二维码

                        //头像
                        if (object.optString("head_url").startsWith("http://") || object.optString("head_url").startsWith("https://")) {
                            Glide.with(LookCardActivity.this).load(object.optString("head_url")).apply(options).into(ivHead);
                        } else if (object.optString("head_url").startsWith("..")) {
                            Glide.with(LookCardActivity.this).load(Constant.BASE_URL + object.optString("head_url").substring(2, object.optString("head_url").length())).apply(options).into(ivHead);
                        } else {
                            Glide.with(LookCardActivity.this).load(Constant.BASE_URL + object.optString("head_url")).apply(options).into(ivHead);
                        }
                        // Music and the rotating icon start only when a music URL is present, as
                        // judged by ActivityUtil.isSpace. Otherwise xml() is never called and
                        // animation stays unset, so the music icon does nothing.
                        if (!ActivityUtil.isSpace(object.optString("music_url"))) {
                            //音频
                            if (object.optString("music_url").startsWith("http://") || object.optString("music_url").startsWith("https://")) {
                                backgroundMusic.playBackgroundMusic(object.optString("music_url"), true);
                            } else if (object.optString("music_url").startsWith("..")) {
                                backgroundMusic.playBackgroundMusic(Constant.BASE_URL + object.optString("music_url").substring(2, object.optString("music_url").length()), true);
                            } else {
                                backgroundMusic.playBackgroundMusic(Constant.BASE_URL + object.optString("music_url"), true);
                            }
                            xml();
                        }
                        //资讯列表
                        list = JSON.parseArray(object.optJSONArray("newslists").toString(), Info.class);
                        // Page 1 replaces the shown items, which covers refresh and first load.
                        // Later pages are appended to them.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        } else {
                            adapter.getDatas().addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns off load-more. Only onRefresh or a category button
                        // turns it back on.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        // Advanced only here, so a failed request leaves page as is and the next
                        // load-more asks for the same page again.
                        page++;
                        break;
                    default:
                        Toast.makeText(LookCardActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged. The user sees no message, but onFinished still closes
                // the loader and the refresh animation.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the loader and the refresh or load-more
                // animation always stop.
                MSSLoader.stopLoading();
                //上啦加载完成
                if (view != null) {
                    if (isRefresh) {
                        view.finishRefresh();
                    } else {
                        view.finishLoadMore();
                    }
                }
                Logger.e("参数", params.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }

    //音乐
    private void xml() {
        //加入动画效果
        animation = AnimationUtils.loadAnimation(this, R.anim.music_rotate);
        // A linear interpolator keeps the icon spinning at a steady speed instead of easing in and
        // out on each turn.
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the view's animation once it ends, so the icon does not stay stuck at its
                // last rotation.
                ivMusic.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivMusic.startAnimation(animation);
    }

    @OnClick({R.id.iv_left, R.id.iv_music, R.id.btn_about, R.id.btn_product, R.id.tv_agent_login, R.id.tv_agent_search, R.id.btn_yangsheng, R.id.btn_brand, R.id.tv_add_wechat,
            R.id.btn_life, R.id.tv_help, R.id.tv_feedback, R.id.tv_source, R.id.tv_system})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_left://退出
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_music://音乐
                // Toggles playback. If music is not playing and `animation` is still null, meaning
                // no track was started, the tap does nothing.
                if (backgroundMusic.isBackgroundMusicPlaying()) {//播放中
                    ivMusic.setImageResource(R.mipmap.music_off);
                    ivMusic.clearAnimation();
                    backgroundMusic.pauseBackgroundMusic();//暂停听
                } else if (animation != null) {
                    ivMusic.setImageResource(R.mipmap.music);
                    ivMusic.startAnimation(animation);
                    backgroundMusic.resumeBackgroundMusic();//播放
                }
                break;
            // Each category button sets its own type, turns load-more back on, restarts at page 1
            // and loads through initList. isRefresh is not touched, because initList gets a null
            // layout and will not finish any animation.
            case R.id.btn_about:
                type = "6";
                refreshView.setEnableLoadMore(true);
                page = 1;
                initList(null, type);
                break;
            case R.id.btn_product://产品信息
                type = "7";
                refreshView.setEnableLoadMore(true);
                page = 1;
                initList(null, type);
                break;
            case R.id.btn_yangsheng://国学元气
                type = "8";
                refreshView.setEnableLoadMore(true);
                page = 1;
                initList(null, type);
                break;
            case R.id.btn_brand://品牌活动
                type = "9";
                refreshView.setEnableLoadMore(true);
                page = 1;
                initList(null, type);
                break;
            case R.id.btn_life:
                type = "10";
                refreshView.setEnableLoadMore(true);
                page = 1;
                initList(null, type);
                break;
            case R.id.tv_agent_login://代理登录
                intent.setClass(this, MainActivity.class);
                // POS goes with the intent, the tab MainActivity opens on. CLEAR_TOP reuses an
                // existing MainActivity in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Both the agent-login and help entries use the same activity and flag. Only the
                // POS extra differs.
                intent.putExtra(Constant.POS, MainActivity.MAIN_MALL);
                startActivity(intent);
                break;
            case R.id.tv_agent_search://代理查询
                startActivity(new Intent(this, SearchAgentActivity.class));
                break;
            case R.id.tv_add_wechat://添加微信
                // The tapped view is used as the anchor for the popup.
                initPop(view);
                break;
            case R.id.tv_help://帮助中心
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Same as agent login, but on the help tab.
                intent.putExtra(Constant.POS, MainActivity.MAIN_HELP);
                startActivity(intent);
                break;

            case R.id.tv_feedback://意见反馈
                // The feedback, source-order and system entries open the same list activity. Only
                // the TYPE extra, "2", "1" or "3", selects which list it shows.
                startActivity(new Intent(this, FeedBackListActivity.class).putExtra(Constant.TYPE, "2"));
                break;
            case R.id.tv_source://货源订单
                startActivity(new Intent(this, FeedBackListActivity.class).putExtra(Constant.TYPE, "1"));
                break;
            case R.id.tv_system://系统信息
                startActivity(new Intent(this, FeedBackListActivity.class).putExtra(Constant.TYPE, "3"));
                break;
        }
    }

    /**
     * Builds a new bottom popup on every tap, showing the WeChat QR image from `wechat`. Before
     * the first successful card load `wechat` is "", so only BASE_URL is requested and a failed
     * load shows default_head.
     */
    private void initPop(View view) {
        View circle = LayoutInflater.from(this).inflate(R.layout.pop_wechat, null);
        ImageView ivErweima = circle.findViewById(R.id.iv_erweima);
        ImageView ivClose = circle.findViewById(R.id.close);

        // Resolved with the same three rules as the avatar URL in initData.
        if (wechat.startsWith("http://") || wechat.startsWith("https://")) {
            Glide.with(this).load(wechat).apply(options).into(ivErweima);
        } else if (wechat.startsWith("..")) {
            Glide.with(this).load(Constant.BASE_URL + wechat.substring(2, wechat.length())).apply(options).into(ivErweima);
        } else {
            Glide.with(this).load(Constant.BASE_URL + wechat).apply(options).into(ivErweima);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popWindow is assigned below, but it is already set by the time this close button
                // can be tapped.
                popWindow.dissmiss();
            }
        });
        // Fills the screen width with wrap-content height and dims the background to 0.7 alpha
        // while the popup is showing.
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(circle)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Loads one page of items for the given category without reloading the card. It uses the
     * current page and reports through the same page, list and isRefresh state as initData.
     */
    private void initList(final RefreshLayout view, String type) {
        //列表数据
        llLink.setVisibility(View.GONE);
        llInfo.setVisibility(View.GONE);
        llNewInfo.setVisibility(View.GONE);
        MSSLoader.showLoading(this);
        // Unlike initData, these params carry no user id, only the category type and page.
        final RequestParams params = ConstantUtil.get_api_card_newslistParams(type, page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("资讯列表结果", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        JSONObject object = result.optJSONObject("data");
                        //资讯列表
                        list = JSON.parseArray(object.optJSONArray("newslists").toString(), Info.class);
                        // Same merge rule as initData: page 1 replaces the items and later pages
                        // are appended.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        } else {
                            adapter.getDatas().addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page stops further load-more until a refresh or another
                        // category tap.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        page++;
                        break;
                    default:
                        Toast.makeText(LookCardActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onFinished() {
                // Always closes the loader opened at the start of this method. The layout is
                // finished only when a refresh or load-more started the call.
                MSSLoader.stopLoading();
                //上啦加载完成
                if (view != null) {
                    if (isRefresh) {
                        view.finishRefresh();
                    } else {
                        view.finishLoadMore();
                    }
                }
                Logger.e("参数", params.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }

    /**
     * Keeps the current page, so the loader fetches the next page for whichever source is active.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        isRefresh = false;
        if (type.equals("12")) {
            initData(refreshlayout);
        } else {
            initList(refreshlayout, type);
        }
    }

    /**
     * Goes back to page 1 and turns load-more on again, because an earlier empty page may have
     * turned it off.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        if (type.equals("12")) {
            initData(refreshlayout);
        } else {
            initList(refreshlayout, type);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null) {
            backgroundMusic.pauseBackgroundMusic();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backgroundMusic != null) {
            backgroundMusic.end();
        }
        timer.cancel();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {//资讯详情
        Info info = (Info) adapter.getDatas().get(position);
        startActivity(new Intent(this, WbInfoDetailActivity.class).putExtra(Constant.ID, info.getItemid()).putExtra(Constant.TYPE, type));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
