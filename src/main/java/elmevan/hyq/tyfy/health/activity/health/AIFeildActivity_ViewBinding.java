/*
 * Connects the views of AIFeildActivity's layout to its fields and sends clicks on btn_left and
 * btn_comfirm to onViewClicked; unbind clears those fields and listeners.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class AIFeildActivity_ViewBinding implements Unbinder {
  private AIFeildActivity target;

  /**
   * Holds the btn_left view so unbind can remove its click listener.
   */
  private View view7f09040a;

  private View view7f09041b;

  /**
   * This form searches the activity's whole window, so it must run after the layout is set.
   */
  public AIFeildActivity_ViewBinding(AIFeildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AIFeildActivity_ViewBinding(final AIFeildActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a missing view fails here
    // instead of turning up later as a null field.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeart = Utils.findRequiredViewAsType(source, R.id.tv_heart, "field 'tvHeart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onViewClicked'");
    target.btnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    view7f09041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AIFeildActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvHeart = null;
    target.btnComfirm = null;

    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
  }
}
