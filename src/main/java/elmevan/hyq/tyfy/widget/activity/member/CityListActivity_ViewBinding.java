/*
 * Connects CityListActivity to its layout by putting the title and list views into its fields and
 * sending btn_left clicks to onViewClicked; unbind undoes both.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  /**
   * Kept so unbind can remove the btn_left click listener.
   */
  private View view7f09040a;

  public CityListActivity_ViewBinding(CityListActivity target) {
    // Searches the activity window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    CityListActivity target = this.target;
    // A second unbind is refused because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    // Removing the listener ends the button's link back to the activity.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
  }
}
