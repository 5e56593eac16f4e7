/*
 * Lists the rewards the server returns for the stored token and lets the user claim one to a
 * chosen delivery address. afterCreate sets up the adapter and calls initData, which refills the
 * adapter's list from the jiang_list reply. The address comes back from AddressListActivity
 * through onActivityResult under request code 200 and is kept in the address field. onItemClick
 * needs that field set, asks for confirmation, then posts jiang_submit with the reward's itemid
 * and the address's address_id. On status "1" it calls initData again, and every request shows the
 * MSSLoader spinner and stops it in onFinished.
 */
package elmevan.hyq.tyfy.widget.activity.other;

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
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.health.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.model.member.Address;
import elmevan.hyq.tyfy.model.other.Reward;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.member.AddressListActivity;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 领取奖励: the rewards of jiang_list (itemid, title, jiangli, renwu, price) as RewardDelagate
 * rows, whose button opens the reward's detail. ll_address picks the delivery address
 * (AddressListActivity TYPE "choose"); a tap on a row claims that reward to it (jiang_submit).
 */
public class ReceiveRewardActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the shown rows; its getDatas() list is the one initData replaces and onItemClick
     * indexes by position.
     */
    CommonsAdapter adapter;
    /**
     * Null until an address comes back from the chooser; while it is null, a tap on a row only
     * shows a prompt.
     */
    Address address;
    /**
     * Rebuilt from the stored token on every initData call.
     */
    RequestParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_reward;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("领取奖励");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonsAdapter<>(this, new ArrayList<Reward>(), "1");
        recyclerView.setAdapter(adapter);
        // Row taps go to onItemClick below; long presses are declined by onItemLongClick.
        adapter.setOnItemClickListener(this);
        // The adapter starts empty, so no rows show until this first reply arrives.
        initData();
    }

    private void initData() {
        MSSLoader.showLoading(this);
        params = ConstantUtil.getjiang_listParams(PreUtil.getString(this, Constant.TOKEN, ""));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("奖励列表", result.toString());
                // Any status other than "1" counts as failure: the server's msg is shown and the
                // current rows stay as they were.
                if (!"1".equals(result.optString("status"))) {
                    Toast.makeText(ReceiveRewardActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                    return;
                }
                org.json.JSONArray data = result.optJSONArray("data");
                // A missing data array gives an empty list, which clears the rows below instead of
                // failing.
                List<Reward> list = data == null ? new ArrayList<Reward>() : JSON.parseArray(data.toString(), Reward.class);
                for (Reward reward : list) {
                    // Every row gets the same local placeholder image, overwriting whatever the
                    // parse set.
                    reward.setImg(R.mipmap.pictures_no);
                }
                // The adapter's own list is cleared and refilled in place, so a reload after a
                // claim replaces the rows instead of appending to them.
                adapter.getDatas().clear();
                adapter.getDatas().addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; the rows stay as they were, and the spinner is stopped
                // in onFinished.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the spinner is closed whatever the
                // outcome.
                MSSLoader.stopLoading();
            }
        });
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // A claim needs a delivery address first; without one the tap ends with a prompt and sends
        // no request.
        if (address == null) {
            Toast.makeText(this, "请先选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // Declared final so the dialog listener can read it; position indexes the same list that
        // initData fills.
        final Reward reward = (Reward) adapter.getDatas().get(position);
        new AlertDialog.Builder(this).setTitle("领取奖励").setMessage("将“" + reward.getTitle() + "”寄往所选地址？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MSSLoader.showLoading(ReceiveRewardActivity.this);
                        // Sends the token, the reward's itemid and the chosen address_id; address
                        // is read at the moment OK is pressed.
                        x.http().post(ConstantUtil.getjiang_submitParams(PreUtil.getString(ReceiveRewardActivity.this, Constant.TOKEN, ""),
                                reward.getItemid(), address.getAddress_id()), new Callback.CommonCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                Logger.e("领取奖励", result.toString());
                                // The server's msg is shown for both outcomes; only status "1"
                                // reloads the list, so the claimed reward's new state appears.
                                Toast.makeText(ReceiveRewardActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                if ("1".equals(result.optString("status"))) {
                                    initData();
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
                            }
                        });
                    }
                }).show();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 200 (the chooser started from ll_address) with RESULT_OK
        // replaces the address; a cancelled chooser keeps the previous one.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            address = (Address) data.getSerializableExtra(Constant.RECORD);
            // The first line is the receiver and the phone number, separated by two spaces. The
            // second line is pcd and address joined with nothing between them.
            tvAddress.setText(address.getReceiver() + "  " + address.getReceiver_phone() + "\n" + address.getPcd() + address.getAddress());
        }
    }

    @OnClick({R.id.btn_left, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_address:
                // Opens the address list in its "choose" mode with request code 200, which
                // onActivityResult matches.
                startActivityForResult(new Intent(ReceiveRewardActivity.this, AddressListActivity.class).putExtra(Constant.TYPE, "choose"), 200);
                break;
        }
    }
}
