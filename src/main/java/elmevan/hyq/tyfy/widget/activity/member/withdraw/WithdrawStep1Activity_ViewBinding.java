/*
 * Looks up WithdrawStep1Activity's back button, title, right-hand text and image, and the
 * tv_company, tv_persional and tv_person choices by id, and stores each in the activity. Every
 * clickable one gets a debounced listener that calls onViewClicked with the tapped view. Each of
 * those five views is also kept in a field here, so unbind can remove its listener later. Unbind
 * also nulls all seven view fields of the activity, and it may run once only.
 */
package elmevan.hyq.tyfy.widget.activity.member.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * Binds WithdrawStep1Activity's views from its layout and sends the clickable ones to its click handler.
 */
public class WithdrawStep1Activity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind and checked there, so it also serves as the "already unbound" flag.
     */
    private WithdrawStep1Activity target;

    /**
     * There is one field per clickable view, named after the view it holds, and only unbind reads
     * them.
     */
    private View viewBtnLeft;
    private View viewTvRight;
    private View viewTvCompany;
    private View viewTvPersional;
    private View viewTvPerson;

    public WithdrawStep1Activity_ViewBinding(WithdrawStep1Activity target) {
        // The decor view covers the whole window, so the ids are searched across the activity's
        // full layout.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawStep1Activity_ViewBinding(final WithdrawStep1Activity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once as a View and then cast to TextView for the activity's
        // field, and the same reference gets the listener.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        // All five listeners forward to the same onViewClicked, which has to tell the choices
        // apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivRight is bound only as a field, and taps on it are not handled here.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
        target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
        viewTvCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_persional, "field 'tvPersional' and method 'onViewClicked'");
        target.tvPersional = Utils.castView(view, R.id.tv_persional, "field 'tvPersional'", TextView.class);
        viewTvPersional = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onViewClicked'");
        target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
        viewTvPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawStep1Activity target = this.target;
        // A second unbind reaches this line with target already null and throws, instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.tvCompany = null;
        target.tvPersional = null;
        target.tvPerson = null;

        // Listeners are removed through the views kept here, since the activity's own fields were
        // just set to null.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewTvCompany.setOnClickListener(null);
        viewTvCompany = null;
        viewTvPersional.setOnClickListener(null);
        viewTvPersional = null;
        viewTvPerson.setOnClickListener(null);
        viewTvPerson = null;
    }
}
