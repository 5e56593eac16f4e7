/*
 * Binds UserManagerActivity's five view fields (title, keyword box, count line, tabs, pager). It
 * forwards clicks on btn_left and tv_search, which the activity keeps no fields for, to
 * onViewClicked. unbind clears both sets once, and a second call throws.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import elmevan.hyq.tyfy.R;

public class UserManagerActivity_ViewBinding implements Unbinder {
  private UserManagerActivity target;

  /**
   * The two clickable views are held here only so unbind can remove their listeners.
   */
  private View view7f09040a;

  private View view7f0905c4;

  /**
   * Uses the window's decor view, so the content view must be set first or a required lookup
   * throws.
   */
  public UserManagerActivity_ViewBinding(UserManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserManagerActivity_ViewBinding(final UserManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_search shares onViewClicked with btn_left. The debouncing listener drops a tap that comes
    // before its posted re-enable has run.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserManagerActivity target = this.target;
    // Nulling target first is the once-only guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etKeyword = null;
    target.tvCount = null;
    target.tabs = null;
    target.viewPager = null;

    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
  }
}
