/*
 * Shows the user's pending friend requests as a paged list with pull-to-refresh and load-more, and
 * lets each request be accepted or refused after a confirmation dialog. afterCreate builds the
 * list and adapter, then initData posts the token and the current page. The shared fields page and
 * isRefresh decide whether results replace or extend the rows, and which refresh-layout animation
 * to end. Button taps in rows arrive in onClick, pass through showDialog to agreeRefuse, and a
 * successful answer triggers a fresh reload from page 1 plus a "Friend" EventBus message.
 */
package elmevan.hyq.tyfy.health.activity.love;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import elmevan.hyq.tyfy.health.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.model.health.FriendRequest;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @desc 健康-好友申请列表
 */

public class FriendRequestActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener, OnClickListener {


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
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    //    无数据
    @BindView(R.id.no_data)
    TextView noData;
    private LinearLayoutManager manager;
    private List<FriendRequest> requestList;
    private CommonsAdapter adapter;
    /**
     * Next page to request: starts at 1, advances after each successful load and is reset to 1 by
     * onRefresh.
     */
    int page = 1;
    /**
     * Tells onFinished whether to end the refresh or the load-more animation; it starts true so
     * the first load is ended as a refresh.
     */
    boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_friend_request;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        requestList = new ArrayList<>();
        // Passing this as the click callback routes the agree and refuse buttons in each row to
        // onClick(View, int).
        adapter = new CommonsAdapter<>(context, requestList, this, "请求");
        recyclerView.setAdapter(adapter);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(this);

        btnLeft.setText("接受好友");

        // The spinner shown here is stopped in initData's onFinished.
        MSSLoader.showLoading(context);
        initData(smartrefresh);
    }


    private void initData(RefreshLayout refreshLayout) {
        // Sends the stored token, or "0" if none is saved, together with the current page number.
        RequestParams params = ConstantUtil.watch_friend_apply_listParams(PreUtil.getString(context, Constant.TOKEN, "0"), page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("好友申请列表", result.toString());
                String status = result.optString("status");
                switch (status) {
                    case "1":
                        JSONArray data = result.optJSONArray("data");
                        // requestList is replaced by each parsed page, while the shown rows are
                        // read and changed through adapter.getDatas().
                        requestList = JSON.parseArray(data.toString(), FriendRequest.class);
                        // Page 1 replaces every row and later pages append; for example, a refresh
                        // loads 10 rows and sets page to 2, and the next load-more appends page
                        // 2's rows.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(requestList);
                        } else {
                            adapter.getDatas().addAll(requestList);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns load-more off, and only onRefresh turns it back on.
                        if (requestList.isEmpty()) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        if (adapter.getDatas().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                        }
                        // The page advances even when the returned page was empty.
                        ++page;
                        break;
                    default:
                        // Any status other than "1" only shows the server's message and leaves
                        // page unchanged.
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
                // onFinished runs after success, error or cancellation, so the spinner and the
                // matching animation are always ended.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                Logger.e("参数", params.toString());
            }
        });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page is not reset here, so the request asks for the page after the last one loaded.
        isRefresh = false;
        initData(refreshlayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restart from page 1 and re-enable load-more, which an earlier empty page may have
        // disabled.
        page = 1;
        isRefresh = true;
        smartrefresh.setEnableLoadMore(true);//重新启用加载更多
        initData(refreshlayout);
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onClick(View view, int position) {
        // position indexes the adapter's rows, the same list initData fills.
        FriendRequest item = (FriendRequest) adapter.getDatas().get(position);
        switch (view.getId()) {
            case R.id.tv_refuse:
                // Status "1" means refuse and "2" means agree; both are sent with the requester's
                // uid as a string.
                showDialog("是否拒绝他加您为好友？", item.getUid() + "", "1");
                break;
            case R.id.tv_agree:
                showDialog("是否同意他加您为好友？", item.getUid() + "", "2");
                break;
        }
    }

    private void showDialog(String msg, String pid, String status) {
        new AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The request is sent only after the user confirms; the cancel button just
                        // closes the dialog.
                        agreeRefuse(pid, status);
                    }
                })
                .show();
    }

    private void agreeRefuse(String uid, String status) {
        MSSLoader.showLoading(context);
        RequestParams params = ConstantUtil.watch_friend_addParams(PreUtil.getString(context, Constant.TOKEN, "0"), uid, status);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("处理好友申请", result.toString());
                // This local status hides the method's status parameter inside the callback.
                String status = result.optString("status");
                // The server's message is shown for every status, including failures.
                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (status) {
                    case "1":
                        // autoRefresh calls onRefresh, which reloads from page 1 so the list
                        // matches the server after the answer; the "Friend" event lets other
                        // subscribers update.
                        smartrefresh.autoRefresh();
                        EventBus.getDefault().post(new MessageEvent("Friend"));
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
                // Stops the spinner shown at the start of agreeRefuse, whatever the outcome.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }
}
