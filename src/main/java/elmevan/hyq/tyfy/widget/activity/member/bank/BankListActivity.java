/*
 * Shows the signed-in user's bank cards in a RecyclerView and lets the user delete a card, mark
 * one as default or add a new one. When opened with the title 选择银行卡 (choose bank card), it instead
 * lets the user pick a card to return to the caller. initData posts the token-based list request
 * and fills the adapter's rows, and it runs again whenever a bank_refresh MessageEvent arrives
 * through EventBus, which is registered in afterCreate and unregistered in onDestroy. Row buttons
 * call back into onClick with the row position; each action posts its own request, shows the
 * server's message and, on status 1, updates the adapter in place.
 */
package elmevan.hyq.tyfy.widget.activity.member.bank;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.member.BankCard;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.member.WithdrawPswdActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 银行卡列表
 */
public class BankListActivity extends BaseActivity implements OnClickListener {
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
    @BindView(R.id.btn_add)
    TextView btnAdd;

    /**
     * Read from the intent's TITLE extra; afterCreate compares it with the choose-card title to
     * decide whether tapping a row returns a result.
     */
    String title;
    LinearLayoutManager manager;
    CommonsAdapter adapter;
    /**
     * initData reassigns this field to each parsed response and copies its rows into
     * adapter.getDatas(), which every handler reads and edits.
     */
    List<BankCard> list;

    boolean isRefresh = true;
    /**
     * Chooses in initData between replacing the adapter's rows (page 1) and appending to them.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void getIntentValue() {
        title = getIntent().getStringExtra(Constant.TITLE);
        tvTitle.setText(title);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Registered before the first load, so a bank_refresh event posted while this screen is
        // alive triggers a reload; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        list=new ArrayList<>();
        // The adapter receives this activity as its OnClickListener, which is how taps on a row's
        // buttons reach onClick with a position.
        adapter=new CommonsAdapter<>(this,list,this);
        recyclerView.setAdapter(adapter);

        // Stopped in initData's onFinished.
        MSSLoader.showLoading(this);

        //选择银行卡列表跳转后点击Item事件
        if(title.equals("选择银行卡")){
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent=new Intent();
                    BankCard bankCard=(BankCard)adapter.getDatas().get(position);
                    intent.putExtra(Constant.ID,bankCard.getItemid());
                    intent.putExtra("bank",bankCard.getBank());
                    intent.putExtra("cardNo",bankCard.getAccount());
                    // -1 is Activity.RESULT_OK. The caller receives the card's itemid under
                    // Constant.ID, plus its bank and account number, and then this screen closes.
                    setResult(-1,intent);
                    AppManager.getAppManager().finishActivity();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }

        initData();
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String msg = event.getMessage();
        // Any message other than bank_refresh is ignored.
        switch (msg){
            case "bank_refresh":
                initData();
                break;
        }
    }

    @OnClick({R.id.btn_left, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_add:
                //判断是否有支付密码
                if(PreUtil.getString(this, Constant.PAYPASSWORD,"").equals("1")){
                    startActivity(new Intent(this,WithdrawPswdActivity.class).putExtra(Constant.TITLE,"设置支付密码"));
                    Toast.makeText(this, "您未设置支付密码,请先设置支付密码", Toast.LENGTH_SHORT).show();
                }else{
                    startActivity(new Intent(this,NewAddBankActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //银行卡列表
    private void initData() {
        // The token falls back to "0" when none is stored; the request is posted and the result
        // arrives on the callback below.
        final RequestParams params = ConstantUtil.get_api_my_bank_listParams(PreUtil.getString(this,Constant.TOKEN,"0"));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("首页结果",result.toString());
                // Status 1 carries the card array in data. Status -1 sends the user to add a card
                // and closes this list. Any other status only shows the server's msg.
                switch (result.optString("status")){
                    case "1":
                        //银行卡列表
                        list = JSON.parseArray(result.optJSONArray("data").toString(), BankCard.class);
                        // On page 1 the displayed rows are cleared first, so a bank_refresh reload
                        // replaces the list instead of duplicating it; any other page appends.
                        if(page==1){
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        }else{
                            adapter.getDatas().addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case "-1":
                        Toast.makeText(BankListActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        //跳转到添加银行卡页面
                        startActivity(new Intent(BankListActivity.this,NewAddBankActivity.class));
                        AppManager.getAppManager().finishActivity();
                        break;
                    default:
                        Toast.makeText(BankListActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
                // onFinished runs after onSuccess, onError or onCancelled, so the loader is
                // stopped whatever the outcome.
                MSSLoader.stopLoading();
                Logger.e("参数",params.toString());
            }
        });
    }

    @Override
    public void onClick(View view, final int postion) {
        //列表点击事件
        final BankCard card=(BankCard)adapter.getDatas().get(postion);
        switch (view.getId()){
            case R.id.tv_delete://删除按钮
                new AlertDialog.Builder(this)
                        .setTitle("提示").setMessage("是否删除当前银行卡").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MSSLoader.showLoading(BankListActivity.this);
                        // The request is sent only after the user confirms; cancelling just
                        // dismisses the dialog.
                        final RequestParams params = ConstantUtil.get_api_my_account_delParams(PreUtil.getString(BankListActivity.this,Constant.TOKEN,"0"),card.getItemid());
                        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                Logger.e("删除银行卡结果",result.toString());
                                String status=result.optString("status");
                                // The server's msg is shown whatever the status; only status 1
                                // changes the list.
                                Toast.makeText(BankListActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                switch (status){
                                    case "1":
                                        //刷新数据
                                        adapter.getDatas().remove(postion);
                                        adapter.notifyDataSetChanged();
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
                                Logger.e("参数",params.toString());
                            }
                        });
                    }
                }).show();
                break;
            case R.id.tv_default://设为默认按钮
                MSSLoader.showLoading(BankListActivity.this);
                final RequestParams params = ConstantUtil.get_api_my_account_defaultParams(PreUtil.getString(BankListActivity.this,Constant.TOKEN,"0"),card.getItemid());
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("设置默认银行卡结果",result.toString());
                        String status=result.optString("status");
                        Toast.makeText(BankListActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        switch (status){
                            case "1":
                                //刷新数据
                                for(int i=0;i<adapter.getItemCount();i++){
                                    BankCard bankCard=(BankCard)adapter.getDatas().get(i);
                                    if(bankCard.getIs_default().equals("1")){
                                        bankCard.setIs_default("0");
                                        break;
                                    }
                                }
                                card.setIs_default("1");
                                adapter.notifyDataSetChanged();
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
                        Logger.e("参数",params.toString());
                    }
                });
                break;
        }
    }
}
