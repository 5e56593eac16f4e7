/*
 * Connects SedentaryActivity's sixteen fields to views in its layout and routes taps on nine of
 * them to the single method onViewClicked. Each clickable view is found with findRequiredView,
 * cast to its field type, kept in a view field and given a debouncing listener; the seven
 * display-only views are looked up with findRequiredViewAsType alone. unbind reverses this: it
 * drops the target, nulls all sixteen fields, then detaches and drops the nine listeners. Every
 * listener passes the tapped view p0, so one handler serves all nine sources.
 */
package elmevan.hyq.tyfy.health.activity.member.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class SedentaryActivity_ViewBinding implements Unbinder {
  private SedentaryActivity target;

  private View view7f09040a;

  private View view7f09040c;

  private View view7f09071c;

  private View view7f09071d;

  private View view7f090726;

  private View view7f090727;

  private View view7f090723;

  private View view7f090722;

  private View view7f090728;

  public SedentaryActivity_ViewBinding(SedentaryActivity target) {
    // Uses the window decor view as root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SedentaryActivity_ViewBinding(final SedentaryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the layout lacks the ID, so a
    // layout that drops a view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title and iv_right get no listener, so they need no retained view field for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f09040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInterval = Utils.findRequiredViewAsType(source, R.id.tv_interval, "field 'tvInterval'", TextView.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    // findRequiredViewAsType also checks the class, so it throws if ch_remind is not a CheckBox in
    // the layout.
    target.chRemind = Utils.findRequiredViewAsType(source, R.id.ch_remind, "field 'chRemind'", CheckBox.class);
    // time_start and time_end, and time2_start and time2_end below, are TextViews made clickable;
    // their taps go to the same onViewClicked as the header buttons.
    view = Utils.findRequiredView(source, R.id.time_start, "field 'timeStart' and method 'onViewClicked'");
    target.timeStart = Utils.castView(view, R.id.time_start, "field 'timeStart'", TextView.class);
    view7f09071c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_end, "field 'timeEnd' and method 'onViewClicked'");
    target.timeEnd = Utils.castView(view, R.id.time_end, "field 'timeEnd'", TextView.class);
    view7f09071d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time2_start, "field 'time2Start' and method 'onViewClicked'");
    target.time2Start = Utils.castView(view, R.id.time2_start, "field 'time2Start'", TextView.class);
    view7f090726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time2_end, "field 'time2End' and method 'onViewClicked'");
    target.time2End = Utils.castView(view, R.id.time2_end, "field 'time2End'", TextView.class);
    view7f090727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_interval and ll_remind take taps as whole rows, while ll_time and ll_time2 below are
    // bound without listeners.
    view = Utils.findRequiredView(source, R.id.ll_interval, "field 'llInterval' and method 'onViewClicked'");
    target.llInterval = Utils.castView(view, R.id.ll_interval, "field 'llInterval'", LinearLayout.class);
    view7f090723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remind, "field 'llRemind' and method 'onViewClicked'");
    target.llRemind = Utils.castView(view, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
    view7f090722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llTime2 = Utils.findRequiredViewAsType(source, R.id.ll_time2, "field 'llTime2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_repeat, "field 'llRepeat' and method 'onViewClicked'");
    target.llRepeat = Utils.castView(view, R.id.ll_repeat, "field 'llRepeat'", LinearLayout.class);
    view7f090728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SedentaryActivity target = this.target;
    // Clearing this.target before the fields makes a second unbind stop at the null check instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvInterval = null;
    target.tvRepeat = null;
    target.chRemind = null;
    target.timeStart = null;
    target.timeEnd = null;
    target.time2Start = null;
    target.time2End = null;
    target.llInterval = null;
    target.llRemind = null;
    target.llTime = null;
    target.llTime2 = null;
    target.llRepeat = null;

    // Every view field was assigned in the constructor, so none is null on the first call; each
    // listener is removed before its reference is dropped.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f09040c.setOnClickListener(null);
    view7f09040c = null;
    view7f09071c.setOnClickListener(null);
    view7f09071c = null;
    view7f09071d.setOnClickListener(null);
    view7f09071d = null;
    view7f090726.setOnClickListener(null);
    view7f090726 = null;
    view7f090727.setOnClickListener(null);
    view7f090727 = null;
    view7f090723.setOnClickListener(null);
    view7f090723 = null;
    view7f090722.setOnClickListener(null);
    view7f090722 = null;
    view7f090728.setOnClickListener(null);
    view7f090728 = null;
  }
}
