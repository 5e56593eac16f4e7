/*
 * Wires a MemberFragment to the views of an already inflated layout and later releases that
 * wiring. The constructor looks up each view by resource id under source and stores it into a
 * matching field on the fragment. For most of them it also attaches a debouncing click listener
 * that forwards the tapped view to the fragment's single onViewClicked method. It keeps its own
 * references to every view that got a listener, so unbind can detach them. Construction comes
 * first; unbind is then called once, after which the fragment's view fields are all null and a
 * further unbind throws.
 */
package elmevan.hyq.tyfy.widget.fragment.member;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.view.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object only needs unbind to tear the
 * bindings down; every view reference it keeps is private.
 */
public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and checks it first, so it is the only record
   * of whether unbind has already run.
   */
  private MemberFragment target;

  /**
   * Holds the R.id.tv_setting view for listener removal. These per-view fields exist because
   * unbind nulls the fragment's fields before it clears listeners, so the views must still be
   * reachable from here. Each is set once in the constructor and nulled in unbind.
   */
  private View tvSettingView;

  private View tvUsernameView;

  private View ivHeadView;

  private View tvGradeView;

  private View btnShenfenView;

  private View btnBankCardView;

  private View btnOrderView;

  private View btnAddressView;

  private View btnRecommendView;

  private View btnUserView;

  private View btnSetPswdView;

  private View btnWithdrawView;

  private View btnRechargeView;

  private View btnCaiwuView;

  private View btnVideoView;

  private View btnAgentSearchView;

  private View btnAgentView;

  private View btnAgentSqView;

  private View btnUploadExampleView;

  private View btnGiftView;

  private View btnHelpView;

  private View btnCardView;

  private View btnExitView;

  private View btnMyEquipmentView;

  private View btnLastView;

  private View btnUnitSetView;

  private View btnFamilyView;

  private View tvMoreView;

  private View ivCityView;

  private View btnJfRView;

  private View btnJfGView;

  private View llYueView;

  private View llIncomeView;

  private View llPurchaseView;

  private View llIntegralView;

  private View llHealthView;

  /**
   * Refers to the view found under R.id.ll_double11, which the fragment receives as llDouble; the
   * id and the field name differ, so match this to the layout by the id, not the field.
   */
  private View llDoubleView;

  private View tvMsgView;

  private View ivGradeView;

  private View btnShouhouView;

  private View btnKefuView;

  private View ivShopView;

  /**
   * The view under R.id.business, which the fragment receives as an ImageView; unlike its
   * neighbours, its name carries no type prefix.
   */
  private View businessView;

  private View llDiomandsView;

  private View btnReportView;

  private View btnGuahaoView;

  private View btnZhuanjiaView;

  private View btnLiveView;

  private View btnHelthView;

  /**
   * Refers to the R.id.btn_fugou view, which is checked as a TextView rather than a Button when it
   * is assigned to the fragment.
   */
  private View btnFugouView;

  private View btnFaceView;

  /**
   * Binds every view under source to target in one pass and attaches listeners; source must be the
   * inflated root or an ancestor of these ids, since each lookup searches below it. If any id is
   * absent or of the wrong class, an IllegalStateException escapes mid-way. The fields bound
   * before that point stay set on target, and no unbinder is returned to clear them.
   */
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    // Reused by every clickable block: each one assigns it, casts it into the fragment field,
    // copies it into its own field, then attaches the listener. The copy has to happen before the
    // next block reassigns the variable.
    View view;
    // findRequiredView throws IllegalStateException if no view with this id exists under source.
    // The description string is only used in that message, so keep it in step with the field and
    // method names when renaming.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    // castView checks the class, so a view of another class fails here with IllegalStateException
    // instead of a ClassCastException later. The fragment field is assigned directly, so it must
    // be visible to this class in the same package.
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    // DebouncingOnClickListener lets one click through, then disables all such listeners until a
    // re-enable posted to the main thread runs. For example, if btn_order and btn_exit are tapped
    // in the same frame, only the first tap reaches onViewClicked; the second is dropped, not
    // queued.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the tapped view, so here v.getId() equals R.id.tv_setting. The id is the only thing
        // that tells this call apart from the other calls into the shared onViewClicked handler.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the class check in
    // one call and attaches no listener. They therefore get no field of their own here, and unbind
    // has no listener to clear for them.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // Checked against the app's CircleImageView, so the layout must use that class or a subclass
    // at R.id.iv_head; a plain ImageView there fails the cast check.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    tvGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The blocks run in source order, so when several ids are missing only the first one in this
    // sequence is reported. For example, if both btn_shenfen and btn_face are absent, the
    // exception names btnShenfen.
    view = Utils.findRequiredView(source, R.id.btn_shenfen, "field 'btnShenfen' and method 'onViewClicked'");
    target.btnShenfen = Utils.castView(view, R.id.btn_shenfen, "field 'btnShenfen'", Button.class);
    btnShenfenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bank_card, "field 'btnBankCard' and method 'onViewClicked'");
    target.btnBankCard = Utils.castView(view, R.id.btn_bank_card, "field 'btnBankCard'", Button.class);
    btnBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", Button.class);
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'btnRecommend' and method 'onViewClicked'");
    target.btnRecommend = Utils.castView(view, R.id.btn_recommend, "field 'btnRecommend'", Button.class);
    btnRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user, "field 'btnUser' and method 'onViewClicked'");
    target.btnUser = Utils.castView(view, R.id.btn_user, "field 'btnUser'", Button.class);
    btnUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_pswd, "field 'btnSetPswd' and method 'onViewClicked'");
    target.btnSetPswd = Utils.castView(view, R.id.btn_set_pswd, "field 'btnSetPswd'", Button.class);
    btnSetPswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_caiwu, "field 'btnCaiwu' and method 'onViewClicked'");
    target.btnCaiwu = Utils.castView(view, R.id.btn_caiwu, "field 'btnCaiwu'", Button.class);
    btnCaiwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", Button.class);
    btnVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agent_search, "field 'btnAgentSearch' and method 'onViewClicked'");
    target.btnAgentSearch = Utils.castView(view, R.id.btn_agent_search, "field 'btnAgentSearch'", Button.class);
    btnAgentSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agent, "field 'btnAgent' and method 'onViewClicked'");
    target.btnAgent = Utils.castView(view, R.id.btn_agent, "field 'btnAgent'", Button.class);
    btnAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agent_sq, "field 'btnAgentSq' and method 'onViewClicked'");
    target.btnAgentSq = Utils.castView(view, R.id.btn_agent_sq, "field 'btnAgentSq'", Button.class);
    btnAgentSqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_example, "field 'btnUploadExample' and method 'onViewClicked'");
    target.btnUploadExample = Utils.castView(view, R.id.btn_upload_example, "field 'btnUploadExample'", Button.class);
    btnUploadExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", Button.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onViewClicked'");
    target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", Button.class);
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card, "field 'btnCard' and method 'onViewClicked'");
    target.btnCard = Utils.castView(view, R.id.btn_card, "field 'btnCard'", Button.class);
    btnCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_equipment, "field 'btnMyEquipment' and method 'onViewClicked'");
    target.btnMyEquipment = Utils.castView(view, R.id.btn_my_equipment, "field 'btnMyEquipment'", Button.class);
    btnMyEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onViewClicked'");
    target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", Button.class);
    btnLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unit_set, "field 'btnUnitSet' and method 'onViewClicked'");
    target.btnUnitSet = Utils.castView(view, R.id.btn_unit_set, "field 'btnUnitSet'", Button.class);
    btnUnitSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_family, "field 'btnFamily' and method 'onViewClicked'");
    target.btnFamily = Utils.castView(view, R.id.btn_family, "field 'btnFamily'", Button.class);
    btnFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and its SmartRefreshLayout container get no click handling here; any adapter or
    // refresh callback has to be attached after this constructor returns.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_city, "field 'ivCity' and method 'onViewClicked'");
    target.ivCity = Utils.castView(view, R.id.iv_city, "field 'ivCity'", ImageView.class);
    ivCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llBalance is bound for display only and gets no click listener, even though the ll_yue,
    // ll_income and similar containers below do.
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvHealthy = Utils.findRequiredViewAsType(source, R.id.tv_healthy, "field 'tvHealthy'", TextView.class);
    // btn_jf_r and btn_jf_g are separate buttons that share the same handler, so inside
    // onViewClicked only their ids distinguish them.
    view = Utils.findRequiredView(source, R.id.btn_jf_r, "field 'btnJfR' and method 'onViewClicked'");
    target.btnJfR = Utils.castView(view, R.id.btn_jf_r, "field 'btnJfR'", Button.class);
    btnJfRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jf_g, "field 'btnJfG' and method 'onViewClicked'");
    target.btnJfG = Utils.castView(view, R.id.btn_jf_g, "field 'btnJfG'", Button.class);
    btnJfGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yue, "field 'llYue' and method 'onViewClicked'");
    target.llYue = Utils.castView(view, R.id.ll_yue, "field 'llYue'", LinearLayout.class);
    llYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onViewClicked'");
    target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    llIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase, "field 'llPurchase' and method 'onViewClicked'");
    target.llPurchase = Utils.castView(view, R.id.ll_purchase, "field 'llPurchase'", LinearLayout.class);
    llPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health, "field 'llHealth' and method 'onViewClicked'");
    target.llHealth = Utils.castView(view, R.id.ll_health, "field 'llHealth'", LinearLayout.class);
    llHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id here is ll_double11 while the field is llDouble, and the class is RelativeLayout,
    // unlike the LinearLayout containers around it. The layout element under this id must
    // therefore be a RelativeLayout or a subclass.
    view = Utils.findRequiredView(source, R.id.ll_double11, "field 'llDouble' and method 'onViewClicked'");
    target.llDouble = Utils.castView(view, R.id.ll_double11, "field 'llDouble'", RelativeLayout.class);
    llDoubleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onViewClicked'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grade, "field 'ivGrade' and method 'onViewClicked'");
    target.ivGrade = Utils.castView(view, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    ivGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shouhou, "field 'btnShouhou' and method 'onViewClicked'");
    target.btnShouhou = Utils.castView(view, R.id.btn_shouhou, "field 'btnShouhou'", Button.class);
    btnShouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onViewClicked'");
    target.btnKefu = Utils.castView(view, R.id.btn_kefu, "field 'btnKefu'", Button.class);
    btnKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onViewClicked'");
    target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business, "field 'business' and method 'onViewClicked'");
    target.business = Utils.castView(view, R.id.business, "field 'business'", ImageView.class);
    businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv1, iv2 and iv3 are bound for display only, with no listener, so unbind clears only their
    // fragment fields.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_diomands, "field 'llDiomands' and method 'onViewClicked'");
    target.llDiomands = Utils.castView(view, R.id.ll_diomands, "field 'llDiomands'", LinearLayout.class);
    llDiomandsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
    target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", Button.class);
    btnReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guahao, "field 'btnGuahao' and method 'onViewClicked'");
    target.btnGuahao = Utils.castView(view, R.id.btn_guahao, "field 'btnGuahao'", Button.class);
    btnGuahaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhuanjia, "field 'btnZhuanjia' and method 'onViewClicked'");
    target.btnZhuanjia = Utils.castView(view, R.id.btn_zhuanjia, "field 'btnZhuanjia'", Button.class);
    btnZhuanjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live, "field 'btnLive' and method 'onViewClicked'");
    target.btnLive = Utils.castView(view, R.id.btn_live, "field 'btnLive'", Button.class);
    btnLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_helth, "field 'btnHelth' and method 'onViewClicked'");
    target.btnHelth = Utils.castView(view, R.id.btn_helth, "field 'btnHelth'", Button.class);
    btnHelthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fugou, "field 'btnFugou' and method 'onViewClicked'");
    // btnFugou is cast to TextView, not Button. Since Button extends TextView, either class at
    // R.id.btn_fugou passes the check, and the fragment field must be declared as TextView or a
    // supertype of it.
    target.btnFugou = Utils.castView(view, R.id.btn_fugou, "field 'btnFugou'", TextView.class);
    btnFugouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding. Only after its listener is attached does the constructor return with every
    // clickable-view field here non-null. unbind relies on that, because it calls
    // setOnClickListener on each of them without checks.
    view = Utils.findRequiredView(source, R.id.btn_face, "field 'btnFace' and method 'onViewClicked'");
    target.btnFace = Utils.castView(view, R.id.btn_face, "field 'btnFace'", Button.class);
    btnFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears everything the constructor set, in two phases: the fragment's view fields first, then
   * the listeners on the views kept here. After it returns, the fragment holds no bound views and
   * those views hold no listeners that reference the fragment.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be nulled at once while the rest of the method still
    // uses the fragment.
    MemberFragment target = this.target;
    // A second call finds target null and throws: bind, unbind, unbind gives IllegalStateException
    // on the third step, with nothing touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so even if a later step throws, a retry reports the bindings as
    // already cleared rather than repeating work.
    this.target = null;

    // Every field the constructor set on the fragment goes back to null, display-only ones
    // included, so fragment code that runs after unbind must null-check them.
    target.tvSetting = null;
    target.tvUsername = null;
    target.tvBalance = null;
    target.tvIncome = null;
    target.tvPurchase = null;
    target.ivHead = null;
    target.tvGrade = null;
    target.btnShenfen = null;
    target.btnBankCard = null;
    target.btnOrder = null;
    target.btnAddress = null;
    target.btnRecommend = null;
    target.btnUser = null;
    target.btnSetPswd = null;
    target.btnWithdraw = null;
    target.btnRecharge = null;
    target.btnCaiwu = null;
    target.btnVideo = null;
    target.btnAgentSearch = null;
    target.btnAgent = null;
    target.btnAgentSq = null;
    target.btnUploadExample = null;
    target.btnGift = null;
    target.btnHelp = null;
    target.btnCard = null;
    target.btnExit = null;
    target.btnMyEquipment = null;
    target.btnLast = null;
    target.btnUnitSet = null;
    target.btnFamily = null;
    target.tvMore = null;
    // Clearing recyclerView drops only the fragment's reference; it does not detach an adapter or
    // stop the refresh layout cleared next.
    target.recyclerView = null;
    target.smartrefresh = null;
    target.ivCity = null;
    target.llBalance = null;
    target.tvIntegral = null;
    target.tvHealthy = null;
    target.btnJfR = null;
    target.btnJfG = null;
    target.llYue = null;
    target.llIncome = null;
    target.llPurchase = null;
    target.llIntegral = null;
    target.llHealth = null;
    target.llDouble = null;
    target.tvMsg = null;
    target.ivGrade = null;
    target.btnShouhou = null;
    target.btnKefu = null;
    target.ivShop = null;
    target.business = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.llDiomands = null;
    target.ll = null;
    target.btnReport = null;
    target.btnGuahao = null;
    target.btnZhuanjia = null;
    target.btnLive = null;
    target.btnHelth = null;
    target.btnFugou = null;
    target.btnFace = null;

    // Listeners are removed through the views kept here, because the fragment fields above are
    // already null. Each removal drops an anonymous listener that captured the final target
    // parameter, so the views stop referencing the fragment.
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    btnShenfenView.setOnClickListener(null);
    btnShenfenView = null;
    btnBankCardView.setOnClickListener(null);
    btnBankCardView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    btnRecommendView.setOnClickListener(null);
    btnRecommendView = null;
    btnUserView.setOnClickListener(null);
    btnUserView = null;
    btnSetPswdView.setOnClickListener(null);
    btnSetPswdView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnCaiwuView.setOnClickListener(null);
    btnCaiwuView = null;
    btnVideoView.setOnClickListener(null);
    btnVideoView = null;
    btnAgentSearchView.setOnClickListener(null);
    btnAgentSearchView = null;
    btnAgentView.setOnClickListener(null);
    btnAgentView = null;
    btnAgentSqView.setOnClickListener(null);
    btnAgentSqView = null;
    btnUploadExampleView.setOnClickListener(null);
    btnUploadExampleView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
    btnCardView.setOnClickListener(null);
    btnCardView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnMyEquipmentView.setOnClickListener(null);
    btnMyEquipmentView = null;
    btnLastView.setOnClickListener(null);
    btnLastView = null;
    btnUnitSetView.setOnClickListener(null);
    btnUnitSetView = null;
    btnFamilyView.setOnClickListener(null);
    btnFamilyView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivCityView.setOnClickListener(null);
    ivCityView = null;
    btnJfRView.setOnClickListener(null);
    btnJfRView = null;
    btnJfGView.setOnClickListener(null);
    btnJfGView = null;
    llYueView.setOnClickListener(null);
    llYueView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    llPurchaseView.setOnClickListener(null);
    llPurchaseView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llHealthView.setOnClickListener(null);
    llHealthView = null;
    llDoubleView.setOnClickListener(null);
    llDoubleView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    ivGradeView.setOnClickListener(null);
    ivGradeView = null;
    btnShouhouView.setOnClickListener(null);
    btnShouhouView = null;
    btnKefuView.setOnClickListener(null);
    btnKefuView = null;
    ivShopView.setOnClickListener(null);
    ivShopView = null;
    businessView.setOnClickListener(null);
    businessView = null;
    llDiomandsView.setOnClickListener(null);
    llDiomandsView = null;
    btnReportView.setOnClickListener(null);
    btnReportView = null;
    btnGuahaoView.setOnClickListener(null);
    btnGuahaoView = null;
    btnZhuanjiaView.setOnClickListener(null);
    btnZhuanjiaView = null;
    btnLiveView.setOnClickListener(null);
    btnLiveView = null;
    btnHelthView.setOnClickListener(null);
    btnHelthView = null;
    btnFugouView.setOnClickListener(null);
    btnFugouView = null;
    btnFaceView.setOnClickListener(null);
    // Last listener removed; from here on, no field on this object or on the fragment refers to a
    // bound view.
    btnFaceView = null;
  }
}
