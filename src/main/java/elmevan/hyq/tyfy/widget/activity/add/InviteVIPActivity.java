/*
 * Shows the invitation screen and opens a dialog over it as soon as it is created. afterCreate
 * builds that dialog from the pop_invite layout: one button swaps which of its two sections is
 * visible, the other closes the dialog and opens InviteGiftActivity. The dialog is held in a field
 * so onDestroy can close it if it is still showing.
 */
package elmevan.hyq.tyfy.widget.activity.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.widget.view.CustomPopWindow;

public class InviteVIPActivity extends BaseActivity {


    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private CustomPopWindow popup;
    AlertDialog dialog;

    @Override
    protected void getIntentValue() {
        tvTitle.setText("邀请有礼");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initPopup();
    }

    private void initPopup() {
        // Inflated without a parent because the view is handed to the dialog, not added to this
        // activity's layout.
        View v = getLayoutInflater().inflate(R.layout.pop_invite, null);
        final LinearLayout llGet = v.findViewById(R.id.ll_get);
        final LinearLayout llReceive = v.findViewById(R.id.ll_receive);
        TextView tvSubmit = v.findViewById(R.id.tv_submit);
        TextView tvGet = v.findViewById(R.id.tv_get);
        TextView tvMessage = v.findViewById(R.id.tv_message);
        tvMessage.setText("“亲,\n 邀请您体验高校科技产品\n      分享好货大有收货”");
        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llGet.setVisibility(View.VISIBLE);
                llReceive.setVisibility(View.GONE);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned further down, but before show(), so it is set by the time any
                // click can arrive.
                dialog.dismiss();
                startActivity(new Intent(InviteVIPActivity.this, InviteGiftActivity.class));
            }
        });
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(v);
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_vip;
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is closed before super.onDestroy so it does not outlive the
        // window of the destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }


    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

}
