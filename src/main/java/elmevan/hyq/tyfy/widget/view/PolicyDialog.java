/*
 * Shows a policy-consent dialog whose notice text has a fixed range turned into a colored link
 * that opens WbInfoDetailActivity with Constant.TYPE set to "20". The agree and disagree buttons
 * return no result directly. Each posts a MessageEvent carrying "agree" or "noAgree" on the
 * default EventBus, and only agree also dismisses the dialog, so a subscriber must decide what
 * happens next.
 */
package elmevan.hyq.tyfy.widget.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.widget.activity.WbInfoDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class PolicyDialog extends AlertDialog implements View.OnClickListener {

    private TextView tvContent,tvAgree,tvNoAgree;
    /**
     * Notice text shown in tvContent. The span offsets in onCreate are character indexes into this
     * exact string, so any edit before or inside the bracketed title must move them too.
     */
    String content = "亲爱的用户，您好,感谢您对星河优选店一直以来的信任！\n" +
            "我们一句最新的监管政策要求更新了星河优选店的《隐私政策和用户协议》，特向您说明如下：\n" +
            "1.为向您提供交易的相关基本功能，我们会收集，使用必要的信息；\n" +
            "2.基于您的明示授权，我们可能会获取您的位置（为您提供附近的店面），设备信息等信息，您有权拒绝或取消授权；\n" +
            "请您务必审慎阅读协议内容并充分理解，如您同意我们的政策内容，请点击同意继续使用本软件。我们会不断完善技术和安全管理，保护您的个人信息。";

    /**
     * Kept so the link span can start the detail activity from the dialog's own context.
     */
    Context context;
    SpannableStringBuilder style;
    ClickableSpan clickableSpan;

    public PolicyDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_policy);
        style = new SpannableStringBuilder(content);

        tvContent = findViewById(R.id.tv_content);
        tvAgree = findViewById(R.id.tv_agree);
        tvNoAgree = findViewById(R.id.tv_no_agree);
        tvNoAgree.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        // Created on each onCreate. Tapping works only because LinkMovementMethod is set on
        // tvContent below.
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, WbInfoDetailActivity.class).putExtra(Constant.TYPE, "20"));
            }
        };
        // 49..60 covers the 《隐私政策和用户协议》 title in the text
        style.setSpan(clickableSpan, 49, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers the same range as the link and gives it the #009ad6 color. INCLUSIVE_INCLUSIVE
        // makes text inserted at either edge take the color, unlike the exclusive link span.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#009ad6"));
        style.setSpan(colorSpan, 49, 60, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(style);
        // Without this movement method the TextView would not route touches to the ClickableSpan.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(style);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; only the two button ids are handled, and any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_agree:
                dismiss();
                EventBus.getDefault().post(new MessageEvent("agree"));
                break;
            case R.id.tv_no_agree:
                // Posts the refusal without dismissing, so the dialog stays visible for the
                // subscriber to handle.
                EventBus.getDefault().post(new MessageEvent("noAgree"));

                break;
        }
    }
}
