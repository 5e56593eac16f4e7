/*
 * Connects the views of WithdrawDetailActivity's layout to that activity's fields and routes
 * clicks on three of them into its onViewClicked(View). The constructor runs every lookup once, in
 * a fixed order, writing straight into the activity's fields. It keeps the three clickable views
 * in its own fields so unbind() can later detach their listeners. unbind() nulls every field the
 * constructor set and removes those listeners, after which the binder holds no reference to the
 * activity or its views.
 */
package elmevan.hyq.tyfy.widget.activity.member.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * Binds WithdrawDetailActivity's view fields by id and gives three of them click handlers; unbind()
 * undoes all of it. Every lookup is required, so if the layout lacks any of these ids, binding
 * throws an exception that names the field.
 */
public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. The constructor sets it and unbind() clears it, and that
   * null check turns a second unbind() into an IllegalStateException.
   */
  private WithdrawDetailActivity target;

  /**
   * Same view object as target.btnLeft, held here so unbind() can take its click listener off
   * after the activity field has been nulled.
   */
  private View btnLeftClickView;

  /**
   * Same object as target.ivProv, kept so unbind() can remove its listener.
   */
  private View ivProvClickView;

  /**
   * Same object as target.ivInvoice, kept for the same reason as ivProvClickView.
   */
  private View ivInvoiceClickView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set; otherwise no id is found and the first required lookup throws.
   */
  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any view tree that holds these ids, not only a window. Lookups stop at the first
   * missing or wrongly typed view, which leaves the fields before it set and the ones after it
   * null.
   */
  public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
    this.target = target;

    View view;
    // btn_left is first looked up as a plain View so that one object can be cast into the TextView
    // field and also given a listener; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftClickView = view;
    // btn_left, iv_prov and iv_invoice all call the same onViewClicked(View). The activity has to tell them
    // apart by the view it is passed, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener lets only the first of several quick repeat clicks reach
        // doClick, so one double-tap does not run onViewClicked twice.
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvTruename = Utils.findRequiredViewAsType(source, R.id.tv_truename, "field 'tvTruename'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBili = Utils.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    target.tvEdittime = Utils.findRequiredViewAsType(source, R.id.tv_edittime, "field 'tvEdittime'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusstr = Utils.findRequiredViewAsType(source, R.id.tv_statusstr, "field 'tvStatusstr'", TextView.class);
    target.tvGeshui = Utils.findRequiredViewAsType(source, R.id.tv_geshui, "field 'tvGeshui'", TextView.class);
    // The ll_ ids must name LinearLayouts and the tv_ ids TextViews in this layout; an id found on
    // a view of another class fails the cast and throws here.
    target.llGeshui = Utils.findRequiredViewAsType(source, R.id.ll_geshui, "field 'llGeshui'", LinearLayout.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'tvAmount2'", TextView.class);
    target.llAmount2 = Utils.findRequiredViewAsType(source, R.id.ll_amount2, "field 'llAmount2'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.llLicense = Utils.findRequiredViewAsType(source, R.id.ll_license, "field 'llLicense'", LinearLayout.class);
    target.tvCorporation = Utils.findRequiredViewAsType(source, R.id.tv_corporation, "field 'tvCorporation'", TextView.class);
    target.llCorporation = Utils.findRequiredViewAsType(source, R.id.ll_corporation, "field 'llCorporation'", LinearLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // Same three steps as btn_left, but the field type is ImageView. This view and iv_invoice
    // below share the one onViewClicked(View) method.
    view = Utils.findRequiredView(source, R.id.iv_prov, "field 'ivProv' and method 'onViewClicked'");
    target.ivProv = Utils.castView(view, R.id.iv_prov, "field 'ivProv'", ImageView.class);
    ivProvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProv = Utils.findRequiredViewAsType(source, R.id.ll_prov, "field 'llProv'", LinearLayout.class);
    // Required lookup, cast to ImageView, then the listener, with the View kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_invoice, "field 'ivInvoice' and method 'onViewClicked'");
    target.ivInvoice = Utils.castView(view, R.id.iv_invoice, "field 'ivInvoice'", ImageView.class);
    ivInvoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
    target.llNumbers = Utils.findRequiredViewAsType(source, R.id.ll_numbers, "field 'llNumbers'", LinearLayout.class);
    target.llEdittime = Utils.findRequiredViewAsType(source, R.id.ll_edittime, "field 'llEdittime'", LinearLayout.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    // tv_type is the last lookup, so a missing id anywhere above stops binding before this field
    // is set.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field. The nulling below still reaches the
    // activity, while any later unbind() sees null and throws.
    WithdrawDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the views set in the constructor, releasing the activity's references to them.
    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvName = null;
    target.tvBank = null;
    target.tvBranch = null;
    target.tvAccount = null;
    target.tv1 = null;
    target.tvTruename = null;
    target.tvAmount = null;
    target.tvBili = null;
    target.tvMoney = null;
    target.tvAddtime = null;
    target.tvEdittime = null;
    target.tvNote = null;
    target.tvStatus = null;
    target.tvStatusstr = null;
    target.tvGeshui = null;
    target.llGeshui = null;
    target.tvFee = null;
    target.llFee = null;
    target.tvAmount2 = null;
    target.llAmount2 = null;
    target.tvTotal = null;
    target.llTotal = null;
    target.tv2 = null;
    target.tvCompany = null;
    target.llCompany = null;
    target.tvLicense = null;
    target.llLicense = null;
    target.tvCorporation = null;
    target.llCorporation = null;
    target.tvTel = null;
    target.llTel = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tv3 = null;
    target.ivProv = null;
    target.llProv = null;
    target.ivInvoice = null;
    target.llInvoice = null;
    target.tvExpress = null;
    target.llExpress = null;
    target.tvNumbers = null;
    target.llNumbers = null;
    target.llEdittime = null;
    target.llNote = null;
    target.tvType = null;

    // Listeners are removed through the kept views, not the activity fields, because those were
    // just set to null; after this the anonymous listeners no longer reach the activity.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    ivProvClickView.setOnClickListener(null);
    ivProvClickView = null;
    ivInvoiceClickView.setOnClickListener(null);
    ivInvoiceClickView = null;
  }
}
