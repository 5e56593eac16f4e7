/*
 * Connects a WithdrawPswdActivity to the views of its layout and sends clicks back to it. The
 * constructor finds each required view under a root view and stores it in the activity's matching
 * field. For the back, save and look views it also attaches a debouncing click listener that
 * forwards to the activity's onViewClicked. Those three views are kept so unbind can detach their
 * listeners, and unbind may run only once.
 */
package elmevan.hyq.tyfy.widget.activity.member;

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

public class WithdrawPswdActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private WithdrawPswdActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view; the two fields below do the
   * same for the save and look views, in that order.
   */
  private View view2131296411;

  private View view2131296428;

  private View view2131297520;

  /**
   * Searches from the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  public WithdrawPswdActivity_ViewBinding(WithdrawPswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawPswdActivity_ViewBinding(final WithdrawPswdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view
    // found is not a TextView, so a layout mismatch fails here rather than at first use.
    target.btnLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'"), R.id.btn_left, "field 'btnLeft'", TextView.class);
    view2131296411 = view;
    // All three listeners call the same onViewClicked, which must tell the views apart by id; the
    // debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etPswd = Utils.findRequiredViewAsType(source, R.id.et_pswd, "field 'etPswd'", EditText.class);
    target.etPswd1 = Utils.findRequiredViewAsType(source, R.id.et_pswd1, "field 'etPswd1'", EditText.class);
    target.btnSave = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'"), R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.etOldPswd = Utils.findRequiredViewAsType(source, R.id.et_old_pswd, "field 'etOldPswd'", EditText.class);
    target.llOldPswd = Utils.findRequiredViewAsType(source, R.id.ll_old_pswd, "field 'llOldPswd'", LinearLayout.class);
    target.tvLook = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'"), R.id.tv_look, "field 'tvLook'", TextView.class);
    view2131297520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawPswdActivity target = this.target;
    // Because target was nulled on the first call, a repeated unbind fails here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.etPswd = null;
    target.etPswd1 = null;
    target.btnSave = null;
    target.tvText = null;
    target.etOldPswd = null;
    target.llOldPswd = null;
    target.tvLook = null;

    // The listeners capture the activity, so removing them stops these views from holding on to
    // it.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
  }
}
