/*
 * Stores framelayout and radioGroup only as fields, and five radio buttons as fields that are also
 * click targets. Each button click reaches MainActivity.onViewClicked with the clicked view, which
 * then has to tell the tabs apart by id. unbind nulls all seven fields, removes the five listeners
 * and may run only once.
 */
package elmevan.hyq.tyfy.widget.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * Binds MainActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * One holder per clickable radio button, so unbind can still detach its listener after the
     * activity's field has been nulled.
     */
    private View viewRbMall;
    private View viewRbVideo;
    private View viewRbMy;
    private View viewRbShopcar;
    private View viewRbHelp;

    public MainActivity_ViewBinding(MainActivity target) {
        // Binds against the window's decor view, so MainActivity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.rb_mall, "field 'rbMall' and method 'onViewClicked'");
        // The cast checks that rb_mall is a RadioButton; another widget type under that id throws.
        target.rbMall = Utils.castView(view, R.id.rb_mall, "field 'rbMall'", RadioButton.class);
        viewRbMall = view;
        // The debounce flag is shared by every such listener. A tap on a second tab before the
        // main thread re-enables clicks is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_video, "field 'rbVideo' and method 'onViewClicked'");
        target.rbVideo = Utils.castView(view, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
        viewRbVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_my, "field 'rbMy' and method 'onViewClicked'");
        target.rbMy = Utils.castView(view, R.id.rb_my, "field 'rbMy'", RadioButton.class);
        viewRbMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The group gets no listener; only the buttons send clicks.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.rb_shopcar, "field 'rbShopcar' and method 'onViewClicked'");
        target.rbShopcar = Utils.castView(view, R.id.rb_shopcar, "field 'rbShopcar'", RadioButton.class);
        viewRbShopcar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_help, "field 'rbHelp' and method 'onViewClicked'");
        target.rbHelp = Utils.castView(view, R.id.rb_help, "field 'rbHelp'", RadioButton.class);
        viewRbHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference nulled holders.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the tab views.
        target.framelayout = null;
        target.rbMall = null;
        target.rbVideo = null;
        target.rbMy = null;
        target.radioGroup = null;
        target.rbShopcar = null;
        target.rbHelp = null;

        // Removing each listener drops the button's reference back to the activity.
        viewRbMall.setOnClickListener(null);
        viewRbMall = null;
        viewRbVideo.setOnClickListener(null);
        viewRbVideo = null;
        viewRbMy.setOnClickListener(null);
        viewRbMy = null;
        viewRbShopcar.setOnClickListener(null);
        viewRbShopcar = null;
        viewRbHelp.setOnClickListener(null);
        viewRbHelp = null;
    }
}
