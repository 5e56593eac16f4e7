/*
 * Shows one of four finance screens, picked by the title extra, as a header plus a paged
 * RecyclerView filled from JSON POST responses. afterCreate sets up the adapter and makes the
 * first request. Pull-to-refresh resets paging and pull-up appends more rows. Both gestures go
 * through initData, which builds the request for the title, then fills or extends the adapter and
 * advances page. The fields page, isRefresh and params are shared between these calls, and the
 * conversion button also reuses params to post the spinner's selected amount.
 */
package elmevan.hyq.tyfy.widget.activity.member.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.member.Achieve;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own OnRefreshLoadMoreListener, registered on refreshView in afterCreate, so pull
 * gestures reach onRefresh and onLoadMore.
 */
public class AchievementActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_achieve)
    TextView tvAchieve;
    @BindView(R.id.iv_haoche)
    ImageView ivHaoche;
    @BindView(R.id.tv_achievement)
    TextView tvAchievement;
    @BindView(R.id.tv_money)
    Spinner tvMoney;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.rl_change)
    RelativeLayout rlChange;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    /**
     * title is the key for the switches in initData and onSuccess; id is sent only with the
     * request in the third title case.
     */
    String title, id;

    @Override
    protected void getIntentValue() {

        // initData switches on title, so it must be read here before any load starts.
        title = (String) getIntent().getStringExtra(Constant.TITLE);
        id = (String) getIntent().getStringExtra(Constant.ID);
        tvTitle.setText(title);
    }

    LinearLayoutManager manager;
    CommonsAdapter adapter;
    /**
     * list is given to the adapter at creation, but onSuccess later reassigns it to each freshly
     * parsed page, so displayed rows are changed through adapter.getDatas() instead.
     */
    List<Achieve> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_achievement;
    }

    Callback.Cancelable cancelable;
    Callback.Cancelable changeCancelable;
    /**
     * Shared by list loads and the conversion request; each onFinished logs whatever params was
     * assigned last.
     */
    RequestParams params;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The adapter is attached before the first load so onSuccess always has one to fill.
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        list = new ArrayList<>();
        adapter = new CommonsAdapter(AchievementActivity.this, list);
        recyclerView.setAdapter(adapter);

        // The blocking loader is shown only here and in the conversion click; onFinished stops it
        // for every request.
        MSSLoader.showLoading(this);
        // Passing null tells onFinished there is no refresh or load-more indicator to close for
        // this first load.
        initData(null);
        refreshView.setOnRefreshLoadMoreListener(this);
        tvMoney.setDropDownWidth(400);
        tvMoney.setDropDownHorizontalOffset(100);
        tvMoney.setDropDownVerticalOffset(100);
    }

    /**
     * Next page to request: starts at 1, reset by onRefresh, and raised after each successful
     * response. Example: the first load asks page 1 and leaves 2, and a load-more then asks 2 and
     * leaves 3.
     */
    int page = 1;
    /**
     * Tells onFinished whether to close the refresh or the load-more indicator of the layout that
     * started the request.
     */
    boolean isRefresh = true;

    private void initData(final RefreshLayout refreshLayout) {
        // Only the first title keeps the conversion row and car icon visible and relabels the
        // second column. The other three hide both.
        switch (title) {
            case "个人业绩":
                tvText.setText(title);
                tvTab2.setText("数额");
                // The token comes from preferences, defaulting to "0", and the current page is
                // sent with it.
                params = ConstantUtil.get_api_finance_wallet_creditParams(PreUtil.getString(AchievementActivity.this, Constant.TOKEN, "0"), page);
                break;
            case "市场业绩":
                tvText.setText(title);
                rlChange.setVisibility(View.GONE);
                ivHaoche.setVisibility(View.GONE);
                params = ConstantUtil.get_api_finance_wallet_creditsParams(PreUtil.getString(AchievementActivity.this, Constant.TOKEN, "0"), page);

                break;
            case "市代收益":
                tvText.setText("");
                rlChange.setVisibility(View.GONE);
                ivHaoche.setVisibility(View.GONE);
                params = ConstantUtil.get_api_my_agent_listParams(PreUtil.getString(AchievementActivity.this, Constant.TOKEN, "0"), page, id);
                break;
            case "设备分润":
                tvText.setText("");
                rlChange.setVisibility(View.GONE);
                ivHaoche.setVisibility(View.GONE);
                params = ConstantUtil.get_api_wallet_shebeiParams(PreUtil.getString(AchievementActivity.this, Constant.TOKEN, "0"), page);
                break;
        }

        // Only the latest list request is kept here, and onDestroy cancels it.
        cancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("业绩结果", result.toString());
                String status = result.optString("status");
                // Status "1" means success. Any other status only shows the server's msg as a
                // toast, and the rows stay unchanged.
                switch (status) {
                    case "1":
                        JSONObject jsonObject = result.optJSONObject("data");
                        // Picks the header fields to show by the same title as the request, so the
                        // response is read with the keys that request returns.
                        switch (title) {
                            case "个人业绩":
                                tvAchieve.setText("￥" + jsonObject.optString("credit"));
                                tvAchievement.setText("可转业绩 : " + jsonObject.optString("rest") + "(转换率16%)");
                                tvFinish.setText("本月您个人业绩已完成：" + jsonObject.optString("credit_now"));
                                break;
                            case "市场业绩":
                                tvAchieve.setText("￥" + jsonObject.optString("credits"));

                                break;
                            case "市代收益":
                                tvAchieve.setText("城市:" + jsonObject.optString("areaname"));

                                break;
                            case "设备分润":
                                tvAchieve.setText("城市:" + jsonObject.optString("areaname"));

                                break;
                        }

                        // Parses the data's list array into Achieve rows with fastjson.
                        list = JSON.parseArray(jsonObject.optJSONArray("list").toString(), Achieve.class);
                        // Page 1 replaces the rows so a refresh does not duplicate them, and later
                        // pages append.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        } else {
                            adapter.getDatas().addAll(list);
                        }
                        page++;
                        // An empty page turns off load-more until onRefresh turns it back on.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        Toast.makeText(AchievementActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, with no message shown; onFinished still closes the
                // loader and indicators.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the loader and the pull indicators are closed
                // whatever the result.
                MSSLoader.stopLoading();
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                Logger.e("参数", params.toString());
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Leaves page as the last success set it, so the next page is fetched.
        isRefresh = false;
        initData(refreshlayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarts from page 1 and re-enables load-more in case an empty page had disabled it.
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshlayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cancelable != null) {
            cancelable.cancel();
        }
        if (changeCancelable != null) {
            changeCancelable.cancel();
        }
    }

    /**
     * Handles the back button, the car icon, which opens LuxuryCarActivity, and the conversion
     * button.
     */
    @OnClick({R.id.btn_left, R.id.iv_haoche, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_haoche:
                Intent intent = new Intent(this, LuxuryCarActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_change:

                // The placeholder entry is detected by its text; while it is selected no request
                // is sent.
                if (tvMoney.getSelectedItem().toString().equals("请选择转入金额")) {
                    Toast.makeText(AchievementActivity.this, "请选择转入金额", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    MSSLoader.showLoading(AchievementActivity.this);

                    // Overwrites the shared params, so a later list onFinished may log these
                    // conversion params.
                    params = ConstantUtil.get_api_finance_credit_to_earningsParams(PreUtil.getString(AchievementActivity.this, Constant.TOKEN, "0"), tvMoney.getSelectedItem().toString());

                    // Tracked apart from the list request, so onDestroy cancels both.
                    changeCancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            Logger.e("转入结果", result.toString());
                            String status = result.optString("status");
                            // The server message is shown whatever the status.
                            Toast.makeText(AchievementActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                            switch (status) {
                                case "1":
                                    // On success the spinner returns to index 0, the placeholder;
                                    // the list and header are not reloaded.
                                    tvMoney.setSelection(0);
                                    break;
                                default:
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
                }

                break;
        }
    }
}
