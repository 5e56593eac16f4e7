/*
 * Shows the user's business card and keeps it current. afterCreate registers with EventBus and
 * makes the first load. Each load posts the token, shows a loading overlay, and on status "1"
 * fills the name, phone, WeChat, note and head image. A later "card_refresh" event repeats the
 * same load, and onDestroy unregisters from the bus.
 */
package elmevan.hyq.tyfy.widget.activity.member.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 电子名片: the user's card from my_card (data.nicename, mobile, wechat, note, head_url), with ways
 * to design it (DesignCardActivity) and to view it as others do (LookCardActivity). Reloads on
 * "card_refresh".
 */
public class MyBusinessCardActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_business_card;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("我的名片");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Registers before the first load so a refresh event arriving while the card is loading is
        // still received.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * Called once at start and again for each refresh event. Every call opens its own overlay,
     * which onFinished closes.
     */
    private void initData() {
        MSSLoader.showLoading(this);
        x.http().post(ConstantUtil.get_api_my_cardParams(PreUtil.getString(this, Constant.TOKEN, "")), new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("我的名片", result.toString());
                // On a refusal the server's msg is shown and the fields keep whatever they showed
                // before.
                if (!"1".equals(result.optString("status"))) {
                    Toast.makeText(MyBusinessCardActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject data = result.optJSONObject("data");
                // optString turns missing keys into empty strings, so absent fields render as just
                // their labels.
                tvName.setText(data.optString("nicename"));
                tvPhone.setText("电话：" + data.optString("mobile"));
                tvWechat.setText("微信：" + data.optString("wechat"));
                tvNote.setText(data.optString("note"));
                String head = data.optString("head_url");
                // A blank head_url skips Glide, leaving ivHead with whatever image it already had.
                if (!ActivityUtil.isSpace(head)) {
                    if (!(head.startsWith("http://") || head.startsWith("https://"))) {
                        // Relative paths are joined to Constant.BASE_URL, with a leading ".."
                        // dropped first. "../upload/a.jpg" becomes BASE_URL + "/upload/a.jpg", and
                        // "upload/a.jpg" becomes BASE_URL + "upload/a.jpg".
                        head = Constant.BASE_URL + (head.startsWith("..") ? head.substring(2) : head);
                    }
                    // If the image fails to load, default_head is shown instead.
                    Glide.with(MyBusinessCardActivity.this).load(head).apply(new RequestOptions().error(R.mipmap.default_head)).into(ivHead);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only logged. A failed load leaves the fields as they were, with no message to
                // the user.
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

    @OnClick({R.id.btn_left, R.id.btn_design, R.id.btn_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_design:
                startActivity(new Intent(this, DesignCardActivity.class));
                break;
            case R.id.btn_look:
                startActivity(new Intent(this, LookCardActivity.class));
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Only the "card_refresh" message reloads the card; other MessageEvents are ignored.
        if ("card_refresh".equals(event.getMessage())) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to this destroyed activity. This pairs
        // with the register call in afterCreate.
        EventBus.getDefault().unregister(this);
    }
}
