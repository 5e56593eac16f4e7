/*
 * Connects a NewWithdrawActivity to its layout. The constructor looks up the title, balance, bank
 * and amount views by id and stores each one in the activity. It also attaches a debounced
 * listener to tv_right, btn_left and btn_submit that passes the tapped view to onViewClicked.
 * Those three views are kept here so that unbind, which may run only once, can detach their
 * listeners after it nulls the activity's fields.
 */
package elmevan.hyq.tyfy.widget.activity.member.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class NewWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as cleared, so a second unbind
   * throws.
   */
  private NewWithdrawActivity target;

  /**
   * Holds the tv_right view so unbind can remove its listener; the two fields below do the same
   * for btn_left and btn_submit.
   */
  private View view7f09040c;

  private View view7f09040a;

  private View view7f090449;

  public NewWithdrawActivity_ViewBinding(NewWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewWithdrawActivity_ViewBinding(final NewWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is fetched once as a plain View, so the same reference serves both the typed field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f09040c = view;
    // The debouncing listener drops a tap that comes right after another, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // btn_left has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvBalance = null;
    target.tvBank = null;
    target.etMoney = null;

    // Removing the listeners through these views releases the listeners' references to the
    // activity.
    view7f09040c.setOnClickListener(null);
    view7f09040c = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
  }
}
