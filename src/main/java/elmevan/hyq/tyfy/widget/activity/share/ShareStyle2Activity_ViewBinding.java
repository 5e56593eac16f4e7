/*
 * Looks up ShareStyle2Activity's views in the given root, stores them into its fields, and sends
 * seven of them to its onViewClicked; unbind reverses all of it. The seven click views are
 * tv_share, the four ib_ share buttons, tv_choose and tv_cancle. Each is fetched once with
 * findRequiredView, cast to its type with castView, and also kept in its own field here for
 * unbind. The other fourteen are plain fields fetched with findRequiredViewAsType. Any missing id
 * or wrong type throws during binding, and the message names the field.
 */
package elmevan.hyq.tyfy.widget.activity.share;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * Binds ShareStyle2Activity's views from its layout and sends the clickable ones to its click handler.
 */
public class ShareStyle2Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private ShareStyle2Activity target;

    /**
     * These seven hold the click views so unbind can detach their listeners; they mirror the
     * target's own fields, which unbind clears separately.
     */
    private View viewTvShare;
    private View viewIbWechat;
    private View viewIbWecircle;
    private View viewIbQq;
    private View viewIbQzone;
    private View viewTvChoose;
    private View viewTvCancle;

    public ShareStyle2Activity_ViewBinding(ShareStyle2Activity target) {
        // Uses the activity window's decor view as the root, so every id must exist somewhere in
        // that window's content.
        this(target, target.getWindow().getDecorView());
    }

    public ShareStyle2Activity_ViewBinding(final ShareStyle2Activity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a failure message shows which
        // binding the missing id broke.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        // castView checks that the found view is a TextView; the same view object is then kept
        // below for unbind.
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        viewTvShare = view;
        // All seven listeners pass the clicked view to one handler, which tells them apart by id;
        // DebouncingOnClickListener ignores a click that follows another before the next frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four share buttons repeat the same pattern, with ImageButton as the checked type.
        view = Utils.findRequiredView(source, R.id.ib_wechat, "field 'ibWechat' and method 'onViewClicked'");
        target.ibWechat = Utils.castView(view, R.id.ib_wechat, "field 'ibWechat'", ImageButton.class);
        viewIbWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_wecircle, "field 'ibWecircle' and method 'onViewClicked'");
        target.ibWecircle = Utils.castView(view, R.id.ib_wecircle, "field 'ibWecircle'", ImageButton.class);
        viewIbWecircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_qq, "field 'ibQq' and method 'onViewClicked'");
        target.ibQq = Utils.castView(view, R.id.ib_qq, "field 'ibQq'", ImageButton.class);
        viewIbQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_qzone, "field 'ibQzone' and method 'onViewClicked'");
        target.ibQzone = Utils.castView(view, R.id.ib_qzone, "field 'ibQzone'", ImageButton.class);
        viewIbQzone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views from here to tvTime only fill fields and get no listener.
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvWeightStatus = Utils.findRequiredViewAsType(source, R.id.tv_weight_status, "field 'tvWeightStatus'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvFat = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'tvFat'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // tv_choose and tv_cancle are click targets again; each lookup stands alone, so binding
        // them after the plain fields changes nothing.
        view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
        target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
        viewTvChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        viewTvCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is read into a local before the field is cleared, so the activity's fields can
        // still be reset below.
        ShareStyle2Activity target = this.target;
        // A second call throws here, because the first call nulled the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each of the twenty-one bound fields lets the activity drop its view references
        // after unbinding.
        target.tvShare = null;
        target.ibWechat = null;
        target.ibWecircle = null;
        target.ibQq = null;
        target.ibQzone = null;
        target.llShare = null;
        target.head = null;
        target.tvName = null;
        target.erweima = null;
        target.tvWeight = null;
        target.tvWeightStatus = null;
        target.recyclerView = null;
        target.tvFat = null;
        target.tvAdd = null;
        target.scrollView = null;
        target.tvDate = null;
        target.tvTime = null;
        target.tvChoose = null;
        target.tvCancle = null;
        target.llChoose = null;
        target.llBottom = null;

        // Listeners are removed from the kept views so those views no longer call back into the
        // activity.
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewIbWechat.setOnClickListener(null);
        viewIbWechat = null;
        viewIbWecircle.setOnClickListener(null);
        viewIbWecircle = null;
        viewIbQq.setOnClickListener(null);
        viewIbQq = null;
        viewIbQzone.setOnClickListener(null);
        viewIbQzone = null;
        viewTvChoose.setOnClickListener(null);
        viewTvChoose = null;
        viewTvCancle.setOnClickListener(null);
        viewTvCancle = null;
    }
}
