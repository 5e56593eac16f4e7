/*
 * Binds MyFragment's fields from the fragment's root view and sends clicks on ten views to one
 * onViewClicked on the fragment: back, name, feedback, wchat, sport, sleep, device, about, unit
 * and help. Each clickable view is found, cast to its field type, kept in its own private field
 * and given a debouncing listener. The remaining views are looked up and cast in a single call.
 * unbind nulls all fifteen fields and detaches the ten listeners, and it throws if it is run
 * twice.
 */
package elmevan.hyq.tyfy.health.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View view7f090447;

  private View view7f09040f;

  private View view7f09074a;

  private View view7f090748;

  private View view7f090744;

  private View view7f0906de;

  private View view7f090746;

  private View view7f09074b;

  private View view7f090747;

  private View view7f090749;

  /**
   * There is no one-argument form, because a fragment has no window to take a root from; the
   * caller must pass the already inflated root view.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    view7f090447 = view;
    // All ten listeners call the same method, which gets only the clicked view; a new clickable
    // view here needs matching handling there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // The cast throws unless the head element in the layout is CircleImageView or a subclass of
    // it.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    // The name text is bound both as a field and as a click target, so the fragment can set its
    // text and also react to taps on it.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f09040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows are LinearLayouts, so a tap anywhere in a row, not only on its text, reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    view7f09074a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wchat, "field 'llWchat' and method 'onViewClicked'");
    target.llWchat = Utils.castView(view, R.id.ll_wchat, "field 'llWchat'", LinearLayout.class);
    view7f090748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sport, "field 'llSport' and method 'onViewClicked'");
    target.llSport = Utils.castView(view, R.id.ll_sport, "field 'llSport'", LinearLayout.class);
    view7f090744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sleep, "field 'llSleep' and method 'onViewClicked'");
    target.llSleep = Utils.castView(view, R.id.ll_sleep, "field 'llSleep'", LinearLayout.class);
    view7f0906de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device, "field 'llDevice' and method 'onViewClicked'");
    target.llDevice = Utils.castView(view, R.id.ll_device, "field 'llDevice'", LinearLayout.class);
    view7f090746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    view7f09074b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sleep and step texts take no clicks, so no view reference is kept for them and unbind
    // only nulls their fields.
    target.tvSleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'tvSleep'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_unit, "field 'llUnit' and method 'onViewClicked'");
    target.llUnit = Utils.castView(view, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
    view7f090747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    view7f090749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail at the null check instead of running the
    // cleanup twice.
    this.target = null;

    // The fragment's fields are nulled so it drops its view references; its code must not read
    // them after unbind.
    target.back = null;
    target.titleLayout = null;
    target.ivHead = null;
    target.tvName = null;
    target.llFeedback = null;
    target.llWchat = null;
    target.llSport = null;
    target.llSleep = null;
    target.llDevice = null;
    target.llAbout = null;
    target.tvSleep = null;
    target.tvStep = null;
    target.llUnit = null;
    target.llHelp = null;
    target.tvDevice = null;

    // Every stored listener holds the fragment, so each of the ten is detached before its view
    // reference is dropped.
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
    view7f09040f.setOnClickListener(null);
    view7f09040f = null;
    view7f09074a.setOnClickListener(null);
    view7f09074a = null;
    view7f090748.setOnClickListener(null);
    view7f090748 = null;
    view7f090744.setOnClickListener(null);
    view7f090744 = null;
    view7f0906de.setOnClickListener(null);
    view7f0906de = null;
    view7f090746.setOnClickListener(null);
    view7f090746 = null;
    view7f09074b.setOnClickListener(null);
    view7f09074b = null;
    view7f090747.setOnClickListener(null);
    view7f090747 = null;
    view7f090749.setOnClickListener(null);
    view7f090749 = null;
  }
}
