/*
 * Lists the Family records returned by the server and lets the user add, edit or delete them.
 * afterCreate wires the list and the refresh layout and starts the first load; initData fetches
 * the whole list with the stored token and replaces every row. Rows report taps through onClick
 * with their position: edit opens the record's details by item id, while delete asks for
 * confirmation and posts a delete request, removing the row only when the server answers with
 * status "1". Pull-to-refresh and the family_refresh event both reload the full list.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.Family;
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
 * 家庭模式显示
 */
public class FamilyActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnClickListener {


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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;


    LinearLayoutManager manager;

    List<Family> list;
    CommonsAdapter adapter;
    int page = 1;
    /**
     * Chooses which spinner onFinished stops; onRefresh sets it to true and onLoadMore to false.
     */
    boolean isRefresh = true;

    @Override
    protected void getIntentValue() {
        rightImg.setImageResource(R.mipmap.ic_small_add);
        title.setText("家庭模式");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        list = new ArrayList<>();
        // this is passed as the OnClickListener whose onClick(View, int) handles the edit and
        // delete buttons of each row.
        adapter = new CommonsAdapter<Family>(this, list, this);
        recyclerView.setAdapter(adapter);

        swiperefresh.setOnRefreshLoadMoreListener(this);
        // Load-more starts off and no code here turns it on; each request fetches the full list
        // with no page number.
        swiperefresh.setEnableLoadMore(false);

        MSSLoader.showLoading(this);
        // null marks the first load: there is no gesture spinner, so onFinished only hides the
        // loading dialog.
        initData(null);
        // Paired with the unregister in onDestroy; family_refresh events arrive only between the
        // two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family;
    }

    @OnClick({R.id.back, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.right_img:
                //新增添加家庭模式用户
                startActivity(new Intent(this, AddFamilyActivity.class));
                break;
        }
    }

    private void initData(final RefreshLayout refreshLayout) {
        // Unlike the delete request, this token falls back to an empty string when none is stored.
        final RequestParams params = ConstantUtil.get_api_get_familyParams(PreUtil.getString(this, Constant.TOKEN, ""));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("家庭模式结果", result.toString());
                String status = result.optString("status");
                switch (status) {
                    case "1":

                        list = JSON.parseArray(result.optJSONArray("data").toString(), Family.class);
                        // Every successful response replaces all rows, so a refresh never
                        // duplicates entries.
                        adapter.getDatas().clear();
                        adapter.getDatas().addAll(list);

                        adapter.notifyDataSetChanged();

                        break;
                    default:
                        // Any other status shows the server's msg and keeps the current rows.
                        Toast.makeText(FamilyActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
                // Runs once the request ends, whichever callback fired, so the dialog and any
                // spinner are released on failure too.
                MSSLoader.stopLoading();
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                Logger.e("参数", params.toString() + "");
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        initData(refreshLayout);
    }

    @Override
    public void onClick(View v, int postion) {
        // The row is read at click time. The delete request and the removal below both use this
        // captured item.
        final Family data = (Family) adapter.getDatas().get(postion);
        switch (v.getId()) {
            case R.id.tv_edit:
                // The item id is sent under the Constant.ID key.
                startActivity(new Intent(FamilyActivity.this, PersonInfomationActivity.class).putExtra(Constant.ID, data.getItemid()));
                break;
            case R.id.tv_delete:
                // Nothing is deleted until the positive button is pressed; the negative button
                // only closes the dialog.
                new AlertDialog.Builder(FamilyActivity.this)
                        .setTitle("提示")
                        .setMessage("是否删除当前用户")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // The loading dialog covers the delete request and is hidden in its
                        // onFinished.
                        MSSLoader.showLoading(FamilyActivity.this);
                        // This request falls back to token "0" and names the record by its item
                        // id.
                        final RequestParams params = ConstantUtil.del_balanceParams(PreUtil.getString(FamilyActivity.this, Constant.TOKEN, "0"), data.getItemid());
                        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

                            @Override
                            public void onSuccess(JSONObject result) {
                                Logger.e("删除用户结果", result.toString());
                                String status = result.optString("status");
                                // The server's msg is shown for every reply, success or not,
                                // before the status is checked.
                                Toast.makeText(FamilyActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();

                                switch (status) {
                                    case "1":

                                        // This removes the row with the deleted itemid, so it
                                        // still hits the right row after a refresh.
                                        for (int i = 0; i < adapter.getDatas().size(); i++) {
                                            // Comparing through String.valueOf matches ids by
                                            // value whatever type getItemid returns; the break
                                            // stops at the first match, so at most one row is
                                            // removed.
                                            if (String.valueOf(((Family) adapter.getDatas().get(i)).getItemid()).equals(String.valueOf(data.getItemid()))) {
                                                adapter.getDatas().remove(i);
                                                break;
                                            }
                                        }
                                        // The adapter is told to redraw even when no row matched.
                                        adapter.notifyDataSetChanged();

                                        break;
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                // A failed delete only logs, leaving the row in place.
                                Logger.e("失败", ex.getMessage() + "");
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {

                            }

                            @Override
                            public void onFinished() {
                                MSSLoader.stopLoading();
                                Logger.e("参数", params.toString() + "");
                            }
                        });
                    }
                }).show();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String msg = event.getMessage();
        switch (msg) {
            case "family_refresh":
                // 家庭模式刷新
                swiperefresh.autoRefresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
