/*
 * Wires UnitActivity's views and clicks by resource id and later releases them. The one-argument
 * constructor uses the activity's decor view as the root. The second constructor looks up each
 * view through Butterknife's Utils, stores it in the activity's field and gives the six clickable
 * ones a listener that calls onViewClicked. unbind clears the activity fields and detaches those
 * listeners, and it can succeed only once.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class UnitActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and doubles as the flag that rejects a second unbind.
   */
  private UnitActivity target;

  /**
   * The six clickable views are kept only so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View backView;
  private View rightTextView;
  private View rbKgView;
  private View rbHalfKgView;
  private View rbInchView;
  private View rbCmView;

  public UnitActivity_ViewBinding(UnitActivity target) {
    // The decor view is the root, so the lookups can find any id inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public UnitActivity_ViewBinding(final UnitActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception Utils throws when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    backView = view;
    // doClick forwards the clicked view, so onViewClicked can tell the six sources apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title, rightImg and right get no listener; they are only assigned.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_kg, "field 'rbKg' and method 'onViewClicked'");
    target.rbKg = Utils.castView(view, R.id.rb_kg, "field 'rbKg'", RadioButton.class);
    rbKgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_half_kg, "field 'rbHalfKg' and method 'onViewClicked'");
    target.rbHalfKg = Utils.castView(view, R.id.rb_half_kg, "field 'rbHalfKg'", RadioButton.class);
    rbHalfKgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_inch, "field 'rbInch' and method 'onViewClicked'");
    target.rbInch = Utils.castView(view, R.id.rb_inch, "field 'rbInch'", RadioButton.class);
    rbInchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cm, "field 'rbCm' and method 'onViewClicked'");
    target.rbCm = Utils.castView(view, R.id.rb_cm, "field 'rbCm'", RadioButton.class);
    rbCmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnitActivity target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.back = null;
    target.title = null;
    target.rightImg = null;
    target.rightText = null;
    target.right = null;
    target.rbKg = null;
    target.rbHalfKg = null;
    target.rbInch = null;
    target.rbCm = null;

    // Removing each listener drops the view's reference to an anonymous class that captures the
    // target.
    backView.setOnClickListener(null);
    backView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    rbKgView.setOnClickListener(null);
    rbKgView = null;
    rbHalfKgView.setOnClickListener(null);
    rbHalfKgView = null;
    rbInchView.setOnClickListener(null);
    rbInchView = null;
    rbCmView.setOnClickListener(null);
    rbCmView = null;
  }
}
