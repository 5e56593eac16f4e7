/*
 * Connects HeartTestActivity's view fields and click handler to the inflated layout. The
 * constructor finds each view by id and casts it into the matching field, and sets a debouncing
 * listener on the three clickable views that forwards to onViewClicked. unbind later nulls the
 * fields and removes those listeners.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.health.view.heart.CardiographView;

public class HeartTestActivity_ViewBinding implements Unbinder {
  private HeartTestActivity target;

  /**
   * These are kept so unbind can detach the listeners it set.
   */
  private View btnLeftView;
  private View tvRightView;
  private View ivStartView;

  public HeartTestActivity_ViewBinding(HeartTestActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HeartTestActivity_ViewBinding(final HeartTestActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the error raised when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
    // one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.heart01 = Utils.findRequiredViewAsType(source, R.id.heart_01, "field 'heart01'", TextView.class);
    target.heart02 = Utils.findRequiredViewAsType(source, R.id.heart_02, "field 'heart02'", TextView.class);
    target.heart03 = Utils.findRequiredViewAsType(source, R.id.heart_03, "field 'heart03'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onViewClicked'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    ivStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cardiographView = Utils.findRequiredViewAsType(source, R.id.cardiographView, "field 'cardiographView'", CardiographView.class);
    target.numberbar = Utils.findRequiredViewAsType(source, R.id.numberbar, "field 'numberbar'", NumberProgressBar.class);
    target.tvDanger = Utils.findRequiredViewAsType(source, R.id.tv_danger, "field 'tvDanger'", TextView.class);
    target.layDanger = Utils.findRequiredViewAsType(source, R.id.lay_danger, "field 'layDanger'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeartTestActivity target = this.target;
    // A second unbind fails here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.heart01 = null;
    target.heart02 = null;
    target.heart03 = null;
    target.ivStart = null;
    target.cardiographView = null;
    target.numberbar = null;
    target.tvDanger = null;
    target.layDanger = null;

    // Removing the listeners stops clicks from calling into the activity after unbinding.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivStartView.setOnClickListener(null);
    ivStartView = null;
  }
}
