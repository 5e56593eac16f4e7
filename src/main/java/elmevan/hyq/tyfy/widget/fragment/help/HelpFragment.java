/*
 * Shows a paged list of help articles under an image banner, with four radio buttons that choose
 * the category sent to the server. afterCreate sets up the list and banner and starts the first
 * request directly. After that, pull-to-refresh starts a load at page 1 and load-more continues
 * from the current page; both go through initData. initData posts type and page, then replaces or
 * appends the parsed items, resets the banner images and advances page. The fields page, isRefresh
 * and type are shared between these listeners and the asynchronous callback. onFinished reads
 * isRefresh to decide which loading indicator to close. Tapping an item opens a detail screen with
 * the item id and the current type.
 */
package elmevan.hyq.tyfy.widget.fragment.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseFragment;
import elmevan.hyq.tyfy.model.Bannar;
import elmevan.hyq.tyfy.model.Help;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.widget.activity.help.HelpDetailActivity;
import elmevan.hyq.tyfy.widget.adapter.BannerImageAdapter;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HelpFragment extends BaseFragment implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.btn_tye1)
    RadioButton btnTye1;
    @BindView(R.id.btn_tye2)
    RadioButton btnTye2;
    @BindView(R.id.btn_tye3)
    RadioButton btnTye3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.banner)
    Banner banner;

    private LinearLayoutManager manager;
    CommonsAdapter adapter;
    List<Help> helpList;
    @BindView(R.id.btn_tye4)
    RadioButton btnTye4;
    /**
     * Next page to request: starts at 1, is set back to 1 by onRefresh and goes up by one only
     * after a successful response.
     */
    int page = 1;
    /**
     * Records whether the request in flight came from refresh (true) or load more (false), so
     * onFinished closes the matching indicator.
     */
    boolean isRefresh = true;
    /**
     * Stays empty until a category button is pressed, so the first load sends an empty type.
     */
    String type = "";
    /**
     * Starts empty so the banner adapter has a list at setup; each successful response replaces
     * it.
     */
    List<Bannar> bannarList=new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // The adapter receives this list, but later responses are copied into adapter.getDatas(),
        // because onSuccess points helpList at a new parsed list.
        helpList=new ArrayList();
        adapter = new CommonsAdapter<Help>(context,helpList);
        recyclerView.setAdapter(adapter);
        btnLeft.setVisibility(View.GONE);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        // The first load uses page 1 and the empty type; passing null makes onFinished skip the
        // indicator calls.
        initData(null);
        adapter.setOnItemClickListener(this);
        tvTitle.setText("帮助中心");
        // The banner starts with no images; they arrive through setDatas in onSuccess.
        banner.setAdapter(new BannerImageAdapter(getActivity(),bannarList));
        banner.setIndicator(new CircleIndicator(getActivity()));

    }

    /**
     * Posts the current type and page and updates the list and banner from the response;
     * refreshLayout is null only for the first load in afterCreate.
     */
    private void initData(RefreshLayout refreshLayout) {
        RequestParams params = ConstantUtil.get_api_indexHelpcenterParams(type, page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("首页结果", result.toString());

                // Status is compared as text: only "1" is handled as success, and any other value,
                // including a missing one, shows the server's msg as a toast.
                switch (result.optString("status")){
                    case "1":
                        JSONObject jsonObject=result.optJSONObject("data");
                        helpList= JSON.parseArray(jsonObject.optJSONArray("newslist").toString(),Help.class);
                        bannarList=JSON.parseArray(jsonObject.optJSONArray("bannar").toString(),Bannar.class);
                        // The banner images are replaced and restarted on every successful
                        // response, load-more pages included.
                        banner.setDatas(bannarList);
                        banner.start();
                        banner.isAutoLoop(true);

                        // Page 1 replaces the shown items and later pages append. For example, a
                        // refresh loads page 1, replaces the list and sets page to 2; the next
                        // load more appends page 2 and sets page to 3.
                        if (page==1){
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(helpList);
                        }else {
                            adapter.getDatas().addAll(helpList);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns load more off until onRefresh turns it back on.
                        if (helpList.isEmpty()){
                            smartrefresh.setEnableLoadMore(false);
                        }
                        // page only advances here, so after a failed load more the next attempt
                        // asks for the same page again.
                        page++;
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }



            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; onFinished still runs afterwards and closes the
                // indicator.
                Logger.e("失败", "" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Runs after success, error or cancellation, so the dialog and indicators are always
            // closed here and not in onSuccess.
            @Override
            public void onFinished() {
                dismissProgressDialog();
                // the first load is started without a refresh layout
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
    public void onStart() {
        // The banner scrolls automatically only while the fragment is started.
        super.onStart();
        //开始轮播
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stop();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host context for the adapter, toasts and the detail Intent.
        this.context = context;
    }

    @OnClick({R.id.btn_tye1, R.id.btn_tye2, R.id.btn_tye3,R.id.btn_tye4})
    public void onViewClicked(View view) {
        // Each button sets type and then calls autoRefresh, which leads to onRefresh; so tapping
        // btn_tye3 makes the next request send type "15" with page 1.
        switch (view.getId()) {
            case R.id.btn_tye1:
                type = "13";
                smartrefresh.autoRefresh();
                break;
            case R.id.btn_tye2:
                type = "14";
                smartrefresh.autoRefresh();
                break;
            case R.id.btn_tye3:
                type = "15";
                smartrefresh.autoRefresh();
                break;
            case R.id.btn_tye4:
                type = "16";
                smartrefresh.autoRefresh();
                break;

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps page as the last successful response left it, so the next page is requested.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so onSuccess takes the page-1 branch and replaces the list
        // instead of appending.
        page = 1;
        isRefresh = true;
        smartrefresh.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes the adapter's own list, which holds the items actually shown; the
        // current type goes to the detail screen with the id.
        Help item=(Help)adapter.getDatas().get(position);
        startActivity(new Intent(context, HelpDetailActivity.class)
        .putExtra(Constant.ID,item.getItemid())
        .putExtra(Constant.TYPE,type));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
