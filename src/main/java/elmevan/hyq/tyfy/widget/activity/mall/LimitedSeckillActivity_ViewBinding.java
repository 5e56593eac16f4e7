/*
 * Binds LimitedSeckillActivity's annotated fields to views found under a root view, and sends
 * clicks on the back button and both radio buttons to onViewClicked. Each lookup goes through
 * Utils and fails with a message naming the field if the id is missing or has the wrong type. The
 * three clickable views are kept in their own fields so unbind can remove their listeners after
 * the activity's fields have been nulled. unbind clears the target first, so a second call throws
 * IllegalStateException instead of clearing things twice.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class LimitedSeckillActivity_ViewBinding implements Unbinder {
  private LimitedSeckillActivity target;

  private View rbNowView;
  private View rbLaterView;
  private View btnLeftView;

  public LimitedSeckillActivity_ViewBinding(LimitedSeckillActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LimitedSeckillActivity_ViewBinding(final LimitedSeckillActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and then cast into its field. The uncast view is
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The pager is bound by type only. Page changes are handled through the listener the activity
    // registers itself.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rb_now, "field 'rbNow' and method 'onViewClicked'");
    target.rbNow = Utils.castView(view, R.id.rb_now, "field 'rbNow'", RadioButton.class);
    rbNowView = view;
    // Clicks on the radio button go to onViewClicked, which moves the pager; the button's own
    // checked state is left to the radio button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_later, "field 'rbLater' and method 'onViewClicked'");
    target.rbLater = Utils.castView(view, R.id.rb_later, "field 'rbLater'", RadioButton.class);
    rbLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LimitedSeckillActivity target = this.target;
    // The target is checked and cleared before any field, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.viewPager = null;
    target.rbNow = null;
    target.rbLater = null;

    // Detaching the listeners drops the callbacks' references to the activity.
    rbNowView.setOnClickListener(null);
    rbNowView = null;
    rbLaterView.setOnClickListener(null);
    rbLaterView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
