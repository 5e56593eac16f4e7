/*
 * Connects IdentityAuthenticationActivity's view fields to the views found by id under a root
 * view. It sends clicks on btn_left, tv_area and btn_apply into onViewClicked through debouncing
 * listeners. unbind undoes this by nulling every bound field and detaching the three listeners,
 * and it works only once.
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

public class IdentityAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private IdentityAuthenticationActivity target;

  /**
   * The views that got click listeners are kept so unbind can remove those listeners.
   */
  private View btnLeftListenerView;
  private View tvAreaListenerView;
  private View btnApplyListenerView;

  public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityAuthenticationActivity_ViewBinding(final IdentityAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails when the layout has no such view. This view gets both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftListenerView = view;
    // Debouncing drops repeat taps that arrive while a click is still being handled, so
    // onViewClicked does not run twice for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llRm = Utils.findRequiredViewAsType(source, R.id.ll_rm, "field 'llRm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IdentityAuthenticationActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.etName = null;
    target.etCardNo = null;
    target.tvArea = null;
    target.tvPhone = null;
    target.btnApply = null;
    target.etPhone = null;
    target.llRm = null;

    // Removing the listeners means the views no longer hold callbacks into the released activity.
    btnLeftListenerView.setOnClickListener(null);
    btnLeftListenerView = null;
    tvAreaListenerView.setOnClickListener(null);
    tvAreaListenerView = null;
    btnApplyListenerView.setOnClickListener(null);
    btnApplyListenerView = null;
  }
}
