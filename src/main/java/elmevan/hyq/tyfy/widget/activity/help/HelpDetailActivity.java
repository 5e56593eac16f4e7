/*
 * Shows one help or news article. getIntentValue reads the item id and category code from the
 * intent and sets the title and share icon. afterCreate then posts the id to fetch the title, time
 * and view count, and loads the article body into a WebView from a URL built from the id. The
 * share icon opens a share panel limited to the two WEIXIN targets, with a link built from the id.
 * Activity results are forwarded to UMShareAPI so the share listener can be told the outcome.
 */
package elmevan.hyq.tyfy.widget.activity.help;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HelpDetailActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.tv_detail_look)
    TextView tvDetailLook;
    @BindView(R.id.wb_content)
    WebView wbContent;
    UMImage image;
    /**
     * Reports each share outcome with a toast; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(HelpDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The platform enum's text is placed in the message; the throwable is logged only when
            // present.
            Toast.makeText(HelpDetailActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HelpDetailActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Read from the intent in getIntentValue and used by the detail request, the WebView URL and
     * the share link.
     */
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void getIntentValue() {
        id = getIntent().getStringExtra(Constant.ID);
        // The codes "13" to "16", which the list screen sends, show the share icon and hide
        // tvRight. "0" shows the icon but leaves tvRight as it is. "1" to "3" and any other value
        // only set a title.
        String type = getIntent().getStringExtra(Constant.TYPE);
        switch (type) {
            case "1":
                tvTitle.setText("经典素材");
                break;
            case "2":
                tvTitle.setText("客户反馈");
                break;
            case "3":
                tvTitle.setText("系统公告");
                break;
            case "13":
                tvTitle.setText("数码电子");
                ivRight.setImageResource(R.mipmap.share_b);
                ivRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                break;
            case "14":
                tvTitle.setText("药食同源");
                ivRight.setImageResource(R.mipmap.share_b);
                ivRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                break;
            case "15":
                tvTitle.setText("系统操作");
                ivRight.setImageResource(R.mipmap.share_b);
                ivRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                break;
            case "16":
                tvTitle.setText("医学仪器");
                ivRight.setImageResource(R.mipmap.share_b);
                ivRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                break;
            case "0":
                tvTitle.setText("详情");
                ivRight.setImageResource(R.mipmap.share_b);
                ivRight.setVisibility(View.VISIBLE);
                break;
            default:
                tvTitle.setText("详情");
                break;
        }

        Logger.e("标题", getIntent().getStringExtra(Constant.TYPE));
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The loader is stopped in onFinished, which runs after both success and error.
        MSSLoader.showLoading(this);
        org.xutils.http.RequestParams params = ConstantUtil.get_api_indexAnnounceParams(id);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Logger.e("资讯详情", jsonObject.toString());
                switch (jsonObject.optString("status")) {
                    case "1":
                        // Only the title, time and view count come from this response; the body is
                        // fetched separately below.
                        JSONObject jsonOb = jsonObject.optJSONObject("data");
                        tvDetailTitle.setText(jsonOb.optString("title"));
                        tvDetailTime.setText("时间:" + ActivityUtil.timeStampTpDateAndTime(jsonOb.optString("addtime")));
                        tvDetailLook.setText("浏览次数:" + jsonOb.optString("hits"));
                        // The body is a server page addressed by the item id and is loaded only
                        // after a status "1" response.
                        wbContent.loadUrl(Constant.BASE_URL + "/member/news_show.php?itemid=" + id);
                        break;
                    default:
                        // Any other status shows the server's msg text.
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Errors only log and toast; the views keep their layout contents.
                Logger.e("失败", "" + throwable.getMessage());
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish the flow and call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_right:
                // The link differs from the WebView page path. Both title and description take
                // whatever tvDetailTitle shows at tap time, which the detail response sets only on
                // success.
                UMWeb web = new UMWeb(Constant.BASE_URL + "/member/announce.php?itemid=" + id);
                web.setTitle(tvDetailTitle.getText().toString());
                web.setDescription(tvDetailTitle.getText().toString());
                new ShareAction(HelpDetailActivity.this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .open();
                break;
        }
    }
}
