/*
 * Binds WithdrawStep2Activity's title and its five business-detail inputs by id. It attaches a
 * debounced listener to btn_left and btn_next that forwards the tapped view to onViewClicked. The
 * two buttons are not stored in the activity; this binding keeps them only so unbind can remove
 * their listeners. Unbind then nulls the six activity fields and refuses a second call.
 */
package elmevan.hyq.tyfy.widget.activity.member.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class WithdrawStep2Activity_ViewBinding implements Unbinder {
  private WithdrawStep2Activity target;

  /**
   * Holds btn_left for unbind, and the next field holds btn_next.
   */
  private View view7f09040a;

  private View view7f090429;

  public WithdrawStep2Activity_ViewBinding(WithdrawStep2Activity target) {
    // Searches the window's decor view, so every id must be in the activity's content when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawStep2Activity_ViewBinding(final WithdrawStep2Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", EditText.class);
    target.etCorporation = Utils.findRequiredViewAsType(source, R.id.et_corporation, "field 'etCorporation'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // The button is looked up only to attach the listener, because the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    WithdrawStep2Activity target = this.target;
    // A repeated unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etCompany = null;
    target.etLicense = null;
    target.etCorporation = null;
    target.etTel = null;
    target.etAddress = null;

    // Detaching through these references releases the listeners' hold on the activity.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
  }
}
