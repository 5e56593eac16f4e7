/*
 * Connects ReceiveRewardActivity's three views and two click targets from its layout, and undoes
 * that in unbind. The constructor looks up tv_title, tv_address and recyclerView, and a lookup
 * fails if its view is missing or has the wrong type. It wires btn_left and ll_address to
 * onViewClicked, keeping both views in fields so unbind can detach their listeners.
 */
package elmevan.hyq.tyfy.widget.activity.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class ReceiveRewardActivity_ViewBinding implements Unbinder {
  private ReceiveRewardActivity target;

  private View view7f09040a;

  private View view7f090465;

  public ReceiveRewardActivity_ViewBinding(ReceiveRewardActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveRewardActivity_ViewBinding(final ReceiveRewardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    // Both listeners forward to the same handler, which branches on view id;
    // DebouncingOnClickListener drops a click that follows another before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view7f090465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveRewardActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddress = null;
    target.recyclerView = null;

    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090465.setOnClickListener(null);
    view7f090465 = null;
  }
}
