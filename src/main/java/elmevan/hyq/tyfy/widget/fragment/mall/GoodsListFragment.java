/*
 * Shows a paged goods list, with the request type and a display keyword read from the arguments
 * set by newInstance. The keyword chooses the adapter variant and, in each response, which array
 * is read. Both refresh and load more go through initData, which posts the saved token, the type
 * and the page. It then replaces or appends the items and advances page. page and isRefresh are
 * shared between the listeners and the asynchronous callback. The pending request is held in
 * cancelable so onDestroyView can stop it.
 */
package elmevan.hyq.tyfy.widget.fragment.mall;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseFragment;
import elmevan.hyq.tyfy.model.mall.LimitSeckill;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * T is used only to cast the parsed list; the elements are always parsed as LimitSeckill.
 */
public class GoodsListFragment<T> extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    private LinearLayoutManager manager;
    CommonsAdapter adapter;
    List<T>list;
    String type;
    boolean isRefresh = true;
    int page = 1;
    String keywords;
    RequestParams params;
    Callback.Cancelable cancelable;
    /**
     * The values go into the arguments bundle, so afterCreate can read them back even after the
     * fragment is recreated.
     */
    public static GoodsListFragment newInstance(String type, String keyword) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.TYPE, type);
        bundle.putString(Constant.KEYWORD,keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Without arguments, type and keywords stay null.
        if (getArguments() != null) {
            type = getArguments().getString(Constant.TYPE);
            keywords = getArguments().getString(Constant.KEYWORD);
        }
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        refreshView.setOnRefreshLoadMoreListener(this);
        list=new ArrayList<>();
        // One keyword passes "1" and the other "2" as an extra adapter argument; any other keyword
        // uses the two-argument constructor.
        switch (keywords){
            case "正在疯抢":
                adapter = new CommonsAdapter<>(context,list,"1");
                break;
            case "即将开抢":
                adapter = new CommonsAdapter<>(context,list,"2");
                break;
            default:
                adapter = new CommonsAdapter<>(context,list);
                break;
        }
        recyclerView.setAdapter(adapter);
        // The first load happens through onRefresh, so initData always receives a refresh layout.
        refreshView.autoRefresh();
    }

    private void initData(RefreshLayout refreshLayout) {
        switch (keywords){
            case "正在疯抢":

                break;
            case"即将开抢":

                break;
        }
        // The token comes from stored preferences, with an empty string if none is saved.
        params= ConstantUtil.get_api_goods_classParams(PreUtil.getString(context,Constant.TOKEN,""),type,page);
        // The request handle is stored so onDestroyView can cancel it.
        cancelable=x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("钱包结果", result.toString());
                switch (result.optString("status")){
                    case "1":
                        JSONObject object=result.optJSONObject("data");

                        // Only the first keyword reads "goodslist"; every other keyword reads
                        // "goodslist2". Both arrays are parsed into LimitSeckill objects.
                        if (keywords.equals("正在疯抢")){
                            list= (List<T>) JSON.parseArray(object.optJSONArray("goodslist").toString(),LimitSeckill.class);
                        }else {
                            list= (List<T>) JSON.parseArray(object.optJSONArray("goodslist2").toString(),LimitSeckill.class);
                        }
                        // Page 1 replaces the items and later pages append; for example, a refresh
                        // loads page 1 and sets page to 2, and the next load more appends page 2
                        // and sets page to 3.
                        if (page==1){
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        }else {
                            adapter.getDatas().addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns load more off until onRefresh turns it back on.
                        if (list.isEmpty()){
                            refreshView.setEnableLoadMore(false);
                        }
                        // page only advances on success, so a failed load more asks for the same
                        // page again.
                        page++;
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败","" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                // refreshLayout cannot be null here, because initData is only called from
                // onRefresh and onLoadMore.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // the parameters carry the user token, so only the address is logged
                Logger.e("参数", params.getUri());
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending request when the view goes away; onFinished still runs for a
        // cancelled request.
        super.onDestroyView();
        if (cancelable!=null){
            cancelable.cancel();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so onSuccess takes the page-1 branch.
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }

}
