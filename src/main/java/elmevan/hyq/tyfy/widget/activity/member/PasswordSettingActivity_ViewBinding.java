/*
 * Wires a password-settings screen's views into its activity. The constructors find twelve views
 * by id under a root view and store them in the activity's fields. Clicks on btnLeft, btnSave and
 * tvLook all go to one onViewClicked handler. unbind clears everything and may run only once.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class PasswordSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind call throw.
   */
  private PasswordSettingActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still remove their listeners after
   * nulling the activity's fields.
   */
  private View btnLeftView;
  private View btnSaveView;
  private View tvLookView;

  public PasswordSettingActivity_ViewBinding(PasswordSettingActivity target) {
    // The decor view covers the whole window, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordSettingActivity_ViewBinding(final PasswordSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView throws on the wrong type, so a
    // layout mismatch fails at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // Debouncing drops a repeat click that arrives before the previous one is reset, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so the shared handler must tell the three sources apart
        // by its id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etNewLoginPswd = Utils.findRequiredViewAsType(source, R.id.et_new_login_pswd, "field 'etNewLoginPswd'", EditText.class);
    target.etRepeatLoginPswd = Utils.findRequiredViewAsType(source, R.id.et_repeat_login_pswd, "field 'etRepeatLoginPswd'", EditText.class);
    target.etOldLoginPswd = Utils.findRequiredViewAsType(source, R.id.et_old_login_pswd, "field 'etOldLoginPswd'", EditText.class);
    target.etNewPayPswd = Utils.findRequiredViewAsType(source, R.id.et_new_pay_pswd, "field 'etNewPayPswd'", EditText.class);
    target.etRepeatPayPswd = Utils.findRequiredViewAsType(source, R.id.et_repeat_pay_pswd, "field 'etRepeatPayPswd'", EditText.class);
    target.etOldPayPswd = Utils.findRequiredViewAsType(source, R.id.et_old_pay_pswd, "field 'etOldPayPswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw rather than run again.
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.etNewLoginPswd = null;
    target.etRepeatLoginPswd = null;
    target.etOldLoginPswd = null;
    target.etNewPayPswd = null;
    target.etRepeatPayPswd = null;
    target.etOldPayPswd = null;
    target.btnSave = null;
    target.tvLook = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which would
    // otherwise stay alive for as long as these views do.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
