/*
 * Connects FillInBankCardActivity to its layout. The constructor finds the title, card text and
 * three input fields, and sends clicks on btn_left and btn_next to onViewClicked. unbind nulls the
 * fields and removes both listeners.
 */
package elmevan.hyq.tyfy.widget.activity.member.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class FillInBankCardActivity_ViewBinding implements Unbinder {
  private FillInBankCardActivity target;

  /**
   * Holds the btn_left view so unbind can remove its listener.
   */
  private View view7f09040a;

  /**
   * Holds the btn_next view so unbind can remove its listener.
   */
  private View view7f090429;

  /**
   * Searches from the window's decor view, so the content view must be set before binding.
   */
  public FillInBankCardActivity_ViewBinding(FillInBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FillInBankCardActivity_ViewBinding(final FillInBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    // The three input fields are looked up as EditText. A view of another type under these ids
    // makes binding throw.
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etNet = Utils.findRequiredViewAsType(source, R.id.et_net, "field 'etNet'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_next is found only as a click source. No field holds it in the activity.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FillInBankCardActivity target = this.target;
    // Nulling target on the first unbind makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCard = null;
    target.etBank = null;
    target.etNet = null;
    target.etPhone = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
  }
}
