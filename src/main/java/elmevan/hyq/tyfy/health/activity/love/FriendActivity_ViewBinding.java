/*
 * Connects FriendActivity to its layout. The constructor finds each view by id under a root view,
 * casts it and stores it in the activity's field, and the nine clickable views also get a listener
 * that forwards to onViewClicked. Those nine views are kept in this object so unbind can detach
 * their listeners later. unbind clears the activity's fields and listeners and can run only once,
 * because it nulls target first and throws when called again.
 */
package elmevan.hyq.tyfy.health.activity.love;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.health.step.view.StepArcView;

public class FriendActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. It is set by the constructor and cleared by unbind, where null
   * marks the binding as already released.
   */
  private FriendActivity target;

  /**
   * Each clickable view is kept here as well as in the activity's field, so unbind can still
   * remove its listener after the activity's field has been nulled.
   */
  private View btnLeftView;
  private View stepCircleView;
  private View llHeartTestView;
  private View llBloodPressureView;
  private View llOxygenView;
  private View llSleepView;
  private View llTemperatureView;
  private View llBreathView;
  private View llHeartRateView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole content the activity has
   * set. The layout must already be set, or the required lookups fail.
   */
  public FriendActivity_ViewBinding(FriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up once, in declaration order. findRequiredView and the cast helpers throw if
   * an id is absent or a view has the wrong type, so a layout change that drops or retypes one of
   * these ids fails here rather than later.
   */
  public FriendActivity_ViewBinding(final FriendActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both the typed field and the raw View for its
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    // castView checks the found view against TextView before storing it in btnLeft; the same View
    // is kept in btnLeftView for unbind.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Each listener captures target and
    // passes on the clicked view, and onViewClicked tells the tiles apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast in one step with findRequiredViewAsType.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.step = Utils.findRequiredViewAsType(source, R.id.step, "field 'step'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", TextView.class);
    // The step arc is cast to StepArcView; its click opens the steps screen through onViewClicked.
    view = Utils.findRequiredView(source, R.id.stepCircle, "field 'stepCircle' and method 'onViewClicked'");
    target.stepCircle = Utils.castView(view, R.id.stepCircle, "field 'stepCircle'", StepArcView.class);
    stepCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSportDistance = Utils.findRequiredViewAsType(source, R.id.tv_sport_distance, "field 'tvSportDistance'", TextView.class);
    target.dUnit = Utils.findRequiredViewAsType(source, R.id.d_unit, "field 'dUnit'", TextView.class);
    target.tvSportCalorie = Utils.findRequiredViewAsType(source, R.id.tv_sport_calorie, "field 'tvSportCalorie'", TextView.class);
    target.tvSportTime = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'tvSportTime'", TextView.class);
    target.tvHrv = Utils.findRequiredViewAsType(source, R.id.tv_hrv, "field 'tvHrv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_heart_test, "field 'llHeartTest' and method 'onViewClicked'");
    target.llHeartTest = Utils.castView(view, R.id.ll_heart_test, "field 'llHeartTest'", RelativeLayout.class);
    llHeartTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBlood = Utils.findRequiredViewAsType(source, R.id.tv_blood, "field 'tvBlood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_blood_pressure, "field 'llBloodPressure' and method 'onViewClicked'");
    target.llBloodPressure = Utils.castView(view, R.id.ll_blood_pressure, "field 'llBloodPressure'", RelativeLayout.class);
    llBloodPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSleepHour = Utils.findRequiredViewAsType(source, R.id.tv_sleep_hour, "field 'tvSleepHour'", TextView.class);
    target.tvSleepMin = Utils.findRequiredViewAsType(source, R.id.tv_sleep_min, "field 'tvSleepMin'", TextView.class);
    target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tvSleepTime'", TextView.class);
    target.tvOxygen = Utils.findRequiredViewAsType(source, R.id.tv_oxygen, "field 'tvOxygen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_oxygen, "field 'llOxygen' and method 'onViewClicked'");
    target.llOxygen = Utils.castView(view, R.id.ll_oxygen, "field 'llOxygen'", RelativeLayout.class);
    llOxygenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sleep, "field 'llSleep' and method 'onViewClicked'");
    target.llSleep = Utils.castView(view, R.id.ll_sleep, "field 'llSleep'", LinearLayout.class);
    llSleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBreath = Utils.findRequiredViewAsType(source, R.id.tv_breath, "field 'tvBreath'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tUnit = Utils.findRequiredViewAsType(source, R.id.t_unit, "field 'tUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_temperature, "field 'llTemperature' and method 'onViewClicked'");
    target.llTemperature = Utils.castView(view, R.id.ll_temperature, "field 'llTemperature'", RelativeLayout.class);
    llTemperatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_breath, "field 'llBreath' and method 'onViewClicked'");
    target.llBreath = Utils.castView(view, R.id.ll_breath, "field 'llBreath'", LinearLayout.class);
    llBreathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_heart_rate, "field 'llHeartRate' and method 'onViewClicked'");
    target.llHeartRate = Utils.castView(view, R.id.ll_heart_rate, "field 'llHeartRate'", RelativeLayout.class);
    llHeartRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // smartrefresh stays null until this line, and FriendActivity.afterCreate registers its
    // refresh listener on it, so the activity can use it only after this constructor has run.
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  /**
   * Reverses the constructor: the activity's view fields are cleared first, then the listeners on
   * the nine stored views.
   */
  @Override
  public void unbind() {
    FriendActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects every later call.
    this.target = null;

    // Each view field is set to null, so the activity no longer holds its views, and reading any
    // of them afterwards gives null.
    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.step = null;
    target.tvTarget = null;
    target.target = null;
    target.stepCircle = null;
    target.tvSportDistance = null;
    target.dUnit = null;
    target.tvSportCalorie = null;
    target.tvSportTime = null;
    target.tvHrv = null;
    target.llHeartTest = null;
    target.tvBlood = null;
    target.llBloodPressure = null;
    target.tvSleepHour = null;
    target.tvSleepMin = null;
    target.tvSleepTime = null;
    target.tvOxygen = null;
    target.llOxygen = null;
    target.llSleep = null;
    target.tvBreath = null;
    target.tvTemperature = null;
    target.tUnit = null;
    target.llTemperature = null;
    target.llBreath = null;
    target.tvHeartRate = null;
    target.llHeartRate = null;
    target.scrollView = null;
    target.smartrefresh = null;

    // Removing the listeners detaches the anonymous listeners, which hold target, from the views;
    // the stored references are then cleared too.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    stepCircleView.setOnClickListener(null);
    stepCircleView = null;
    llHeartTestView.setOnClickListener(null);
    llHeartTestView = null;
    llBloodPressureView.setOnClickListener(null);
    llBloodPressureView = null;
    llOxygenView.setOnClickListener(null);
    llOxygenView = null;
    llSleepView.setOnClickListener(null);
    llSleepView = null;
    llTemperatureView.setOnClickListener(null);
    llTemperatureView = null;
    llBreathView.setOnClickListener(null);
    llBreathView = null;
    llHeartRateView.setOnClickListener(null);
    llHeartRateView = null;
  }
}
