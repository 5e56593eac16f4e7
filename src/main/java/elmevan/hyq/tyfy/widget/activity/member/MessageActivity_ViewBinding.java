/*
 * Fills MessageActivity's view fields from a root view and wires four of them (btn_left,
 * ll_notice, ll_kefu and ll_assets) to its single onViewClicked handler, which must tell them
 * apart by id. Those four are found once, cast to their field's type and also given a listener,
 * while the rest are plain typed lookups. unbind reverses both, nulling every field and detaching
 * the four listeners so the views stop calling into the activity.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * Binds MessageActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class MessageActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as spent.
     */
    private MessageActivity target;

    /**
     * Each of these four holds a clickable view only so unbind can remove its listener.
     */
    private View viewBtnLeft;
    private View viewLlNotice;
    private View viewLlKefu;
    private View viewLlAssets;

    public MessageActivity_ViewBinding(MessageActivity target) {
        // Searches the activity window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found untyped first so the same view can be cast into the field and
        // also given the listener; the description string names both uses in the error if the view
        // is missing.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        // castView throws an exception naming the field if the view is not a TextView.
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        // Debouncing keeps a rapid double tap from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
        target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", RelativeLayout.class);
        viewLlNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
        target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", RelativeLayout.class);
        viewLlKefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_assets, "field 'llAssets' and method 'onViewClicked'");
        target.llAssets = Utils.castView(view, R.id.ll_assets, "field 'llAssets'", RelativeLayout.class);
        viewLlAssets = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAssets = Utils.findRequiredViewAsType(source, R.id.tv_assets, "field 'tvAssets'", TextView.class);
        // unread1 to unread3 are typed lookups only and take no clicks.
        target.unread1 = Utils.findRequiredViewAsType(source, R.id.unread1, "field 'unread1'", TextView.class);
        target.unread2 = Utils.findRequiredViewAsType(source, R.id.unread2, "field 'unread2'", TextView.class);
        target.unread3 = Utils.findRequiredViewAsType(source, R.id.unread3, "field 'unread3'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind is refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.llNotice = null;
        target.tvNotice = null;
        target.llKefu = null;
        target.tvKefu = null;
        target.llAssets = null;
        target.tvAssets = null;
        target.unread1 = null;
        target.unread2 = null;
        target.unread3 = null;

        // The held views are still reachable through these private fields after the target's
        // fields are nulled, so their listeners can be removed here.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewLlNotice.setOnClickListener(null);
        viewLlNotice = null;
        viewLlKefu.setOnClickListener(null);
        viewLlKefu = null;
        viewLlAssets.setOnClickListener(null);
        viewLlAssets = null;
    }
}
