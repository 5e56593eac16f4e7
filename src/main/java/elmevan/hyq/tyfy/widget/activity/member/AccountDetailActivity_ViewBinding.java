/*
 * Connects AccountDetailActivity's fields to the views of its layout and sends clicks on five
 * views to the activity's single onViewClicked(View). The constructor looks up each view by id and
 * checks its type. For each clickable view it also keeps the view in a private field and attaches
 * a debounced listener that passes along the clicked view. unbind clears every activity field
 * first and then removes the five listeners through the stored views, so it may be called only
 * once.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  private AccountDetailActivity target;

  /**
   * The five stored views are btn_left here, rl_identityAuth (view7f09036d), rl_pswd
   * (view7f090378), rl_extension (view7f090365) and rl_bindBank (view7f09035c); the order they are
   * assigned differs from the order they are declared.
   */
  private View view7f09009b;

  private View view7f09036d;

  private View view7f090378;

  private View view7f090365;

  private View view7f09035c;

  public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AccountDetailActivity_ViewBinding(final AccountDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing, and the message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    // castView checks that the view is a TextView before it is stored as btnLeft.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on because the handler switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvIdentityAuth = Utils.findRequiredViewAsType(source, R.id.tv_identityAuth, "field 'tvIdentityAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_identityAuth, "field 'rlIdentityAuth' and method 'onViewClicked'");
    target.rlIdentityAuth = Utils.castView(view, R.id.rl_identityAuth, "field 'rlIdentityAuth'", RelativeLayout.class);
    view7f09036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindBank = Utils.findRequiredViewAsType(source, R.id.tv_bindBank, "field 'tvBindBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bindBank, "field 'rlBindBank' and method 'onViewClicked'");
    target.rlBindBank = Utils.castView(view, R.id.rl_bindBank, "field 'rlBindBank'", RelativeLayout.class);
    // rl_bindBank goes into view7f09035c, not the field declared after view7f09036d.
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pswd, "field 'rlPswd' and method 'onViewClicked'");
    target.rlPswd = Utils.castView(view, R.id.rl_pswd, "field 'rlPswd'", RelativeLayout.class);
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_extension, "field 'rlExtension' and method 'onViewClicked'");
    target.rlExtension = Utils.castView(view, R.id.rl_extension, "field 'rlExtension'", RelativeLayout.class);
    view7f090365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountDetailActivity target = this.target;
    // A second call fails because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvCardNo = null;
    target.tvIdentityAuth = null;
    target.rlIdentityAuth = null;
    target.tvBindBank = null;
    target.rlBindBank = null;
    target.rlPswd = null;
    target.rlExtension = null;

    // Listeners are removed through the stored views because the matching activity fields were set
    // to null above.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
  }
}
