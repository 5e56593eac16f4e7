/*
 * Binds twenty view fields of StepsActivity, among them a CombinedChart, a RecyclerView and a
 * SmartRefreshLayout. Six of them (btn_left, im_right, iv_left, iv_right, tv_tip and tv_change)
 * get a debouncing click listener that calls onViewClicked. Because all six share one handler,
 * onViewClicked has to tell them apart by the clicked view. unbind nulls every field and removes
 * each of the six listeners, so the activity keeps no reference to its views.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

public class StepsActivity_ViewBinding implements Unbinder {
  private StepsActivity target;

  /**
   * Each view7f... field holds one of the six clickable views, in the order they are bound, only
   * so unbind can remove its listener.
   */
  private View view7f09040a;

  private View view7f0906b7;

  private View view7f090522;

  private View view7f09040d;

  private View view7f090733;

  private View view7f090423;

  public StepsActivity_ViewBinding(StepsActivity target) {
    // Searches the activity's whole window for the ids, so this can only run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public StepsActivity_ViewBinding(final StepsActivity target, View source) {
    this.target = target;

    // view is reused for every clickable id: it is looked up untyped, cast to the field's type,
    // stored in its view7f... field and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // im_right and iv_right are separate ids with separate fields, imRight and ivRight, and each
    // one is wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.im_right, "field 'imRight' and method 'onViewClicked'");
    target.imRight = Utils.castView(view, R.id.im_right, "field 'imRight'", ImageView.class);
    view7f0906b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f090522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // time has no listener; of the views that follow, only tv_tip and tv_change are made
    // clickable.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f09040d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws when the view is missing or of another class, so the chart's
    // layout element must stay a CombinedChart.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.tvTotalStep = Utils.findRequiredViewAsType(source, R.id.tv_total_step, "field 'tvTotalStep'", TextView.class);
    target.calorie = Utils.findRequiredViewAsType(source, R.id.calorie, "field 'calorie'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.steps = Utils.findRequiredViewAsType(source, R.id.steps, "field 'steps'", TextView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tvStep1'", TextView.class);
    // tv_tip is a text view but is clickable, so it goes through the same untyped lookup and cast
    // as the image and button views.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view7f090733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view7f090423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // no_data is the last required view; a layout without it fails binding here, after all the
    // earlier fields have already been set.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    StepsActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled view7f... fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.ivLeft = null;
    target.time = null;
    target.ivRight = null;
    target.chart = null;
    target.recyclerView = null;
    target.smartrefresh = null;
    target.tvTotalStep = null;
    target.calorie = null;
    target.distance = null;
    target.steps = null;
    target.tvStep1 = null;
    target.tvTip = null;
    target.tvMsg = null;
    target.tvStep = null;
    target.tvChange = null;
    target.noData = null;

    // Listeners are removed in the order they were added, and each stored view is nulled after its
    // listener is removed.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f0906b7.setOnClickListener(null);
    view7f0906b7 = null;
    view7f090522.setOnClickListener(null);
    view7f090522 = null;
    view7f09040d.setOnClickListener(null);
    view7f09040d = null;
    view7f090733.setOnClickListener(null);
    view7f090733 = null;
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
  }
}
