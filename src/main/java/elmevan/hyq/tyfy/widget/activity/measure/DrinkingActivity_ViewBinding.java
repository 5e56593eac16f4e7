/*
 * Fills DrinkingActivity's time, content and list fields from the layout and routes the back
 * button to onViewClicked; unbind nulls those fields and detaches the listener.
 */
package elmevan.hyq.tyfy.widget.activity.measure;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class DrinkingActivity_ViewBinding implements Unbinder {
  private DrinkingActivity target;

  private View view7f09040a;

  public DrinkingActivity_ViewBinding(DrinkingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout that lacks any of these ids fails here rather than later
   * with a null field.
   */
  public DrinkingActivity_ViewBinding(final DrinkingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrinkingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
    target.recyclerView = null;

    // The back button has no field in the activity, so the binding keeps its own reference in
    // order to remove the listener.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
  }
}
