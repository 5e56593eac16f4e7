/*
 * Binds SportFragment's back button, tab strip and pager from the fragment's root view, and sends
 * clicks on back and on the right-hand text to onViewClicked. The right-hand text has no field in
 * the fragment, so only its view is kept here, where unbind needs it to detach the listener.
 * unbind throws if it is called twice.
 */
package elmevan.hyq.tyfy.health.fragment;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import elmevan.hyq.tyfy.R;

public class SportFragment_ViewBinding implements Unbinder {
  private SportFragment target;

  private View view7f090447;

  private View viewTvRight;

  public SportFragment_ViewBinding(final SportFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    view7f090447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because this view is needed only for its click; the
    // lookup still throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tabs = null;
    target.viewPager = null;

    view7f090447.setOnClickListener(null);
    view7f090447 = null;
    // This listener holds the fragment just as back's does, so it is detached as well.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
