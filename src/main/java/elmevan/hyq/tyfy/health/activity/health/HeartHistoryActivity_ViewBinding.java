/*
 * Connects the views of the ECG upload history screen to the fields of a HeartHistoryActivity. The
 * constructor finds each view by id under the source view and casts it to the field's type. The
 * left button and the trend row get debouncing click listeners that call the activity's
 * onViewClicked, and both views are kept so unbind can remove those listeners. unbind nulls every
 * bound field and may run only once, since a second call finds target cleared and throws.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

public class HeartHistoryActivity_ViewBinding implements Unbinder {
  private HeartHistoryActivity target;

  private View viewBtnLeft;

  /**
   * Kept so unbind can remove the listener set on the trend row.
   */
  private View viewLlTrend;

  /**
   * Uses the window's decor view as the root, so the layout must already be inflated into the
   * activity.
   */
  public HeartHistoryActivity_ViewBinding(HeartHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeartHistoryActivity_ViewBinding(final HeartHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if btn_left is absent. Every lookup here works
    // the same way, so a layout without any one of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    // Taps on the trend row go to the same onViewClicked, which tells the row from the left button
    // by id.
    view = Utils.findRequiredView(source, R.id.ll_trend, "field 'llTrend' and method 'onViewClicked'");
    target.llTrend = Utils.castView(view, R.id.ll_trend, "field 'llTrend'", LinearLayout.class);
    viewLlTrend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HeartHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.time = null;
    target.imRight = null;
    target.recyclerView = null;
    target.smartrefresh = null;
    target.llTrend = null;

    // Removing both listeners stops taps that arrive after unbind from calling into the released
    // activity.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewLlTrend.setOnClickListener(null);
    viewLlTrend = null;
  }
}
