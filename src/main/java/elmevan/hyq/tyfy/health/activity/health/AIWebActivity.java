/*
 * Shows one page in a WebView. The url, title and type come from the intent, the title becomes the
 * back button's text, and the back button closes the screen.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;

/**
 * @desc 健康-AI诊断说明页：AiDiagnosisActivity 传入 url（站内相对路径）、TITLE 和 TYPE "ai"
 */
public class AIWebActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.webview)
    WebView webview;
    String url = "";
    String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_ai_web;
    }

    @Override
    protected void getIntentValue() {
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra(Constant.TYPE);
        // This works because the base activity binds views before it calls getIntentValue.
        btnLeft.setText(getIntent().getStringExtra(Constant.TITLE));
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // With its own WebViewClient, links the page follows load in this WebView instead of being
        // handed to another app.
        webview.setWebViewClient(new WebViewClient());
        // Type "ai" pages live on the backend under /about/; any other url is loaded as given.
        webview.loadUrl("ai".equals(type) ? Constant.BASE_URL + url : url);
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked(View view) {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    protected void onDestroy() {
        // Must run before super.onDestroy, which unbinds the views and sets webview to null.
        webview.destroy();
        super.onDestroy();
    }
}
