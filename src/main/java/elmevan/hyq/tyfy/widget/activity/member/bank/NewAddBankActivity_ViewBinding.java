/*
 * Binds the bank-card form views of NewAddBankActivity by id and sends clicks on six of them to
 * its single onViewClicked(View) handler, in the ButterKnife Unbinder pattern. The constructor
 * finds each required view in the given root, casts it to the field's widget type and assigns it
 * to the activity. The six clickable views are also kept in private fields so their listeners can
 * be detached later. unbind() may run only once; afterwards all sixteen activity view fields are
 * null and the clickable views hold no listener.
 */
package elmevan.hyq.tyfy.widget.activity.member.bank;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class NewAddBankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value is what marks this binding as already released.
   */
  private NewAddBankActivity target;

  private View view2131296411;

  private View view2131297359;

  private View view2131296420;

  private View view2131297464;

  private View view2131296724;

  private View view2131296723;

  public NewAddBankActivity_ViewBinding(NewAddBankActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set. A
    // required view that is not found makes Utils throw IllegalStateException, and the description
    // string names the field.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddBankActivity_ViewBinding(final NewAddBankActivity target, View source) {
    this.target = target;

    View view;
    // Views that also get a click listener use findRequiredView plus castView rather than
    // findRequiredViewAsType, because the untyped View has to be kept for unbind().
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so the activity's one handler can tell the six sources apart by
        // id. The debouncing base class drops a click that arrives before its posted re-enable has
        // run.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNet = Utils.findRequiredViewAsType(source, R.id.et_net, "field 'etNet'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound like the others; a missing tt view fails the whole binding in the same way.
    target.tt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'tt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_card_z, "field 'ivCardZ' and method 'onViewClicked'");
    target.ivCardZ = Utils.castView(view, R.id.iv_card_z, "field 'ivCardZ'", ImageView.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_f, "field 'ivCardF' and method 'onViewClicked'");
    target.ivCardF = Utils.castView(view, R.id.iv_card_f, "field 'ivCardF'", ImageView.class);
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
  }

  @Override
  public void unbind() {
    NewAddBankActivity target = this.target;
    // A second unbind() finds target null here and throws, so callers must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity fields, so any later call is already marked as
    // released.
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvPhone = null;
    target.etCardName = null;
    target.tvBank = null;
    target.etNet = null;
    target.etCardNo = null;
    target.btnNext = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tt = null;
    target.ivCardZ = null;
    target.ivCardF = null;
    target.etIdNo = null;

    // Each anonymous listener captures the final activity reference. Detaching the listeners and
    // then dropping the stored views stops the views from keeping the activity reachable.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
  }
}
