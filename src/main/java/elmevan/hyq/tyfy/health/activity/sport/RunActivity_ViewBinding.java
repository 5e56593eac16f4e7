/*
 * Binds the view fields of RunActivity to views looked up by id under a root view, which defaults
 * to the activity window's decor view. It also sends clicks on four of those views (btn_left,
 * tv_end, tv_start, iv_map) to the activity's single onViewClicked method. It keeps its own
 * references to the clickable views so unbind can detach their listeners after the activity's
 * fields have been cleared. unbind works once: it nulls the target first, so a second call throws.
 */
package elmevan.hyq.tyfy.health.activity.sport;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class RunActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the "still bound" flag: it is non-null from construction until unbind, and null
   * afterwards.
   */
  private RunActivity target;

  /**
   * Kept separately from target.btnLeft because unbind nulls the activity fields before it removes
   * listeners.
   */
  private View viewBtnLeft;

  private View viewTvEnd;

  private View viewTvStart;

  private View viewIvMap;

  public RunActivity_ViewBinding(RunActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RunActivity_ViewBinding(final RunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and it uses the description string in that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    viewBtnLeft = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share this one handler, so onViewClicked must tell them apart
        // by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // Cast to Chronometer despite the tv prefix; the layout must hold a Chronometer at tv_time or
    // castView throws.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", Chronometer.class);
    target.tvHeart = Utils.findRequiredViewAsType(source, R.id.tv_heart, "field 'tvHeart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onViewClicked'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    viewIvMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RunActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvHeart = null;
    target.tvEnd = null;
    target.tvStart = null;
    target.ivMap = null;

    // The saved view references are used here because the matching target fields were nulled just
    // above.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewIvMap.setOnClickListener(null);
    viewIvMap = null;
  }
}
