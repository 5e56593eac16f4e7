/*
 * Attaches click listeners to RefundActivity's back, order and service buttons, all routed to its
 * onViewClicked; it fills none of the activity's fields. unbind detaches the three listeners and
 * may be called only once.
 */
package elmevan.hyq.tyfy.widget.activity.add;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * Keeps the three button views itself, since the activity has no fields for them.
 */
public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Holds btn_left; view7f0905a3 holds btn_order and view7f0905a4 holds btn_kefu.
   */
  private View view7f09040a;

  private View view7f0905a3;

  private View view7f0905a4;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming its description if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onViewClicked'");
    view7f0905a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kefu, "method 'onViewClicked'");
    view7f0905a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f0905a3.setOnClickListener(null);
    view7f0905a3 = null;
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;
  }
}
