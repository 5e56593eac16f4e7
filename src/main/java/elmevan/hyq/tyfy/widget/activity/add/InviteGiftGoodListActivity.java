/*
 * Shows a paged, pull-to-refresh list of goods loaded from the server and sends taps to detail or
 * purchase screens. getIntentValue wires the RecyclerView, adapter and refresh layout, then starts
 * an automatic refresh. onRefresh and onLoadMore set the isRefresh flag and call initData, which
 * posts the token and current page and merges the parsed goods into the adapter's list. The page
 * counter and isRefresh are shared between these callbacks and the network response, and
 * onFinished reads isRefresh to end whichever gesture is running. Item taps come back through
 * onClick with an adapter position.
 */
package elmevan.hyq.tyfy.widget.activity.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.InviteGood;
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

public class InviteGiftGoodListActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnClickListener {


    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    /**
     * The activity itself is passed as the adapter's click callback, so item clicks arrive in
     * onClick(View, int).
     */
    CommonsAdapter adapter;

    /**
     * True while a pull-to-refresh runs and false during load-more; onFinished reads it to choose
     * between finishRefresh and finishLoadMore.
     */
    boolean isRefresh = true;
    /**
     * Next page to request, starting at 1; onRefresh resets it and each successful response
     * increments it.
     */
    int page = 1;
    /**
     * After a response this holds only the goods of the last page received; the rows on screen are
     * read from adapter.getDatas().
     */
    List<InviteGood> inviteGoodList;

    @Override
    protected void getIntentValue() {
        tvTitle.setText("邀请有礼");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        inviteGoodList = new ArrayList<>();
        adapter = new CommonsAdapter<InviteGood>(this, inviteGoodList, this);
        // The listener is attached before autoRefresh so the automatic refresh reaches onRefresh
        // and requests page 1.
        refreshView.setOnRefreshLoadMoreListener(this);
        recyclerview.setAdapter(adapter);
        refreshView.autoRefresh();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_gift_good_list;
    }


    @OnClick({R.id.btn_left, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_buy:
                startActivity(new Intent(this, InviteVIPActivity.class));
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page is left as is because the last successful response already advanced it to the next
        // page.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        // Load-more is switched back on because an empty page from an earlier request may have
        // turned it off.
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    private void initData(final RefreshLayout refreshLayout) {


        // The stored token, or "0" when none is saved, is sent together with the current page
        // number.
        RequestParams params = ConstantUtil.get_goods_vipParams(PreUtil.getString(this, Constant.TOKEN, "0"), page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                Logger.e("VIP套餐结果", data.toString());
                // Only status "1" counts as success; any other status shows the server's msg as a
                // toast and leaves the list and page unchanged.
                switch (data.optString("status")) {
                    case "1":
                        JSONObject json = data.optJSONObject("data");
                        inviteGoodList = JSON.parseArray(json.optJSONArray("goodslist").toString(), InviteGood.class);
                        // Page 1 replaces the shown rows and later pages append to them. Example:
                        // a refresh returning 10 goods shows 10 and sets page to 2; a load-more
                        // returning 5 shows 15 and sets page to 3.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(inviteGoodList);
                        } else {
                            adapter.getDatas().addAll(inviteGoodList);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns load-more off; page is still incremented below, and
                        // the next refresh resets it to 1.
                        if (inviteGoodList.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        page++;
                        break;
                    default:
                        Toast.makeText(InviteGiftGoodListActivity.this, data.optString("msg"), Toast.LENGTH_SHORT).show();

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
                // onFinished runs after success, error or cancellation, so the loading indicator
                // and the refresh or load-more animation stop whatever the outcome.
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
    public void onClick(View view, int position) {
        // position indexes the adapter's current list, which matches the rows the user sees.
        InviteGood good = (InviteGood) adapter.getDatas().get(position);
        switch (view.getId()) {
            case R.id.tv_order:
                // Category ids "6", "8" and "9" open the detail screen with type "no_bonus" and
                // also pass the category as POS; every other category opens it with type "bonus".
                // getCatid() must not be null, or equals throws.
                if (good.getCatid().equals("6") || good.getCatid().equals("8") || good.getCatid().equals("9")) {
                    startActivity(new Intent(this, GoodDetailActivity.class)
                            .putExtra(Constant.TYPE, "no_bonus")
                            .putExtra(Constant.POS, good.getCatid())
                            .putExtra(Constant.ID, good.getItemid())
                            .putExtra("catid", good.getCatid())
                    );
                } else {
                    startActivity(new Intent(this, GoodDetailActivity.class)
                            .putExtra(Constant.TYPE, "bonus")
                            .putExtra(Constant.ID, good.getItemid())
                            .putExtra("catid", good.getCatid())
                    );
                }

                break;
        }
    }
}
