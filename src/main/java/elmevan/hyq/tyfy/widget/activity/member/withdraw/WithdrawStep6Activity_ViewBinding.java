/*
 * Connects WithdrawStep6Activity to its layout. The constructor finds each required view under
 * source, casts it into the matching activity field, and on the six clickable views (btn_left,
 * rb_add, rb_hand, rl_invoince, btn_open, tv_copy) installs a DebouncingOnClickListener that
 * forwards to onViewClicked. It also keeps its own reference to each clickable view so that unbind
 * can remove the listeners. unbind clears the activity fields and listeners and may run only once.
 */
package elmevan.hyq.tyfy.widget.activity.member.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class WithdrawStep6Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here is what makes a second unbind throw.
   */
  private WithdrawStep6Activity target;

  /**
   * These six fields each hold one clickable view so unbind can detach its listener. For tv_copy,
   * view2131297408 is the only stored reference, since the activity has no field for it.
   */
  private View view2131296411;

  private View view2131297063;

  private View view2131297054;

  private View view2131297134;

  private View view2131297408;

  private View view2131296421;

  /**
   * Searches from the window's decor view, so the layout must already be set. Otherwise
   * findRequiredView fails on the missing views.
   */
  public WithdrawStep6Activity_ViewBinding(WithdrawStep6Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawStep6Activity_ViewBinding(final WithdrawStep6Activity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view2131296411 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable posted to
    // the main thread runs. A fast double tap on any bound view therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_add, "field 'rbAdd' and method 'onViewClicked'");
    target.rbAdd = Utils.castView(view, R.id.rb_add, "field 'rbAdd'", RadioButton.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_hand, "field 'rbHand' and method 'onViewClicked'");
    target.rbHand = Utils.castView(view, R.id.rb_hand, "field 'rbHand'", RadioButton.class);
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAddSq = Utils.findRequiredViewAsType(source, R.id.tv_add_sq, "field 'tvAddSq'", TextView.class);
    target.ivSq = Utils.findRequiredViewAsType(source, R.id.iv_sq, "field 'ivSq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_invoince, "field 'rlInvoince' and method 'onViewClicked'");
    target.rlInvoince = Utils.castView(view, R.id.rl_invoince, "field 'rlInvoince'", RelativeLayout.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", Spinner.class);
    target.llHand = Utils.findRequiredViewAsType(source, R.id.ll_hand, "field 'llHand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etExpress = Utils.findRequiredViewAsType(source, R.id.et_express, "field 'etExpress'", EditText.class);
    // tv_copy is bound only for its click, so the lookup names just the method.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    view2131297408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawStep6Activity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rbAdd = null;
    target.rbHand = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvAddSq = null;
    target.ivSq = null;
    target.rlInvoince = null;
    target.tvChoose = null;
    target.llHand = null;
    target.btnOpen = null;
    target.etExpress = null;

    // Removing each listener drops the anonymous class's reference to the activity, after which
    // the stored view is released.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131297408.setOnClickListener(null);
    view2131297408 = null;
  }
}
