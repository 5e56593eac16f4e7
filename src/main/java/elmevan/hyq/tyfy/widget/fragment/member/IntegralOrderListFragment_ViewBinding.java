/*
 * Binds the RecyclerView and the SmartRefreshLayout of IntegralOrderListFragment from its layout
 * and sets them back to null on unbind.
 */
package elmevan.hyq.tyfy.widget.fragment.member;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

public class IntegralOrderListFragment_ViewBinding implements Unbinder {
  private IntegralOrderListFragment target;

  /**
   * Both views are required, so a missing id or a view of another type fails here with the field
   * name.
   */
  public IntegralOrderListFragment_ViewBinding(IntegralOrderListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralOrderListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
  }
}
