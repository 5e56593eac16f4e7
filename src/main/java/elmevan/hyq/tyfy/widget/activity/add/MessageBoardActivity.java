/*
 * Loads the chat by posting talk_list parameters, built from the stored token, through xUtils.
 * Sending posts talk_submit parameters; when the server answers status "1", it clears the input
 * and reloads through the same loading path. Both requests treat "1" as success and show the
 * server's msg otherwise, while network errors are only logged. The spinner started in afterCreate
 * or send is stopped in each request's onFinished, which also ends a pull-to-refresh when one
 * started the load.
 */
package elmevan.hyq.tyfy.widget.activity.add;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.Talk;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.MessageAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Customer-service chat: talk_list shows the conversation (own messages right, service replies
 * left), talk_submit sends a message and the list is reloaded. Pull down reloads.
 */
public class MessageBoardActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Its list is replaced wholesale on every successful load, not appended to.
     */
    MessageAdapter adapter;
    /**
     * Overwritten by each initData call and read back in that call's onFinished for logging.
     */
    RequestParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_board;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("客服中心");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The adapter and refresh listener are set before the first load so its result has
        // somewhere to go.
        adapter = new MessageAdapter(this);
        listView.setAdapter(adapter);
        refreshView.setOnRefreshListener(this);
        MSSLoader.showLoading(this);
        initData(null);
    }

    /**
     * refreshLayout is null for the first load and for the reload after a send. Only a pull-down
     * passes the layout, which must then be told the refresh has finished.
     */
    private void initData(final RefreshLayout refreshLayout) {
        params = ConstantUtil.get_talk_listParams(PreUtil.getString(this, Constant.TOKEN, ""), 1);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("客服消息", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        // The data array is reparsed into Talk objects that replace the adapter's
                        // list.
                        adapter.setList(JSON.parseArray(result.optJSONArray("data").toString(), Talk.class));
                        adapter.notifyDataSetChanged();
                        // Jumps to the last item so the newest message is visible after each load.
                        listView.setSelection(adapter.getCount() - 1);
                        break;
                    default:
                        Toast.makeText(MessageBoardActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                Logger.e("参数", params.toString());
            }
        });
    }

    private void send(String message) {
        MSSLoader.showLoading(this);
        // submit is final so onFinished can log the same params that were posted.
        final RequestParams submit = ConstantUtil.get_talk_submitParams(PreUtil.getString(this, Constant.TOKEN, ""), message);
        x.http().post(submit, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("发送消息", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        // The input is cleared only after the server accepts the message, so on
                        // failure the text stays for another try.
                        etMessage.setText("");
                        initData(null);
                        break;
                    default:
                        Toast.makeText(MessageBoardActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
                Logger.e("参数", submit.toString());
            }
        });
    }

    @OnClick({R.id.btn_left, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_send:
                // When ActivityUtil.isSpace accepts the text, a toast asks for content and no
                // request is made.
                if (ActivityUtil.isSpace(etMessage.getText().toString())) {
                    Toast.makeText(this, "请输入留言内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                send(etMessage.getText().toString());
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData(refreshLayout);
    }
}
