/*
 * Shows a paged list of shops in a pull-to-refresh RecyclerView, filtered by a saved city name or
 * by a city picked from a drop-down. afterCreate wires the views and makes the first request
 * through initData(null). onRefresh resets to page 1 and onLoadMore asks for the next page; both
 * go through initData, which posts the request and, on status "1", refills the city drop-down and
 * replaces or extends the adapter's rows. Choosing a city stores its key and triggers a refresh,
 * and tapping a row opens ShopDetailActivity for that shop.
 */
package elmevan.hyq.tyfy.widget.fragment.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseFragment;
import elmevan.hyq.tyfy.model.mall.City;
import elmevan.hyq.tyfy.model.mall.Shop;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.help.ShopDetailActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.widget.view.select.DropDownView;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShopFragment extends BaseFragment implements
        OnRefreshLoadMoreListener,
        MultiItemTypeAdapter.OnItemClickListener {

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
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.wv_city)
    DropDownView wvCity;

    /**
     * onSuccess reassigns this to the parsed page and copies its items into adapter.getDatas(), so
     * after loading it holds only the last page received, not everything on screen.
     */
    List<Shop> shopList;
    private LinearLayoutManager manager;
    CommonsAdapter adapter;
    /**
     * Next page to request: 1 makes onSuccess replace the adapter rows, and any higher value
     * appends. It grows by one after each status "1" response, and onRefresh resets it.
     */
    int page = 1;
    List<City> cityList = new ArrayList<>();
    String cityName = "";
    /**
     * Stays empty until a city is chosen in the drop-down. initData then filters by the stored
     * city name while this is blank, and by this id with a cleared name once it is set.
     */
    String cityId = "";
    RequestParams params;
    /**
     * Set by onRefresh or onLoadMore before each request so that onFinished knows which gesture to
     * end.
     */
    boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setVisibility(View.GONE);
        tvTitle.setText("店面");
        manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        shopList = new ArrayList<>();
        adapter = new CommonsAdapter(getActivity(), shopList);
        recyclerview.setAdapter(adapter);
        btnLeft.setVisibility(View.GONE);
        refreshView.setOnRefreshLoadMoreListener(this);
        // page is still 1 here, so the first response replaces the (empty) adapter contents.
        initData(null);
        adapter.setOnItemClickListener(this);
        wvCity.setOnItemClickListener(new DropDownView.OnItemClickListener() {
            @Override
            public void onItemClick(Map<String, Object> data, int position, int item) {
                // The key read back is the areaid stored under "key" when onSuccess built the
                // drop-down list. autoRefresh then runs onRefresh, so results restart from page 1
                // for the new city.
                cityId = wvCity.getSelectKey();
                refreshView.autoRefresh();
            }
        });
        // Shows the saved city name as the drop-down label. cityId stays empty, so requests keep
        // filtering by name until the user picks an entry.
        cityName = PreUtil.getString(getActivity(), Constant.CITY, "");
        wvCity.setText(cityName);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void initData(final RefreshLayout refreshLayout) {
        // Example: with cityId "" the request sends the saved city name and an empty id; after
        // choosing a city with key K it sends "" and K. Missing coordinates are sent as "0".
        if (ActivityUtil.isSpace(cityId)) {
            cityName = PreUtil.getString(getActivity(), Constant.CITY, "");
            params = ConstantUtil.get_shop_listParams(cityName, "",
                    PreUtil.getString(getActivity(), Constant.Longitude, "0"),
                    PreUtil.getString(getActivity(), Constant.Latitude, "0"), page);
        } else {
            cityName = "";
            params = ConstantUtil.get_shop_listParams(cityName, cityId,
                    PreUtil.getString(getActivity(), Constant.Longitude, "0"),
                    PreUtil.getString(getActivity(), Constant.Latitude, "0"), page);
        }
        // The request runs asynchronously, and its callbacks update the list and end the refresh
        // gesture.
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Logger.e("店面结果", jsonObject.toString());
                String status = jsonObject.optString("status");
                switch (status) {
                    case "1":
                        JSONObject data = jsonObject.optJSONObject("data");
                        // Both the shop page and the city list come from the same "data" object,
                        // so every page response also rebuilds the drop-down.
                        shopList = JSON.parseArray(data.optJSONArray("shoplist").toString(), Shop.class);
                        cityList = JSON.parseArray(data.optJSONArray("citylist").toString(), City.class);
                        // DropDownView takes rows as maps, so each City becomes {"name": areaname,
                        // "key": areaid}.
                        List<Map<String, Object>> userList = new ArrayList<>();
                        for (int i = 0; i < cityList.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("name", cityList.get(i).getAreaname());
                            map.put("key", cityList.get(i).getAreaid());
                            userList.add(map);
                        }
                        wvCity.setupDataList(userList);
                        wvCity.setType("1");
                        // Example: a refresh sets page to 1, so the rows are cleared and replaced
                        // and page becomes 2; the next load-more appends that page's rows and page
                        // becomes 3.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(shopList);
                        } else {
                            adapter.getDatas().addAll(shopList);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page disables load-more. onRefresh turns it back on.
                        if (shopList.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        page++;
                        break;
                    default:
                        // For any other status, the server's "msg" is shown and neither the rows
                        // nor page change.
                        Toast.makeText(getActivity(), jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Failures are only logged. onFinished still ends the refresh or load-more
                // gesture.
                Logger.e("失败", throwable.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                dismissProgressDialog();
                // the first load is started without a refresh layout
                if (refreshLayout != null) {
                    // isRefresh decides whether the pull-down or the load-more indicator is
                    // closed.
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
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes the adapter's accumulated rows, not shopList, which holds only the last
        // page.
        Shop shop = (Shop) adapter.getDatas().get(position);
        startActivity(new Intent(getActivity(), ShopDetailActivity.class).putExtra(Constant.ID, shop.getMfid()));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is left unchanged so the request asks for the page after the last one loaded.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        // Re-enables load-more in case an earlier empty page turned it off.
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }
}
