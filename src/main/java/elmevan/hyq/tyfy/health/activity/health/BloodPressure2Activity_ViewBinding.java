/*
 * Finds each view by id and stores it in the activity's field, checking that the view is present
 * and has the expected type. Five views also get debounced click listeners that all forward to
 * onViewClicked. unbind reverses this: it clears every field and detaches those listeners, and it
 * works only once.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

public class BloodPressure2Activity_ViewBinding implements Unbinder {
  private BloodPressure2Activity target;

  /**
   * References to the five views that have click listeners, kept so unbind can remove those
   * listeners after the activity fields are cleared.
   */
  private View btnLeftView;
  private View ivRightView;
  private View btnComfirmView;
  private View ivLeftView;
  private View imRightView;

  /**
   * Binds against the window's decor view, so every id is looked up anywhere in the activity's
   * view hierarchy.
   */
  public BloodPressure2Activity_ViewBinding(BloodPressure2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from the layout, and the description string
   * names the field and method in that error. castView and findRequiredViewAsType also fail if the
   * view is not of the stated class.
   */
  public BloodPressure2Activity_ViewBinding(final BloodPressure2Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // The debouncing listener drops further clicks that arrive while one is still being handled,
    // so a rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onViewClicked'");
    target.btnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    btnComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_right, "field 'imRight' and method 'onViewClicked'");
    target.imRight = Utils.castView(view, R.id.im_right, "field 'imRight'", ImageView.class);
    imRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
    target.max = Utils.findRequiredViewAsType(source, R.id.max, "field 'max'", TextView.class);
    target.timeMax = Utils.findRequiredViewAsType(source, R.id.time_max, "field 'timeMax'", TextView.class);
    target.min = Utils.findRequiredViewAsType(source, R.id.min, "field 'min'", TextView.class);
    target.timeMin = Utils.findRequiredViewAsType(source, R.id.time_min, "field 'timeMin'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. The activity fields
   * are nulled first, then each stored clickable view has its listener removed and its reference
   * dropped.
   */
  @Override
  public void unbind() {
    BloodPressure2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.btnComfirm = null;
    target.ivLeft = null;
    target.time = null;
    target.imRight = null;
    target.chart = null;
    target.max = null;
    target.timeMax = null;
    target.min = null;
    target.timeMin = null;
    target.recyclerView = null;
    target.smartrefresh = null;
    target.noData = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnComfirmView.setOnClickListener(null);
    btnComfirmView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    imRightView.setOnClickListener(null);
    imRightView = null;
  }
}
