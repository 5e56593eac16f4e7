/*
 * Connects MainActivity's view fields and click handler to a layout. The constructor looks up each
 * id under a source view and casts it into the matching activity field. For each of the four tab
 * buttons it also sets a debouncing click listener that forwards to onViewClicked. The
 * one-argument form searches the activity's whole window decor view. unbind reverses all of this:
 * it clears the target's fields, removes the listeners and drops its own view references.
 */
package elmevan.hyq.tyfy.health.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * Kept separately from the target's fields so unbind can still remove the click listeners after
   * it has nulled those fields.
   */
  private View rbHealthView;
  private View rbSportView;
  private View rbLoveView;
  private View rbMyView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    View view;
    // The description string names both the field and the method, so a missing rb_health id fails
    // with a message pointing at both.
    view = Utils.findRequiredView(source, R.id.rb_health, "field 'rbHealth' and method 'onViewClicked'");
    target.rbHealth = Utils.castView(view, R.id.rb_health, "field 'rbHealth'", RadioButton.class);
    rbHealthView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on a tab calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sport, "field 'rbSport' and method 'onViewClicked'");
    target.rbSport = Utils.castView(view, R.id.rb_sport, "field 'rbSport'", RadioButton.class);
    rbSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_love, "field 'rbLove' and method 'onViewClicked'");
    target.rbLove = Utils.castView(view, R.id.rb_love, "field 'rbLove'", RadioButton.class);
    rbLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my, "field 'rbMy' and method 'onViewClicked'");
    target.rbMy = Utils.castView(view, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    rbMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelayout = null;
    target.rbHealth = null;
    target.rbSport = null;
    target.rbLove = null;
    target.rbMy = null;
    target.radioGroup = null;

    // Removing the listener drops the anonymous class that holds the activity, so the button no
    // longer keeps the activity reachable.
    rbHealthView.setOnClickListener(null);
    rbHealthView = null;
    rbSportView.setOnClickListener(null);
    rbSportView = null;
    rbLoveView.setOnClickListener(null);
    rbLoveView = null;
    rbMyView.setOnClickListener(null);
    rbMyView = null;
  }
}
