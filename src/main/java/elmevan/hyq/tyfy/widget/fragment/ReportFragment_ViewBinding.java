/*
 * Binds the views of one inflated layout to fields of a ReportFragment and routes clicks on
 * fourteen of those views to the fragment's single onViewClicked handler. The constructor does all
 * lookups, casts and listener wiring in one pass over the source view. The object then holds the
 * fragment and every clickable view until unbind is called. Unbind nulls the fragment's view
 * fields, detaches every listener it attached, and may run only once.
 */
package elmevan.hyq.tyfy.widget.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.view.LineChartView;

/**
 * Acts as the Unbinder for one bind: the constructor attaches, and a single later unbind call
 * undoes it.
 */
public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses a null value here to detect a second
   * call.
   */
  private ReportFragment target;

  /**
   * Each view7f field keeps one view that received a click listener, so unbind can remove that
   * listener. Two of them hold views that no fragment field keeps, so these fields are their only
   * reference.
   */
  private View view7f090053;

  private View view7f090353;

  private View view7f0902fa;

  private View view7f0902c7;

  private View view7f0905e0;

  private View view7f090060;

  private View view7f090161;

  private View view7f090164;

  private View view7f090111;

  private View view7f0903af;

  private View view7f0905df;

  private View view7f09005f;

  private View view7f0903c3;

  private View view7f090175;

  /**
   * Lookups run in a fixed order, and the first missing view or wrong type throws out of the
   * constructor. Any listeners already attached stay on their views, and no Unbinder is returned
   * to undo them.
   */
  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when R.id.back is absent from
    // source. It names both the field and the method, because this view is stored and also wired
    // for clicks.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against Button.class, so a layout that declares a different
    // widget under this id fails here rather than at first use.
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    view7f090053 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debounced listener is still pending. Fast double taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onViewClicked with the clicked view.
        // The fragment must branch on v's id to tell the sources apart.
        target.onViewClicked(v);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which looks up and casts in one call
    // and keeps no reference in this object.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    view7f090353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    // The previous and next buttons take the same path as back: the view is stored in its field,
    // kept here for unbind, and given a debounced listener.
    view = Utils.findRequiredView(source, R.id.previous_btn, "field 'previousBtn' and method 'onViewClicked'");
    target.previousBtn = Utils.castView(view, R.id.previous_btn, "field 'previousBtn'", Button.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    view7f0902c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dateChangeLayout = Utils.findRequiredViewAsType(source, R.id.date_change_layout, "field 'dateChangeLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.bmi = Utils.findRequiredViewAsType(source, R.id.bmi, "field 'bmi'", TextView.class);
    target.weightText = Utils.findRequiredViewAsType(source, R.id.weight_text, "field 'weightText'", TextView.class);
    // The line charts are themselves click targets, so a tap on a chart reaches onViewClicked with
    // the chart view as v.
    view = Utils.findRequiredView(source, R.id.weight_lineChartView, "field 'weightLineChartView' and method 'onViewClicked'");
    target.weightLineChartView = Utils.castView(view, R.id.weight_lineChartView, "field 'weightLineChartView'", LineChartView.class);
    view7f0905e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bodyFatPercent_lineChartView, "field 'bodyFatPercentLineChartView' and method 'onViewClicked'");
    target.bodyFatPercentLineChartView = Utils.castView(view, R.id.bodyFatPercent_lineChartView, "field 'bodyFatPercentLineChartView'", LineChartView.class);
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bmi_ is bound to R.id.bmi_, which is a different view from the bmi field bound from
    // R.id.bmi.
    target.bmi_ = Utils.findRequiredViewAsType(source, R.id.bmi_, "field 'bmi_'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fatGrade_lineChartView, "field 'fatGradeLineChartView' and method 'onViewClicked'");
    target.fatGradeLineChartView = Utils.castView(view, R.id.fatGrade_lineChartView, "field 'fatGradeLineChartView'", LineChartView.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fatGradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.fatGrade_recyclerView, "field 'fatGradeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fat_grade_layout, "field 'fatGradeLayout' and method 'onViewClicked'");
    target.fatGradeLayout = Utils.castView(view, R.id.fat_grade_layout, "field 'fatGradeLayout'", LinearLayout.class);
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.drinkRecyclerView = Utils.findRequiredViewAsType(source, R.id.drink_recyclerView, "field 'drinkRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.drink_layout, "field 'drinkLayout' and method 'onViewClicked'");
    target.drinkLayout = Utils.castView(view, R.id.drink_layout, "field 'drinkLayout'", LinearLayout.class);
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sportSuggest = Utils.findRequiredViewAsType(source, R.id.sport_suggest, "field 'sportSuggest'", TextView.class);
    target.foodSuggest = Utils.findRequiredViewAsType(source, R.id.food_suggest, "field 'foodSuggest'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.fatGrade = Utils.findRequiredViewAsType(source, R.id.fat_grade, "field 'fatGrade'", TextView.class);
    target.water = Utils.findRequiredViewAsType(source, R.id.water, "field 'water'", TextView.class);
    target.insturction = Utils.findRequiredViewAsType(source, R.id.insturction, "field 'insturction'", TextView.class);
    // The three RelativeLayout rows below are both stored on the fragment and clickable, so each
    // appears in both halves of unbind.
    view = Utils.findRequiredView(source, R.id.shape_layout, "field 'shapeLayout' and method 'onViewClicked'");
    target.shapeLayout = Utils.castView(view, R.id.shape_layout, "field 'shapeLayout'", RelativeLayout.class);
    view7f0903af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_layout, "field 'weightLayout' and method 'onViewClicked'");
    target.weightLayout = Utils.castView(view, R.id.weight_layout, "field 'weightLayout'", RelativeLayout.class);
    view7f0905df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bmi_layout, "field 'bmiLayout' and method 'onViewClicked'");
    target.bmiLayout = Utils.castView(view, R.id.bmi_layout, "field 'bmiLayout'", RelativeLayout.class);
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This run of bindings is display-only and needs only field clearing in unbind, with no
    // listener removal.
    target.bodyFatLayout = Utils.findRequiredViewAsType(source, R.id.body_fat_layout, "field 'bodyFatLayout'", LinearLayout.class);
    target.weight1Layout = Utils.findRequiredViewAsType(source, R.id.weight1_layout, "field 'weight1Layout'", LinearLayout.class);
    target.bmiLLayout = Utils.findRequiredViewAsType(source, R.id.bmi__layout, "field 'bmiLLayout'", LinearLayout.class);
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", HorizontalScrollView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", HorizontalScrollView.class);
    target.scrollView3 = Utils.findRequiredViewAsType(source, R.id.scrollView3, "field 'scrollView3'", HorizontalScrollView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.tvWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'tvWeightUnit'", TextView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    // sport_layout and food_layout are looked up only to attach listeners and are not assigned to
    // any fragment field. The description mentions only the method for that reason.
    view = Utils.findRequiredView(source, R.id.sport_layout, "method 'onViewClicked'");
    view7f0903c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_layout, "method 'onViewClicked'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the fragment's references to its views and the views' references back to the
   * fragment. The layout can then be collected while the fragment lives on.
   */
  @Override
  public void unbind() {
    // The field is copied to a local first because it is cleared before the view fields are nulled
    // through it.
    ReportFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here. A binding added there without a
    // matching line here would keep its view reachable from the fragment.
    target.back = null;
    target.title = null;
    target.rightImg = null;
    target.rightText = null;
    target.right = null;
    target.previousBtn = null;
    target.date = null;
    target.nextBtn = null;
    target.dateChangeLayout = null;
    target.emptyLayout = null;
    target.source = null;
    target.weight = null;
    target.bmi = null;
    target.weightText = null;
    target.weightLineChartView = null;
    target.bodyFatPercentLineChartView = null;
    target.bmi_ = null;
    target.fatGradeLineChartView = null;
    target.fatGradeRecyclerView = null;
    target.fatGradeLayout = null;
    target.drinkRecyclerView = null;
    target.drinkLayout = null;
    target.sportSuggest = null;
    target.foodSuggest = null;
    target.scrollView = null;
    target.fatGrade = null;
    target.water = null;
    target.insturction = null;
    target.shapeLayout = null;
    target.weightLayout = null;
    target.bmiLayout = null;
    target.bodyFatLayout = null;
    target.weight1Layout = null;
    target.bmiLLayout = null;
    target.scrollView1 = null;
    target.scrollView2 = null;
    target.scrollView3 = null;
    target.refreshView = null;
    target.noDataLayout = null;
    target.tvWeightUnit = null;
    target.dataLayout = null;

    // Each listener was created inside the constructor and captures target. Leaving it on the view
    // would let the view keep the fragment reachable even after the fields above are cleared.
    // These fields are non-null here because a constructor that returned normally assigned all
    // fourteen.
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
    view7f090353.setOnClickListener(null);
    view7f090353 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
    view7f0905e0.setOnClickListener(null);
    view7f0905e0 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
    view7f0905df.setOnClickListener(null);
    view7f0905df = null;
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
    // food_layout is cleared last, in the same order the constructor wired the listeners; the
    // order itself has no effect on the result.
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
  }
}
