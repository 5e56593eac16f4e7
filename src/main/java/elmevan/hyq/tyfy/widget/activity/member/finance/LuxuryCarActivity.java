/*
 * Shows the luxury-car award screen: a header with credit and performance figures, a goods list
 * and a paginated achievement list, all filled from one wallet request. afterCreate sets up both
 * lists and runs the first load. onRefresh and onLoadMore call initData again, sharing the page
 * counter and the isRefresh flag. Each successful response updates the header, replaces the goods
 * rows only when page is 1, and replaces or extends the achievement rows. onFinished stops the
 * loader and any swipe animation, and onDestroy cancels the last request.
 */
package elmevan.hyq.tyfy.widget.activity.member.finance;

import android.os.Bundle;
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
import elmevan.hyq.tyfy.model.member.Achieve;
import elmevan.hyq.tyfy.model.member.LuxuryCar;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressWarnings("all")
public class LuxuryCarActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_achieve)
    TextView tvAchieve;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.rv_good)
    RecyclerView rvGood;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Paged achievement rows build up in this adapter's data list, while the list field is
     * reassigned to each parsed page.
     */
    CommonsAdapter adapter;
    List<Achieve> list;
    LinearLayoutManager manager;
    /**
     * Tells onFinished whether to end a refresh or a load-more animation.
     */
    boolean isRefresh = true;
    /**
     * Next page to request, starting at 1. It goes up after each success and is reset to 1 by
     * onRefresh.
     */
    int page = 1;
    RequestParams params;
    /**
     * Holds only the most recent request, which is the one onDestroy can cancel.
     */
    Callback.Cancelable cancelable;
    /**
     * Goods rows shown in rvGood. They are reset from each page-1 response and left untouched by
     * later pages.
     */
    CommonsAdapter adapter1;
    List<LuxuryCar> goodList;
    LinearLayoutManager goodmanager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luxury_car;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        goodmanager = new LinearLayoutManager(this);
        rvGood.setLayoutManager(goodmanager);
        list = new ArrayList<>();
        goodList = new ArrayList<>();
        adapter1 = new CommonsAdapter<LuxuryCar>(LuxuryCarActivity.this, goodList);
        adapter = new CommonsAdapter<Achieve>(LuxuryCarActivity.this, list);
        recyclerView.setAdapter(adapter);
        rvGood.setAdapter(adapter1);
        // The first load passes no RefreshLayout, so its onFinished only stops this overlay.
        MSSLoader.showLoading(this);
        initData(null);
        refreshView.setOnRefreshLoadMoreListener(this);
        // Both lists have nested scrolling turned off, so neither one handles nested scroll
        // gestures with its parent.
        rvGood.setNestedScrollingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("豪车奖");
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

    private void initData(RefreshLayout refreshLayout) {
        // Sends the saved token, or "0" when none is stored, together with the current page.
        params = ConstantUtil.get_api_finance_wallet_hcjParams(PreUtil.getString(LuxuryCarActivity.this, Constant.TOKEN, "0"), page);
        cancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {

            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                Logger.e("失败", "" + ex.getMessage());
            }

            @Override
            public void onSuccess(JSONObject obj) {
                Logger.e("豪车奖结果", obj.toString());
                // Status "1" means success. Any other status shows the server's msg as a toast and
                // leaves the rows and the page counter unchanged.
                switch (obj.optString("status")) {
                    case "1":
                        JSONObject data = obj.optJSONObject("data");
                        tvAchieve.setText(data.optString("credit"));
                        tvFinish.setText("已提成业绩：" + data.optString("cpoint"));
                        tvSurplus.setText("剩余业绩：" + data.optString("rest"));
                        // Both arrays are parsed on every success, but the goods array is used
                        // only when page is 1.
                        list = JSON.parseArray(data.optJSONArray("list").toString(), Achieve.class);
                        goodList = JSON.parseArray(data.optJSONArray("goodslist").toString(), LuxuryCar.class);
                        Logger.e("dsdsd",goodList.size()+"");
                        // Example: the first load (page 1) replaces both lists and page becomes 2.
                        // A load-more for page 2 appends only achievement rows, and page becomes
                        // 3.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);

                            adapter1.getDatas().clear();
                            adapter1.getDatas().addAll(goodList);
                        } else {
                            adapter.getDatas().addAll(list);
                        }
                        page++;
                        // Only an empty achievement page turns load-more off; the size of the
                        // goods list has no effect on it.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        adapter.notifyDataSetChanged();
                        adapter1.notifyDataSetChanged();
                        break;
                    default:
                        Toast.makeText(LuxuryCarActivity.this, obj.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancellation alike, so the overlay and the swipe
                // animation always stop.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Leaves page as the last success advanced it, so this request fetches the following page.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page to 1 makes the response replace both lists. Re-enabling load-more undoes
        // a stop caused by an earlier empty page.
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cancelable != null) {
            // Only the request stored last is cancelled.
            cancelable.cancel();
        }
    }
}
