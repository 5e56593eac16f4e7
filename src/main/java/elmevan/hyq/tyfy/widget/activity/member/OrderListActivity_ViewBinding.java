/*
 * Looks up OrderListActivity's title, tab strip and pager by id, writes them into its fields, and
 * routes clicks on btn_left to onViewClicked through a debouncing listener. unbind reverses this
 * once: it clears the fields and the listener, and a second call throws.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import elmevan.hyq.tyfy.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View view7f09040a;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener, since btn_left has no field in the activity.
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
    OrderListActivity target = this.target;
    // target doubles as the bound flag: it is nulled next, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabs = null;
    target.viewPager = null;

    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
  }
}
