/*
 * Fills AccountLogoutActivity's fields from a root view and connects four clickable views —
 * btn_left, tv_getCode, image and btn_comfirm — to one onClick(View), which tells them apart by
 * the view it receives. Each clickable is found, cast to its field type and given a debouncing
 * listener. Plain fields are found and cast in one call. unbind clears every field and listener
 * and leaves the binder unusable.
 */
package elmevan.hyq.tyfy.widget.activity.member.safe;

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
 * Binds AccountLogoutActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class AccountLogoutActivity_ViewBinding implements Unbinder {
    private AccountLogoutActivity target;

    /**
     * The four clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View viewBtnLeft;
    private View viewTvGetCode;
    private View viewImage;
    private View viewBtnComfirm;

    public AccountLogoutActivity_ViewBinding(AccountLogoutActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public AccountLogoutActivity_ViewBinding(final AccountLogoutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if btn_left is missing, and castView throws if it is not a
        // TextView; the description string names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        // The debouncing listener drops quick repeat taps before onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etID = Utils.findRequiredViewAsType(source, R.id.et_ID, "field 'etID'", EditText.class);
        view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
        target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
        viewImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onClick'");
        target.btnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
        viewBtnComfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the others it is required, so a layout without rl_account_logout makes the
        // constructor throw after the earlier fields and listeners are already set.
        target.rlAccountLogout = Utils.findRequiredViewAsType(source, R.id.rl_account_logout, "field 'rlAccountLogout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AccountLogoutActivity target = this.target;
        // After one unbind, target is null and any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity holds no views after unbind.
        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.tvPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.etID = null;
        target.image = null;
        target.btnComfirm = null;
        target.rlAccountLogout = null;

        // Listeners are detached through the saved views, because the activity's fields are
        // already null here.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewImage.setOnClickListener(null);
        viewImage = null;
        viewBtnComfirm.setOnClickListener(null);
        viewBtnComfirm = null;
    }
}
