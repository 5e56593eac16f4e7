/*
 * Shows and manages the user's saved addresses in a paged list whose rows live in CommonsAdapter's
 * data. afterCreate wires the list, registers with EventBus and loads page 1 through initData.
 * Pull-to-refresh, load-more and an "address_refresh" event all route back into initData, and page
 * and isRefresh record which page to request and which refresh animation to end. Row button taps
 * reach onClick and go through post, which edits the loaded rows in place on success and re-binds
 * the list when the request ends. The EventBus registration in afterCreate is matched by the
 * unregister in onDestroy.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.member.Address;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 收货地址: the user's addresses, paged from my_address. A row's checkbox makes it the default
 * (my_address_default, then "DEFAULT" is posted with the address), its delete button removes it
 * (my_address_del) and its edit button opens EditAddressActivity; btn_add opens that screen with no
 * id. With TYPE "choose" a tap on a row returns the Address under Constant.RECORD.
 */
public class AddressListActivity extends BaseActivity implements OnClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Built over list with this activity as the row OnClickListener, so row buttons call
     * onClick(View, int); onClick, onItemClick, post and initData all read rows back through
     * adapter.getDatas().
     */
    CommonsAdapter adapter;
    /**
     * Starts as the list handed to the adapter; initData then reassigns it to each freshly parsed
     * page, so after a load it holds only the latest page.
     */
    List<Address> list;
    /**
     * Intent extra Constant.TYPE; only the value "choose" changes behaviour (title and row tap),
     * and null or any other value gives the plain list.
     */
    String type;
    /**
     * Next page to request, counted from 1; advanced after each successful page and reset to 1 by
     * refresh and by the address_refresh event.
     */
    int page = 1;
    /**
     * Chooses which animation onFinished ends: true ends pull-to-refresh, false ends load-more.
     */
    boolean isRefresh = true;
    /**
     * Params of the latest list request, rebuilt on every initData call from the current token and
     * page.
     */
    RequestParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void getIntentValue() {
        // afterCreate reads type to decide on the row tap listener, so type must already be set
        // when afterCreate runs.
        type = getIntent().getStringExtra(Constant.TYPE);
        tvTitle.setText("choose".equals(type) ? "选择收货地址" : "收货地址");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new CommonsAdapter<>(this, list, this);
        recyclerView.setAdapter(adapter);
        refreshView.setOnRefreshLoadMoreListener(this);
        // Outside choose mode no item click listener is set, so tapping a row away from its
        // buttons does nothing.
        if ("choose".equals(type)) {
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The Address is read from the adapter's data at the tapped position, so it is
                    // the object currently shown in that row.
                    setResult(RESULT_OK, new Intent().putExtra(Constant.RECORD, (Address) adapter.getDatas().get(position)));
                    AppManager.getAppManager().finishActivity();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unconsumed.
                    return false;
                }
            });
        }
        // The loader shown here is stopped in initData's onFinished; null tells initData there is
        // no refresh layout to finish.
        MSSLoader.showLoading(this);
        initData(null);
    }

    @OnClick({R.id.btn_left, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_add:
                // No id extra is passed, so the edit screen opens with no address; this list
                // reloads when an "address_refresh" event arrives.
                startActivity(new Intent(this, EditAddressActivity.class));
                break;
        }
    }

    private void initData(final RefreshLayout refreshLayout) {
        // Token from preferences, or an empty string if none is stored.
        params = ConstantUtil.get_api_my_addressParams(PreUtil.getString(this, Constant.TOKEN, ""), page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("地址列表", result.toString());
                // Only status "1" changes the list; any other status shows the server's msg and
                // leaves page unchanged.
                switch (result.optString("status")) {
                    case "1":
                        list = JSON.parseArray(result.optJSONArray("data").toString(), Address.class);
                        // Page 1 replaces what is shown and later pages append: the first load
                        // asks for page 1, clears, adds its rows and moves page to 2; a load-more
                        // then asks for page 2, appends, and moves page to 3.
                        if (page == 1) {
                            adapter.getDatas().clear();
                        }
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        // An empty page ends paging: load-more stays off until a refresh or an
                        // address_refresh turns it back on, though page still advances.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        page++;
                        break;
                    default:
                        Toast.makeText(AddressListActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failure only logs; the list and page stay as they were.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs once the request ends in any way, so the loader and any refresh animation
                // stop on error too.
                MSSLoader.stopLoading();
                // Null on the first load and on address_refresh, where no pull gesture is in
                // progress.
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Row buttons: cb_default sets the default address, tv_delete deletes after a confirmation.
     * The list is re-bound when the request ends, so a checkbox tapped in vain shows its old state.
     */
    @Override
    public void onClick(View v, final int position) {
        // Held in a final local so the delete confirmation acts on the tapped Address object even
        // if rows move before the dialog is answered.
        final Address address = (Address) adapter.getDatas().get(position);
        switch (v.getId()) {
            case R.id.cb_default:
                // The final false marks a set-default request for post.
                post(ConstantUtil.get_api_my_address_defaultParams(PreUtil.getString(this, Constant.TOKEN, ""), address.getAddress_id()), address, false);
                break;
            case R.id.tv_delete:
                // Delete asks first; 取消 only closes the dialog, and 确定 sends the delete request.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("是否删除该地址")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                post(ConstantUtil.get_api_my_address_delParams(PreUtil.getString(AddressListActivity.this, Constant.TOKEN, ""), address.getAddress_id()), address, true);
                            }
                        }).show();
                break;
        }
    }

    /**
     * Sends one row action; delete selects how a success is applied to the loaded rows. The
     * server's msg is toasted whatever the status.
     */
    private void post(final RequestParams requestParams, final Address address, final boolean delete) {
        MSSLoader.showLoading(this);
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("地址操作", result.toString());
                Toast.makeText(AddressListActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                // Rows change only on status "1".
                if ("1".equals(result.optString("status"))) {
                    if (delete) {
                        // List.remove(Object) drops the first element equal to the captured
                        // Address.
                        adapter.getDatas().remove(address);
                    } else {
                        // Every loaded row's flag is cleared first, so after the chosen row is
                        // marked it is the only loaded row reading "1".
                        for (Object o : adapter.getDatas()) {
                            ((Address) o).setIs_default("0");
                        }
                        address.setIs_default("1");
                        EventBus.getDefault().post(new MessageEvent("DEFAULT", address));
                    }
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
                // Re-binds on every outcome, so a deleted row or the new default shows as soon as
                // the request ends.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Same reset as onRefresh, but with no refresh layout to finish because no pull animation
        // is running.
        if ("address_refresh".equals(event.getMessage())) {
            page = 1;
            isRefresh = true;
            refreshView.setEnableLoadMore(true);
            initData(null);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page already holds the next page to fetch; isRefresh false makes onFinished end the
        // load-more animation.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restart at page 1 and re-enable load-more, which an empty page may have turned off.
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in afterCreate; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
