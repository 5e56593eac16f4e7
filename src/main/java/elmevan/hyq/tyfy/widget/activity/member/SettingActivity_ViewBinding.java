/*
 * Connects SettingActivity to its layout. The constructor stores tv_title and tv_version in the
 * activity's fields. It then gives tv_version and four views the activity keeps no field for
 * (btn_left, tv_person_info, tv_wechat_unbind, tv_account_logout) a debouncing click listener that
 * passes the clicked view to target.onViewClicked. The binding keeps its own reference to those
 * five views so unbind can take the listeners off again, and a second unbind throws.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind knows it has already
   * run.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the listener from tv_version; the other view fields below do
   * the same for their own views.
   */
  private View view7f0905c8;

  private View view7f09040a;

  private View view7f0905c6;

  private View view7f0905c7;

  private View view7f0905c9;

  /**
   * Searches the window's decor view, so the activity's layout must already be set, or a required
   * lookup throws.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view7f0905c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_info, "method 'onViewClicked'");
    view7f0905c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_unbind, "method 'onViewClicked'");
    view7f0905c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_logout, "method 'onViewClicked'");
    view7f0905c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVersion = null;

    view7f0905c8.setOnClickListener(null);
    view7f0905c8 = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f0905c6.setOnClickListener(null);
    view7f0905c6 = null;
    view7f0905c7.setOnClickListener(null);
    view7f0905c7 = null;
    view7f0905c9.setOnClickListener(null);
    view7f0905c9 = null;
  }
}
