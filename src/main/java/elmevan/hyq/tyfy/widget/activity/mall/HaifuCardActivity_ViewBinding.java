/*
 * Binds HaifuCardActivity's annotated fields to views found under a root view, and routes clicks
 * on the back, tv_go and tv_fs_go views to onViewClicked. Each lookup goes through Utils, which
 * fails with a message naming the field when an id is missing or has the wrong type, so the layout
 * must contain every one of these ids. The three clickable views are kept in fields of their own
 * because unbind needs them to remove the listeners after the activity's fields are cleared.
 * unbind nulls every bound field and can run only once.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import elmevan.hyq.tyfy.R;

public class HaifuCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Its null value marks the bindings as already cleared.
   */
  private HaifuCardActivity target;

  /**
   * Kept only so unbind can detach this listener; the activity's btnLeft field is nulled first.
   */
  private View btnLeftView;
  private View tvGoView;
  private View tvFsGoView;

  public HaifuCardActivity_ViewBinding(HaifuCardActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HaifuCardActivity_ViewBinding(final HaifuCardActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast into the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHas = Utils.findRequiredViewAsType(source, R.id.ll_has, "field 'llHas'", LinearLayout.class);
    target.llNoHas = Utils.findRequiredViewAsType(source, R.id.ll_no_has, "field 'llNoHas'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvFsTime = Utils.findRequiredViewAsType(source, R.id.tv_fs_time, "field 'tvFsTime'", TextView.class);
    target.tvFsNo = Utils.findRequiredViewAsType(source, R.id.tv_fs_no, "field 'tvFsNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fs_go, "field 'tvFsGo' and method 'onViewClicked'");
    target.tvFsGo = Utils.castView(view, R.id.tv_fs_go, "field 'tvFsGo'", TextView.class);
    tvFsGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFsHas = Utils.findRequiredViewAsType(source, R.id.ll_fs_has, "field 'llFsHas'", LinearLayout.class);
    target.llNoFsHas = Utils.findRequiredViewAsType(source, R.id.ll_no_fs_has, "field 'llNoFsHas'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HaifuCardActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, which is what makes the check above trip on a
    // repeat call.
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.banner = null;
    target.tvGo = null;
    target.llHas = null;
    target.llNoHas = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.smartrefresh = null;
    target.tvTime = null;
    target.tvNo = null;
    target.tvFsTime = null;
    target.tvFsNo = null;
    target.tvFsGo = null;
    target.llFsHas = null;
    target.llNoFsHas = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    tvFsGoView.setOnClickListener(null);
    tvFsGoView = null;
  }
}
