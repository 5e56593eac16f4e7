/*
 * Connects BankSuccessActivity to its layout. The constructor finds the title and card text views
 * and sends clicks on btn_left and btn_finish to onViewClicked. unbind removes both bindings.
 */
package elmevan.hyq.tyfy.widget.activity.member.bank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class BankSuccessActivity_ViewBinding implements Unbinder {
  private BankSuccessActivity target;

  /**
   * Holds the btn_left view so unbind can drop its listener.
   */
  private View view7f09040a;

  /**
   * Holds the btn_finish view so unbind can drop its listener.
   */
  private View view7f090454;

  /**
   * Uses the window's decor view as the search root, which requires the content view to be set
   * already.
   */
  public BankSuccessActivity_ViewBinding(BankSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankSuccessActivity_ViewBinding(final BankSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is missing or not a TextView, so a layout mismatch fails at bind time
    // instead of later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    view7f090454 = view;
    // Both buttons route to the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankSuccessActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCard = null;

    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090454.setOnClickListener(null);
    view7f090454 = null;
  }
}
