/*
 * Binds DirectorActivity's two labels and hooks btn_left and btn_upgrade to its onViewClicked. It
 * keeps those two views so that unbind() can remove their listeners, and a second unbind() throws.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class DirectorActivity_ViewBinding implements Unbinder {
  private DirectorActivity target;

  /**
   * Holds the btn_left view. It is set in the constructor and used only by unbind().
   */
  private View view7f09040a;

  /**
   * Holds the btn_upgrade view for the same purpose.
   */
  private View view7f0904a4;

  public DirectorActivity_ViewBinding(DirectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DirectorActivity_ViewBinding(final DirectorActivity target, View source) {
    this.target = target;

    View view;
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_diamonds, "field 'tvDiamonds'", TextView.class);
    // The activity has no field for these buttons, so they are only found, not cast, and the error
    // message names only the method.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "method 'onViewClicked'");
    view7f0904a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DirectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrade = null;
    target.tvDiamonds = null;

    // Clearing the listeners drops their reference to the activity, so the two buttons stop
    // calling it.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
  }
}
