/*
 * Binds AboutActivity's views by id into its fields and sends clicks on the back, upgrade and
 * recovery views to onViewClicked. It keeps those three views so unbind can detach their
 * listeners. The one-argument constructor looks views up from the activity window's decor view.
 * unbind clears every bound field and can succeed only once.
 */
package elmevan.hyq.tyfy.health.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View btnLeftView;
  private View tvUpgradeView;
  private View tvRecoveryView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout. The description string names the
    // field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not start two upgrade requests or
    // two DFU runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step. A wrong view type fails
    // here rather than later in the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.imLogo = Utils.findRequiredViewAsType(source, R.id.im_logo, "field 'imLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'onViewClicked'");
    target.tvUpgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    tvUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recovery, "field 'tvRecovery' and method 'onViewClicked'");
    target.tvRecovery = Utils.castView(view, R.id.tv_recovery, "field 'tvRecovery'", TextView.class);
    tvRecoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.imLogo = null;
    target.tvName = null;
    target.tvVersion = null;
    target.tvContent = null;
    target.tvUpgrade = null;
    target.tvRecovery = null;
    target.tvUpdate = null;

    // Detaching the listeners stops them from holding the activity after the views are released.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvUpgradeView.setOnClickListener(null);
    tvUpgradeView = null;
    tvRecoveryView.setOnClickListener(null);
    tvRecoveryView = null;
  }
}
