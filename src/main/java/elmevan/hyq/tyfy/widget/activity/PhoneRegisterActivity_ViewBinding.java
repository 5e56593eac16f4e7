/*
 * Connects PhoneRegisterActivity to its layout by finding each view by ID under a root view,
 * casting it and storing it in the matching activity field. Six of those views also get a click
 * listener that forwards to onViewClicked. unbind reverses this once by nulling the fields and
 * detaching those listeners.
 */
package elmevan.hyq.tyfy.widget.activity;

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

public class PhoneRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is what marks the binding as already cleared.
   */
  private PhoneRegisterActivity target;

  /**
   * The six clickable views are held here so unbind can still detach their listeners after it has
   * nulled the activity's fields.
   */
  private View btnLeftView;
  private View tvGetCodeView;
  private View btnLoginView;
  private View tvYinsiView;
  private View tvRegisterView;
  private View cbAgreeView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups fail.
   */
  public PhoneRegisterActivity_ViewBinding(PhoneRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneRegisterActivity_ViewBinding(final PhoneRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent, and the description string names the field
    // and method for that error. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one already handled. It
    // passes the clicked view on, so onViewClicked can branch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no extra reference is kept
    // for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMa = Utils.findRequiredViewAsType(source, R.id.et_ma, "field 'etMa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onViewClicked'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYaoqin = Utils.findRequiredViewAsType(source, R.id.ll_yaoqin, "field 'llYaoqin'", LinearLayout.class);
    // The checkbox's click is routed into onViewClicked like the buttons, and its own toggle still
    // happens as part of the click.
    view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cbAgree' and method 'onViewClicked'");
    target.cbAgree = Utils.castView(view, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    cbAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneRegisterActivity target = this.target;
    // A second call finds target already null and throws, instead of failing on the nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etMa = null;
    target.btnLogin = null;
    target.tvYinsi = null;
    target.llRegister = null;
    target.tvRegister = null;
    target.llYaoqin = null;
    target.cbAgree = null;

    // Detaching each listener drops the anonymous listener's reference to the activity held by the
    // view before the saved view reference is cleared.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    cbAgreeView.setOnClickListener(null);
    cbAgreeView = null;
  }
}
