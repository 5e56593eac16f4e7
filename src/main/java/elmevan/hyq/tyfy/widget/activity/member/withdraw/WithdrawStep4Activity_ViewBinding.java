/*
 * Ties WithdrawStep4Activity to its layout. It looks up the back and next buttons, the title and
 * right-hand text, the ll_company, ll_person and ll_personal sections, the iv_sq and iv_apply
 * images, and the card, bank and company text and input views. Seven of them (back, next, tv_bank,
 * tv_add_sq, tv_add_apply, tv_download and tv_bank_company) get a debounced listener that calls
 * onViewClicked with the tapped view. Unbind nulls all twenty activity fields, detaches the seven
 * listeners, and may run only once.
 */
package elmevan.hyq.tyfy.widget.activity.member.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * Binds WithdrawStep4Activity's views from its layout and sends the clickable ones to its click handler.
 */
public class WithdrawStep4Activity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null is what makes a repeated unbind throw.
     */
    private WithdrawStep4Activity target;

    /**
     * Each of these seven fields keeps one clickable view, so its listener can still be removed
     * after the activity's own field is nulled.
     */
    private View viewBtnLeft;
    private View viewBtnNext;
    private View viewTvBank;
    private View viewTvAddSq;
    private View viewTvAddApply;
    private View viewTvDownload;
    private View viewTvBankCompany;

    public WithdrawStep4Activity_ViewBinding(WithdrawStep4Activity target) {
        // Uses the whole window as the search root, so the lookups below run against the
        // activity's full layout.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawStep4Activity_ViewBinding(final WithdrawStep4Activity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the message for a missing
        // btn_left reports both uses.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_right is bound here only as a field, with no listener.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        // btn_next is cast to Button rather than TextView, so the layout element must be a Button.
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // All three sections are bound unconditionally, so each of these ids must exist in the
        // layout.
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
        // iv_sq and iv_apply are fields only; taps are forwarded from tv_add_sq and tv_add_apply,
        // not from the images.
        target.ivSq = Utils.findRequiredViewAsType(source, R.id.iv_sq, "field 'ivSq'", ImageView.class);
        // tv_bank and tv_bank_company both route to the same onViewClicked, which must tell them
        // apart by id.
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
        target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
        viewTvBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These card inputs are fields only, and their text is read by the activity itself.
        target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
        target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
        target.etNet = Utils.findRequiredViewAsType(source, R.id.et_net, "field 'etNet'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add_sq, "field 'tvAddSq' and method 'onViewClicked'");
        target.tvAddSq = Utils.castView(view, R.id.tv_add_sq, "field 'tvAddSq'", TextView.class);
        viewTvAddSq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_apply, "field 'tvAddApply' and method 'onViewClicked'");
        target.tvAddApply = Utils.castView(view, R.id.tv_add_apply, "field 'tvAddApply'", TextView.class);
        viewTvAddApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivApply = Utils.findRequiredViewAsType(source, R.id.iv_apply, "field 'ivApply'", ImageView.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        viewTvDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank_company, "field 'tvBankCompany' and method 'onViewClicked'");
        target.tvBankCompany = Utils.castView(view, R.id.tv_bank_company, "field 'tvBankCompany'", TextView.class);
        viewTvBankCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // et_bank and et_net_company are input fields only and have no listener.
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
        target.etNetCompany = Utils.findRequiredViewAsType(source, R.id.et_net_company, "field 'etNetCompany'", EditText.class);
    }

    @Override
    public void unbind() {
        WithdrawStep4Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled in the same order they were bound.
        target.btnLeft = null;
        target.tvRight = null;
        target.tvTitle = null;
        target.btnNext = null;
        target.llCompany = null;
        target.llPerson = null;
        target.llPersonal = null;
        target.ivSq = null;
        target.tvBank = null;
        target.etCardName = null;
        target.etCardNo = null;
        target.etNet = null;
        target.tvAddSq = null;
        target.tvAddApply = null;
        target.ivApply = null;
        target.etCompanyName = null;
        target.tvDownload = null;
        target.tvBankCompany = null;
        target.etBank = null;
        target.etNetCompany = null;

        // The listeners are reached through this binding's own references, because the activity
        // fields above are already null.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewTvBank.setOnClickListener(null);
        viewTvBank = null;
        viewTvAddSq.setOnClickListener(null);
        viewTvAddSq = null;
        viewTvAddApply.setOnClickListener(null);
        viewTvAddApply = null;
        viewTvDownload.setOnClickListener(null);
        viewTvDownload = null;
        viewTvBankCompany.setOnClickListener(null);
        viewTvBankCompany = null;
    }
}
