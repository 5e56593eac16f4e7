/*
 * Shows the user's friend list in pages, with pull-to-refresh and load-more. autoRefresh in
 * afterCreate calls onRefresh, which resets to page 1 and calls initData. onLoadMore reuses the
 * page counter that initData advances after each successful response. The page, isRefresh and the
 * adapter's data list are shared by these paths and by the "Friend" event, which reloads page 1
 * without a refresh layout. A long press opens a confirm popup whose confirm deletes that friend
 * and triggers autoRefresh again. EventBus registration in afterCreate is paired with
 * unregistration in onDestroy.
 */
package elmevan.hyq.tyfy.health.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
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
import elmevan.hyq.tyfy.base.BaseFragment;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.activity.love.AddFriendActivity;
import elmevan.hyq.tyfy.health.activity.love.ChangeRemarkActivity;
import elmevan.hyq.tyfy.health.activity.love.FriendActivity;
import elmevan.hyq.tyfy.health.activity.love.FriendRequestActivity;
import elmevan.hyq.tyfy.health.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.health.view.OneCenterPopwindow;
import elmevan.hyq.tyfy.model.health.Friend;
import elmevan.hyq.tyfy.model.member.Music;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoveFragment extends BaseFragment implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener, OnClickListener {

    @BindView(R.id.back)
    Button back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_new_friend)
    LinearLayout llNewFriend;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.no_data)
    ImageView noData;
    private LinearLayoutManager manager;

    /**
     * Replaced on every long press by getPopuWindow; the listener it sets reaches the current
     * instance through this field.
     */
    private OneCenterPopwindow popwindow;

    private CommonsAdapter adapter;
    /**
     * After the first response this holds only the latest page's parsed rows; the rows on screen
     * come from adapter.getDatas().
     */
    List<Friend> list;
    /**
     * True for a pull refresh and false for load-more; initData reads it when a request starts.
     */
    boolean isRefresh = true;
    /**
     * The next page to fetch, starting at 1; it is advanced only after a status "1" response and
     * reset to 1 by onRefresh and the "Friend" event.
     */
    int page = 1;

    public LoveFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_fragment_love;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Registration must happen before any "Friend" event can reach onEventMainThread;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        refreshView.setOnRefreshLoadMoreListener(this);

        list = new ArrayList<>();
        adapter = new CommonsAdapter<Friend>(context, list,this,"好友");

        recyclerView.setAdapter(adapter);
        // autoRefresh makes the layout call onRefresh, which performs the first page 1 load.
        refreshView.autoRefresh();
        adapter.setOnItemClickListener(this);
    }

    /**
     * Only the "Friend" message is handled. It reloads from page 1 and re-enables load-more. It
     * passes a null layout, so onFinished stops no refresh indicator.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String msg = event.getMessage();
        switch (msg) {
            case "Friend":
                page = 1;
                isRefresh = true;
                refreshView.setEnableLoadMore(true);
                initData(null);

                break;
            default:
                break;
        }
    }

    @OnClick({R.id.back, R.id.ll_new_friend, R.id.right_img})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back:
                // The back button only posts "backHome" for another subscriber to act on; this
                // fragment does not close itself.
                EventBus.getDefault().post(new MessageEvent("backHome"));

                break;
            case R.id.right_img://添加好友
                startActivity(new Intent(context, AddFriendActivity.class));
                break;
            case R.id.ll_new_friend://好友申请
                startActivity(new Intent(context, FriendRequestActivity.class));
                break;
        }
    }


    private void initData(RefreshLayout refreshLayout) {
        // Copied into a final local because the callback runs later, and a pull started before
        // then may change isRefresh.
        final boolean refreshing = isRefresh;
        // When no token is stored, "0" is sent in its place.
        RequestParams params = ConstantUtil.watch_friend_listParams(PreUtil.getString(context, Constant.TOKEN, "0"), page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Logger.e("好友列表", jsonObject.toString());
                String status = jsonObject.optString("status");
                switch (status) {
                    case "1":
                        // The pending-request badge shows the apply count unless it is blank per
                        // isSpace or equals "0". For example, "3" shows a badge reading 3.
                        if (!ActivityUtil.isSpace(jsonObject.optJSONObject("data").optString("apply")) && !jsonObject.optJSONObject("data").optString("apply").equals("0")) {
                            number.setVisibility(View.VISIBLE);
                            number.setText(jsonObject.optJSONObject("data").optString("apply"));
                        } else {
                            number.setVisibility(View.GONE);
                        }
                        list = JSON.parseArray(jsonObject.optJSONObject("data").optJSONArray("list").toString(), Friend.class);
                        // Page 1 replaces the adapter's rows and later pages append to them. For
                        // example, 10 rows then 10 more gives 20, and a refresh goes back to the
                        // newest 10.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        } else {
                            adapter.getDatas().addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns off load-more; only onRefresh or the "Friend" event
                        // turns it back on.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        // The empty-state image depends on the total row count, not on this page,
                        // so an empty page 3 keeps the list visible.
                        if (adapter.getDatas().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);

                        }
                        // The counter advances even after an empty page. A failed or non-"1"
                        // response leaves it unchanged, so the next load-more asks for the same
                        // page.
                        page++;
                        break;
                    default:
                        // Any status other than "1" only shows the server's msg; the list and page
                        // are left as they are.
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", throwable.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // onFinished follows success, error and cancel alike, so the dialog and indicators
                // are always released here.
                dismissProgressDialog();
                // reloads triggered by events pass no refresh layout
                if (refreshLayout != null) {
                    // isRefresh, as it was when this request started, picks the indicator to stop.
                    // onRefresh sets it true and onLoadMore sets it false.
                    if (refreshing) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                Logger.e("参数", params.toString());

            }
        });
    }

    /**
     * page is not changed here; it already points past the last page that loaded.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        initData(refreshLayout);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        // Load-more is re-enabled because an earlier empty page may have turned it off.
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes the adapter's rows, so it must match the list as last notified.
        startActivity(new Intent(context, FriendActivity.class).putExtra("uid", ((Friend) adapter.getDatas().get(position)).getUid()));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

        // The popup is anchored on the title view and shows the title's text. Only the friend's
        // uid travels on to deleteFriend.
        getPopuWindow("提示", "是否删除？", title, ((Friend) adapter.getDatas().get(position)).getUid());

        // Returning true consumes the long press, so it does not also count as an item click.
        return true;
    }

    /**
     * Called back by CommonsAdapter for clicks inside a row; i is that row's position in the
     * adapter data.
     */
    @Override
    public void onClick(View view, int i) {
        switch (view.getId()) {
            case R.id.iv_edit:
                //修改备注
                startActivity(new Intent(context, ChangeRemarkActivity.class).putExtra("uid", ((Friend) adapter.getDatas().get(i)).getUid()).putExtra("name", ((Friend) adapter.getDatas().get(i)).getUser_name()));

                break;
        }
    }



    /**
     * The popup gets an empty Music list and is used only as a yes/no prompt showing t and value.
     * Confirm dismisses it, then deletes uid; cancel only dismisses it.
     */
    private void getPopuWindow(String t, String value, TextView view, String uid) {
        ArrayList<Music> addresslist = new ArrayList<>();

        popwindow = new OneCenterPopwindow(context, addresslist, view.getText().toString());
        popwindow.setAnimationStyle(R.style.PopupWindow);
        popwindow.setAddress(view.getText().toString());
        popwindow.setTitle(t, value);
        popwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popwindow.setAddresskListener(new OneCenterPopwindow.OnGroupCListener() {
            @Override
            public void onConfirm(int i) {
                popwindow.dismiss();
                //删除好友
                deleteFriend(uid);
            }

            @Override
            public void onCancle() {
                popwindow.dismiss();
            }
        });
    }

    /**
     * 删除好友
     */
    private void deleteFriend(String uid) {
        MSSLoader.showLoading(context);
        RequestParams params = ConstantUtil.watch_friend_delParams(PreUtil.getString(context, Constant.TOKEN, "0"), uid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Logger.e("处理好友申请", jsonObject.toString());
                String status = jsonObject.optString("status");
                Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (status) {
                    case "1":
                        refreshView.autoRefresh();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", throwable.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // The loading indicator is stopped after every outcome, including errors.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in afterCreate; without it EventBus would keep delivering to,
        // and holding, a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
