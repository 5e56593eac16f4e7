/*
 * Connects InvoinceActivity's view fields and its click handler to views found under a source
 * view. The constructor looks up each id, checks its type and stores it in the matching target
 * field. For each of the eight clickable ids, it also keeps the view in a private field and
 * attaches a debouncing listener that forwards to onViewClicked. unbind clears every target field
 * and removes those eight listeners. It can run once; a second call throws IllegalStateException.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * The activity has to live from construction until unbind, because each listener holds the final
 * target parameter and calls back into it.
 */
public class InvoinceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind. A null value marks the bindings as already
   * cleared.
   */
  private InvoinceActivity target;

  /**
   * This field and the seven like it below each keep one clickable view, so that unbind can detach
   * its listener after the target fields are nulled.
   */
  private View view2131296411;

  private View view2131296421;

  private View view2131297057;

  private View view2131297055;

  private View view2131297075;

  private View view2131297058;

  private View view2131297077;

  private View view2131297080;

  /**
   * Uses the window's decor view as the search root, so the lookups succeed only after the
   * activity's content has been set.
   */
  public InvoinceActivity_ViewBinding(InvoinceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works against any root view that holds the layout's ids. Each lookup fails as soon as an id is
   * missing.
   */
  public InvoinceActivity_ViewBinding(final InvoinceActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and the method, and it appears in the error raised when
    // btn_left is absent.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it, and otherwise fails
    // with the field description.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view2131296411 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so they get one typed lookup and no private view field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Same pattern as btn_left: look up, cast, keep the view, then forward clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rb_company, "field 'rbCompany' and method 'onViewClicked'");
    target.rbCompany = Utils.castView(view, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_person, "field 'rbPerson' and method 'onViewClicked'");
    target.rbPerson = Utils.castView(view, R.id.rb_person, "field 'rbPerson'", RadioButton.class);
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTaitou = Utils.findRequiredViewAsType(source, R.id.et_taitou, "field 'etTaitou'", EditText.class);
    target.etShuihao = Utils.findRequiredViewAsType(source, R.id.et_shuihao, "field 'etShuihao'", EditText.class);
    target.llShuihao = Utils.findRequiredViewAsType(source, R.id.ll_shuihao, "field 'llShuihao'", LinearLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_ems, "field 'rbEms' and method 'onViewClicked'");
    target.rbEms = Utils.castView(view, R.id.rb_ems, "field 'rbEms'", RadioButton.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shunf, "field 'rbShunf' and method 'onViewClicked'");
    target.rbShunf = Utils.castView(view, R.id.rb_shunf, "field 'rbShunf'", RadioButton.class);
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_banlnce, "field 'rbBanlnce' and method 'onViewClicked'");
    target.rbBanlnce = Utils.castView(view, R.id.rb_banlnce, "field 'rbBanlnce'", RadioButton.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wallet, "field 'rbWallet' and method 'onViewClicked'");
    target.rbWallet = Utils.castView(view, R.id.rb_wallet, "field 'rbWallet'", RadioButton.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The open button is bound like the radios. With debouncing, a double tap does not post the
    // submit request twice.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are looked up by type only. The four bank and company fields bound here
    // are the ones the open button checks.
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.etKaihuaddr = Utils.findRequiredViewAsType(source, R.id.et_kaihuaddr, "field 'etKaihuaddr'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCompamyPhone = Utils.findRequiredViewAsType(source, R.id.et_compamy_phone, "field 'etCompamyPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared on the old target after this.target has been
    // reset.
    InvoinceActivity target = this.target;
    // Guards against a second unbind, when the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity is nulled, so it holds no views after unbind.
    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvMoney = null;
    target.rbCompany = null;
    target.rbPerson = null;
    target.etTaitou = null;
    target.etShuihao = null;
    target.llShuihao = null;
    target.etAddress = null;
    target.etReceiver = null;
    target.etPhone = null;
    target.rbEms = null;
    target.rbShunf = null;
    target.rbBanlnce = null;
    target.rbWallet = null;
    target.btnOpen = null;
    target.llPayType = null;
    target.tvTime = null;
    target.rlTime = null;
    target.tvStatus = null;
    target.etKaihuaddr = null;
    target.etBank = null;
    target.etAccount = null;
    target.etCompamyPhone = null;

    // Each listener is removed before its view reference is dropped. The listener holds the
    // target, so removing it detaches the view from the activity.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
