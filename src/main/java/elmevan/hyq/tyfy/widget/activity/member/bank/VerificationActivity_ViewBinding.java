/*
 * Binds VerificationActivity's title-bar views and password view by id, and wires its back button
 * to the no-argument onViewClicked(), in the ButterKnife Unbinder pattern. unbind() clears the
 * five fields and detaches that single listener, and it throws if it is called a second time.
 */
package elmevan.hyq.tyfy.widget.activity.member.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.view.PayPsdInputView;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  private View view2131296411;

  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Uses the decor view as the root, so the content view must already be set or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", PayPsdInputView.class);
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.etPsd = null;

    // Only btn_left got a listener, so only that stored view needs detaching.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
