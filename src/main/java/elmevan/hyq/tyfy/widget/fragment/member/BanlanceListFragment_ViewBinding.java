/*
 * Binds the four views of BanlanceListFragment from its inflated layout and sets them back to null
 * on unbind.
 */
package elmevan.hyq.tyfy.widget.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

public class BanlanceListFragment_ViewBinding implements Unbinder {
  private BanlanceListFragment target;

  /**
   * Every lookup is required: findRequiredViewAsType gets the field name for its error when an id
   * is missing or has another type.
   */
  public BanlanceListFragment_ViewBinding(BanlanceListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BanlanceListFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target; the view fields
    // are then nulled so the fragment keeps no views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
    target.llTop = null;
    target.tv = null;
  }
}
