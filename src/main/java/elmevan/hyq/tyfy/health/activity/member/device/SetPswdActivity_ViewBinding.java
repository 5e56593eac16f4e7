/*
 * Connects SetPswdActivity's fields to views found under a root view, and sends clicks on the back
 * text, the get-code text and the confirm button to its single onViewClicked. The constructor
 * looks up each required view and casts it to the field's type. It keeps the three clickable views
 * in private fields so that unbind can later detach their listeners. unbind may run only once; a
 * second call throws.
 */
package elmevan.hyq.tyfy.health.activity.member.device;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class SetPswdActivity_ViewBinding implements Unbinder {
  private SetPswdActivity target;

  private View view7f09040a;

  private View view7f090419;

  private View view7f09041b;

  /**
   * The root is the window's decor view, so the activity must have set its content before binding,
   * or the required lookups throw.
   */
  public SetPswdActivity_ViewBinding(SetPswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPswdActivity_ViewBinding(final SetPswdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, when the id is absent; a wrong
    // layout fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view7f09040a = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its posted reset runs, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    view7f090419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPswd = Utils.findRequiredViewAsType(source, R.id.et_pswd, "field 'etPswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onViewClicked'");
    target.btnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    view7f09041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPswdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind stop at the null check above.
    this.target = null;

    target.btnLeft = null;
    target.tvDevice = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPswd = null;
    target.btnComfirm = null;

    // Each anonymous listener holds the activity, so detaching them stops the views from keeping
    // it reachable after unbind.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090419.setOnClickListener(null);
    view7f090419 = null;
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
  }
}
