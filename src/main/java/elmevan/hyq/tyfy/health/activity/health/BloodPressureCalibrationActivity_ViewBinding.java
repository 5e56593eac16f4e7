/*
 * Connects the calibration screen to its layout. Each annotated field is looked up by view id in a
 * source view and cast to the declared type, and the back, share and confirm views get debouncing
 * click listeners that all call onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it can run only once.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.health.view.rule.HorizontalScaleScrollView;

public class BloodPressureCalibrationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity is held here until unbind, which also uses it to detect a second call.
   */
  private BloodPressureCalibrationActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View btnLeftView;
  private View ivRightView;
  private View btnComfirmView;

  public BloodPressureCalibrationActivity_ViewBinding(BloodPressureCalibrationActivity target) {
    // The activity form binds against the window's decor view, so every id is searched in the
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public BloodPressureCalibrationActivity_ViewBinding(final BloodPressureCalibrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // so a renamed or missing view fails at bind time instead of at first use.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // Debouncing listeners let rapid repeated taps through only once, so a double tap on confirm
    // does not start two calibrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hsScale = Utils.findRequiredViewAsType(source, R.id.hsScale, "field 'hsScale'", HorizontalScaleScrollView.class);
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tvScale'", TextView.class);
    target.tvScaleLow = Utils.findRequiredViewAsType(source, R.id.tv_scale_low, "field 'tvScaleLow'", TextView.class);
    target.lowScale = Utils.findRequiredViewAsType(source, R.id.lowScale, "field 'lowScale'", HorizontalScaleScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onViewClicked'");
    target.btnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    btnComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodPressureCalibrationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.hsScale = null;
    target.tvScale = null;
    target.tvScaleLow = null;
    target.lowScale = null;
    target.btnComfirm = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, and nulling
    // the stored views releases them.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnComfirmView.setOnClickListener(null);
    btnComfirmView = null;
  }
}
