/*
 * Binds ReportListActivity's title-bar views, RecyclerView and SmartRefreshLayout from a root view
 * into the activity's fields, and routes clicks on btn_left to onViewClicked. unbind clears those
 * fields and removes the click listener, and it may run only once per binding.
 */
package elmevan.hyq.tyfy.widget.activity.member.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

/**
 * Use help：健康报告
 * @describe
 *          健康报告
 */
public class ReportListActivity_ViewBinding implements Unbinder {
  private ReportListActivity target;

  private View viewBtnLeft;

  public ReportListActivity_ViewBinding(ReportListActivity target) {
    // The decor view is the lookup root, so the content view must already be set, or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReportListActivity_ViewBinding(final ReportListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if btn_left is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    // Kept only so unbind can remove the listener attached next.
    viewBtnLeft = view;
    // Rapid repeated taps are collapsed, so one burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReportListActivity target = this.target;
    // The first unbind nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.recyclerview = null;
    target.refreshView = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
