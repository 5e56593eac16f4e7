/*
 * Connects the confirmation activity's fields to views in its layout, and its click method to six
 * of them, then releases them all. The constructor looks up each view id in the source view, casts
 * it to the field's type and assigns it. For the back, four payment and submit views it also keeps
 * the view and sets a listener that forwards clicks to `onViewClicked`. `unbind` clears every
 * field and removes those listeners, and may run only once.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class ConfirmHaiFuCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; `unbind` sets it to null to mark the bindings as cleared.
   */
  private ConfirmHaiFuCardActivity target;

  /**
   * This and the five fields below keep the views that received click listeners, so `unbind` can
   * detach them.
   */
  private View view7f09009b;

  private View view7f0905d8;

  private View view7f090055;

  private View view7f090117;

  private View view7f0903d9;

  private View view7f09004e;

  /**
   * Uses the activity's decor view as the search root, so the activity's content must already be
   * set; otherwise the lookups below find nothing and throw.
   */
  public ConfirmHaiFuCardActivity_ViewBinding(ConfirmHaiFuCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmHaiFuCardActivity_ViewBinding(final ConfirmHaiFuCardActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is not in the tree, and `castView` throws if the view is
    // of another type. The description string names the field and method in those error messages.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view7f09009b = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a fast double tap calls `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click binding are only looked up and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The forwarded view keeps its id, and that id selects the case in `onViewClicked`.
    view = Utils.findRequiredView(source, R.id.wchat_pay, "field 'wchatPay' and method 'onViewClicked'");
    target.wchatPay = Utils.castView(view, R.id.wchat_pay, "field 'wchatPay'", CheckBox.class);
    view7f0905d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWepay = Utils.findRequiredViewAsType(source, R.id.ll_wepay, "field 'llWepay'", LinearLayout.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_pay, "field 'balancePay' and method 'onViewClicked'");
    target.balancePay = Utils.castView(view, R.id.balance_pay, "field 'balancePay'", CheckBox.class);
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBanlance = Utils.findRequiredViewAsType(source, R.id.ll_banlance, "field 'llBanlance'", LinearLayout.class);
    target.earn = Utils.findRequiredViewAsType(source, R.id.earn, "field 'earn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.earn_pay, "field 'earnPay' and method 'onViewClicked'");
    target.earnPay = Utils.castView(view, R.id.earn_pay, "field 'earnPay'", CheckBox.class);
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEarn = Utils.findRequiredViewAsType(source, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    // Submit clicks reach `submitOrder` through the same debounced path, in addition to the button
    // being disabled while a request runs.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ali_pay, "field 'aliPay' and method 'onViewClicked'");
    target.aliPay = Utils.castView(view, R.id.ali_pay, "field 'aliPay'", CheckBox.class);
    view7f09004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
  }

  /**
   * Releases every reference taken by the constructor; a second call is an error.
   */
  @Override
  public void unbind() {
    ConfirmHaiFuCardActivity target = this.target;
    // A null target means `unbind` already ran, so a repeated call fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivIndex = null;
    target.tvGift = null;
    target.tvGiftPrice = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvName = null;
    target.wchatPay = null;
    target.llWepay = null;
    target.balance = null;
    target.balancePay = null;
    target.llBanlance = null;
    target.earn = null;
    target.earnPay = null;
    target.llEarn = null;
    target.editPassword = null;
    target.llPassword = null;
    target.payMoney = null;
    target.submit = null;
    target.llBottom = null;
    target.aliPay = null;
    target.llAli = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // references the activity, before the kept view is dropped.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0905d8.setOnClickListener(null);
    view7f0905d8 = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
    view7f09004e.setOnClickListener(null);
    view7f09004e = null;
  }
}
