/*
 * Binds AddFamilyActivity's eight view fields from a root view and sends clicks on the birthday
 * text, back button and save button to onViewClicked; unbind clears those fields and the three
 * listeners. The one-argument constructor uses the window's decor view as the root. One handler
 * serves all three views, so it has to switch on the view id.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class AddFamilyActivity_ViewBinding implements Unbinder {
  private AddFamilyActivity target;

  /**
   * The three clickable views are held here so that unbind can remove their listeners.
   */
  private View view7f09042d;

  private View view7f09040a;

  private View view7f090432;

  public AddFamilyActivity_ViewBinding(AddFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFamilyActivity_ViewBinding(final AddFamilyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    // The birthday text is both a field and a click target, so a single lookup feeds both the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view7f09042d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are only stored: the edit texts are read on save, and the unit labels are filled
    // in getIntentValue.
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.tvHeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_unit, "field 'tvHeightUnit'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'tvWeightUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debounced like the other two, so clicks in quick succession are dropped.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFamilyActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.rbMan = null;
    target.tvBirthday = null;
    target.etHeight = null;
    target.tvHeightUnit = null;
    target.etWeight = null;
    target.tvWeightUnit = null;

    // Listeners are detached after the fields are nulled, using the binding's own references.
    view7f09042d.setOnClickListener(null);
    view7f09042d = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
  }
}
