/*
 * Connects TemperatureActivity's annotated fields to views in its layout and routes clicks on the
 * back button and on the two setting rows to onViewClicked. The constructor must run before the
 * activity reads any of these fields, and unbind reverses it once, clearing the fields and the
 * listeners.
 */
package elmevan.hyq.tyfy.health.activity.member.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class TemperatureActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as already released.
   */
  private TemperatureActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View viewBtnLeft;
  private View viewLlTime;
  private View viewLlTemperature;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public TemperatureActivity_ViewBinding(TemperatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TemperatureActivity_ViewBinding(final TemperatureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView checks the view's type.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    viewBtnLeft = view;
    // Debounced so rapid repeat taps are ignored, then forwarded with the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.chMonitoring = Utils.findRequiredViewAsType(source, R.id.ch_monitoring, "field 'chMonitoring'", CheckBox.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chWarning = Utils.findRequiredViewAsType(source, R.id.ch_warning, "field 'chWarning'", CheckBox.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_temperature, "field 'llTemperature' and method 'onViewClicked'");
    target.llTemperature = Utils.castView(view, R.id.ll_temperature, "field 'llTemperature'", LinearLayout.class);
    viewLlTemperature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemperatureActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.chMonitoring = null;
    target.tvTime = null;
    target.llTime = null;
    target.chWarning = null;
    target.tvTemperature = null;
    target.llTemperature = null;

    // Removing the listeners lets go of the anonymous classes that hold target.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewLlTemperature.setOnClickListener(null);
    viewLlTemperature = null;
  }
}
