/*
 * Wires ShareStyleActivity's back, style-1 and style-2 buttons to its onViewClicked and removes
 * those listeners in unbind. It fills no fields of the activity. The three found views are kept
 * here only so unbind can reach them, and findRequiredView throws if any id is absent from the
 * layout.
 */
package elmevan.hyq.tyfy.widget.activity.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class ShareStyleActivity_ViewBinding implements Unbinder {
  private ShareStyleActivity target;

  private View view7f09040a;

  private View view7f0905d1;

  private View view7f0905d2;

  public ShareStyleActivity_ViewBinding(ShareStyleActivity target) {
    // Binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShareStyleActivity_ViewBinding(final ShareStyleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    // Each of the three listeners forwards to the same handler, which branches on view id;
    // debouncing drops a repeat click that comes before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_style1, "method 'onViewClicked'");
    view7f0905d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_style2, "method 'onViewClicked'");
    view7f0905d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareStyleActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners stops the buttons from calling into the activity once it is unbound.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
    view7f0905d2.setOnClickListener(null);
    view7f0905d2 = null;
  }
}
