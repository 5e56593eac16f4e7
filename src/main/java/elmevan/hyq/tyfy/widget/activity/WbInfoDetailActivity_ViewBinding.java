/*
 * Looks up the title bar views, the WebView and the share button for WbInfoDetailActivity. Clicks
 * on the back and share buttons go to its onViewClicked. unbind nulls those fields and removes
 * both listeners, and it may run only once per binding.
 */
package elmevan.hyq.tyfy.widget.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * Binds WbInfoDetailActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class WbInfoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private WbInfoDetailActivity target;

    /**
     * Kept so unbind can detach the back button's listener after the activity's field is nulled.
     * viewBtnShare does the same for the share button.
     */
    private View viewBtnLeft;
    private View viewBtnShare;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     */
    public WbInfoDetailActivity_ViewBinding(WbInfoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WbInfoDetailActivity_ViewBinding(final WbInfoDetailActivity target, View source) {
        this.target = target;

        View view;
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Fetched as a plain View and then cast, so one lookup serves both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        // btnShare is cast to Button, unlike the TextView back button, so a layout that changes
        // its type fails at this cast.
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
        viewBtnShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WbInfoDetailActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRight = null;
        target.tvRight = null;
        target.btnLeft = null;
        target.tvTitle = null;
        target.webview = null;
        target.btnShare = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity reachable.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewBtnShare.setOnClickListener(null);
        viewBtnShare = null;
    }
}
