/*
 * Connects UnitSettingActivity to its layout. Each field is looked up by view id and cast to its
 * declared type, and the two title-bar views get click listeners that call onViewClicked. Those
 * two views are kept in fields so that unbind can detach their listeners and null every bound
 * field.
 */
package elmevan.hyq.tyfy.health.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class UnitSettingActivity_ViewBinding implements Unbinder {
  private UnitSettingActivity target;

  private View btnLeftView;
  private View tvRightView;

  /**
   * Uses the activity's decor view as the root for all lookups.
   */
  public UnitSettingActivity_ViewBinding(UnitSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitSettingActivity_ViewBinding(final UnitSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores clicks that repeat in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which combines the lookup and the
    // cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.radKm = Utils.findRequiredViewAsType(source, R.id.rad_km, "field 'radKm'", TextView.class);
    target.radMile = Utils.findRequiredViewAsType(source, R.id.rad_mile, "field 'radMile'", TextView.class);
    target.radKg = Utils.findRequiredViewAsType(source, R.id.rad_kg, "field 'radKg'", TextView.class);
    target.radLb = Utils.findRequiredViewAsType(source, R.id.rad_lb, "field 'radLb'", TextView.class);
    target.rad24 = Utils.findRequiredViewAsType(source, R.id.rad_24, "field 'rad24'", TextView.class);
    target.rad12 = Utils.findRequiredViewAsType(source, R.id.rad_12, "field 'rad12'", TextView.class);
    target.radC = Utils.findRequiredViewAsType(source, R.id.rad_c, "field 'radC'", TextView.class);
    target.radF = Utils.findRequiredViewAsType(source, R.id.rad_f, "field 'radF'", TextView.class);
    target.radCm = Utils.findRequiredViewAsType(source, R.id.rad_cm, "field 'radCm'", TextView.class);
    target.radIn = Utils.findRequiredViewAsType(source, R.id.rad_in, "field 'radIn'", TextView.class);
  }

  @Override
  public void unbind() {
    UnitSettingActivity target = this.target;
    // target is cleared by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.radKm = null;
    target.radMile = null;
    target.radKg = null;
    target.radLb = null;
    target.rad24 = null;
    target.rad12 = null;
    target.radC = null;
    target.radF = null;
    target.radCm = null;
    target.radIn = null;

    // Removing the listeners drops their references to the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
