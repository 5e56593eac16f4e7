/*
 * The two-argument constructor walks the layout once and fills each of the activity's view fields.
 * Twenty of those views also get a debouncing click listener, and every one of them forwards to
 * the same onViewClicked(View), so the activity tells taps apart by view id. The binding keeps its
 * own reference to each view that got a listener. It needs them because unbind() clears the
 * activity's fields first and must still detach those listeners afterwards. Construct it after the
 * content view is set and call unbind() once; a missing id or a wrong widget type throws during
 * construction.
 */
package elmevan.hyq.tyfy.widget.activity.member.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * Binds FinanceActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class FinanceActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind() runs and is null afterwards, which is how a repeated
     * unbind() is detected.
     */
    private FinanceActivity target;

    /**
     * There is one reference per clickable view, in the order the constructor binds them. Each is
     * set once in the constructor and exists only so unbind() can remove that view's listener.
     */
    private View viewTvBack;
    private View viewTvInvite;
    private View viewTvGo;
    private View viewLl1;
    private View viewTv1;
    private View viewTv2;
    private View viewTv3;
    private View viewTvXieyi;
    private View viewIvGudon;
    private View viewLlIncome;
    private View viewTvCheckDetail;
    private View viewLlPurchase;
    private View viewTvCheckDetail1;
    private View viewLlFortune;
    private View viewTvCheckDetail3;
    private View viewLlBeans;
    private View viewTvCheckDetail4;
    private View viewLlPersonal;
    private View viewLlTotal;
    private View viewTvCheckDetail5;

    /**
     * Binds an activity to its own window by using the decor view as root, so setContentView must
     * already have run; otherwise the first required lookup, tv_back, throws.
     */
    public FinanceActivity_ViewBinding(FinanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FinanceActivity_ViewBinding(final FinanceActivity target, View source) {
        this.target = target;

        // Scratch variable reused for every clickable lookup; each lookup overwrites it and then
        // copies it into that view's own field.
        View view;
        // A view that is both a field and a click target is found once with findRequiredView, cast
        // separately with castView, then given a listener. The quoted description only appears in
        // the error message if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        viewTvBack = view;
        // DebouncingOnClickListener drops a click that lands before the previous one has finished
        // dispatching, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These are display-only fields. findRequiredViewAsType looks them up and casts them in
        // one step and attaches no listener, so taps on them never reach onViewClicked.
        target.tvPersonalPerformance = Utils.findRequiredViewAsType(source, R.id.tv_personal_performance, "field 'tvPersonalPerformance'", TextView.class);
        target.tvTotalPerformance = Utils.findRequiredViewAsType(source, R.id.tv_total_performance, "field 'tvTotalPerformance'", TextView.class);
        target.tvIncomeWallet = Utils.findRequiredViewAsType(source, R.id.tv_income_wallet, "field 'tvIncomeWallet'", TextView.class);
        target.tvPurchaseWallet = Utils.findRequiredViewAsType(source, R.id.tv_purchase_wallet, "field 'tvPurchaseWallet'", TextView.class);
        target.tvFortune = Utils.findRequiredViewAsType(source, R.id.tv_fortune, "field 'tvFortune'", TextView.class);
        target.tvBeans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tvBeans'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
        target.tvPer = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tvPer'", TextView.class);
        target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tvMarket'", TextView.class);
        // tv_invite and tv_go share the one handler with tv_back. Adding a new clickable view here
        // means adding a matching id case in onViewClicked, a binding field for its listener, and
        // lines for both in unbind().
        view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
        target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        viewTvInvite = view;
        // The anonymous listener captures the final constructor parameter, not the field, so it
        // keeps calling the activity after this.target is nulled until unbind() takes the listener
        // off the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTt = Utils.findRequiredViewAsType(source, R.id.tv_tt, "field 'tvTt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
        target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
        viewTvGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivErweima is bound as an ImageView; changing that widget in the layout to a type that is
        // not an ImageView makes this cast throw at construction.
        target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
        target.tvYouxian = Utils.findRequiredViewAsType(source, R.id.tv_youxian, "field 'tvYouxian'", TextView.class);
        // tvTotal1, tvTotal2, tvTeam and tvUser, along with their Huoyue counterparts, are text
        // fields with no listener; none of them receives clicks.
        target.tvTotal1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tvTotal1'", TextView.class);
        target.tvTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tvTotal2'", TextView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
        target.tvTeamHuoyue = Utils.findRequiredViewAsType(source, R.id.tv_team_huoyue, "field 'tvTeamHuoyue'", TextView.class);
        target.llHuoyue = Utils.findRequiredViewAsType(source, R.id.ll_huoyue, "field 'llHuoyue'", LinearLayout.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvUserHuoyue = Utils.findRequiredViewAsType(source, R.id.tv_user_huoyue, "field 'tvUserHuoyue'", TextView.class);
        // ll1 and ll2 are cast to RelativeLayout, while ll0 and ll3 are cast to LinearLayout. Each
        // cast must match the widget the layout declares at that id, or construction throws.
        view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
        target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", RelativeLayout.class);
        viewLl1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll0 and ll2 sit between ll1 and tv1 in binding order and get no listener, so of the
        // three only ll1 reacts to taps.
        target.ll0 = Utils.findRequiredViewAsType(source, R.id.ll0, "field 'll0'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", RelativeLayout.class);
        // tv1, tv2 and tv3 each get a listener, but tv4 and tv5 below are bound without one, so
        // only the first three report taps.
        view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
        target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
        viewTv1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
        target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
        viewTv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
        target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
        viewTv3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        // tv_xieyi and iv_gudon are wired the same way. The listener passes the tapped widget,
        // typed only as View, to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        viewTvXieyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gudon, "field 'ivGudon' and method 'onViewClicked'");
        target.ivGudon = Utils.castView(view, R.id.iv_gudon, "field 'ivGudon'", ImageView.class);
        viewIvGudon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        // The ll_income, ll_purchase, ll_fortune and ll_beans rows are each followed by a
        // check-detail text view, and both the row and the text get a listener. If the text sits
        // inside its row, a tap on it is taken by the text's own listener and the row's listener
        // does not fire.
        view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onViewClicked'");
        target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
        viewLlIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The detail views are numbered tv_check_detail, 1, 3, 4 and 5. Pair each with the row
        // bound just before it rather than by its number.
        view = Utils.findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail' and method 'onViewClicked'");
        target.tvCheckDetail = Utils.castView(view, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
        viewTvCheckDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_purchase, "field 'llPurchase' and method 'onViewClicked'");
        target.llPurchase = Utils.castView(view, R.id.ll_purchase, "field 'llPurchase'", LinearLayout.class);
        viewLlPurchase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_detail1, "field 'tvCheckDetail1' and method 'onViewClicked'");
        target.tvCheckDetail1 = Utils.castView(view, R.id.tv_check_detail1, "field 'tvCheckDetail1'", TextView.class);
        viewTvCheckDetail1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fortune, "field 'llFortune' and method 'onViewClicked'");
        target.llFortune = Utils.castView(view, R.id.ll_fortune, "field 'llFortune'", LinearLayout.class);
        viewLlFortune = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_detail3, "field 'tvCheckDetail3' and method 'onViewClicked'");
        target.tvCheckDetail3 = Utils.castView(view, R.id.tv_check_detail3, "field 'tvCheckDetail3'", TextView.class);
        viewTvCheckDetail3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_beans and tv_check_detail4 close the set of paired rows; the binding keeps a
        // reference to both for unbind().
        view = Utils.findRequiredView(source, R.id.ll_beans, "field 'llBeans' and method 'onViewClicked'");
        target.llBeans = Utils.castView(view, R.id.ll_beans, "field 'llBeans'", LinearLayout.class);
        viewLlBeans = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_detail4, "field 'tvCheckDetail4' and method 'onViewClicked'");
        target.tvCheckDetail4 = Utils.castView(view, R.id.tv_check_detail4, "field 'tvCheckDetail4'", TextView.class);
        viewTvCheckDetail4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // youxian is a RelativeLayout and llPerformance a LinearLayout; both are display-only
        // containers here.
        target.youxian = Utils.findRequiredViewAsType(source, R.id.youxian, "field 'youxian'", RelativeLayout.class);
        target.llPerformance = Utils.findRequiredViewAsType(source, R.id.ll_performance, "field 'llPerformance'", LinearLayout.class);
        // ll_personal and ll_total are clickable rows, and tv_check_detail5 follows ll_total with
        // its own listener.
        view = Utils.findRequiredView(source, R.id.ll_personal, "field 'llPersonal' and method 'onViewClicked'");
        target.llPersonal = Utils.castView(view, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
        viewLlPersonal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_total, "field 'llTotal' and method 'onViewClicked'");
        target.llTotal = Utils.castView(view, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
        viewLlTotal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_detail5, "field 'tvCheckDetail5' and method 'onViewClicked'");
        target.tvCheckDetail5 = Utils.castView(view, R.id.tv_check_detail5, "field 'tvCheckDetail5'", TextView.class);
        viewTvCheckDetail5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llWallet is the last lookup. Because every lookup is required, a layout lacking any of
        // these ids fails here in the constructor rather than later in the activity.
        target.llWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    }

    /**
     * unbind() clears the target reference before anything else, so a second call throws
     * IllegalStateException instead of nulling fields twice.
     */
    @Override
    public void unbind() {
        FinanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled, in the same order, so the activity no longer
        // holds views from this layout. Code that touches one of these fields after unbind() gets
        // null.
        target.tvBack = null;
        target.tvPersonalPerformance = null;
        target.tvTotalPerformance = null;
        target.tvIncomeWallet = null;
        target.tvPurchaseWallet = null;
        target.tvFortune = null;
        target.tvBeans = null;
        target.tvCount = null;
        target.tvCount2 = null;
        target.tvPer = null;
        target.tvMarket = null;
        target.tvInvite = null;
        target.tvTt = null;
        target.tvGo = null;
        target.ivErweima = null;
        target.tvYouxian = null;
        target.tvTotal1 = null;
        target.tvTotal2 = null;
        target.tvTeam = null;
        target.tvTeamHuoyue = null;
        target.llHuoyue = null;
        target.tvUser = null;
        target.tvUserHuoyue = null;
        target.ll1 = null;
        target.ll0 = null;
        target.ll2 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tvXieyi = null;
        target.ivGudon = null;
        target.ll3 = null;
        target.llIncome = null;
        target.tvCheckDetail = null;
        target.llPurchase = null;
        target.tvCheckDetail1 = null;
        target.llFortune = null;
        target.tvCheckDetail3 = null;
        target.llBeans = null;
        target.tvCheckDetail4 = null;
        target.youxian = null;
        target.llPerformance = null;
        target.llPersonal = null;
        target.llTotal = null;
        target.tvCheckDetail5 = null;
        target.llWallet = null;

        // The listeners are detached through the binding's own references, since the target's
        // fields were just cleared. Each reference is then dropped so the binding holds no view.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvInvite.setOnClickListener(null);
        viewTvInvite = null;
        viewTvGo.setOnClickListener(null);
        viewTvGo = null;
        viewLl1.setOnClickListener(null);
        viewLl1 = null;
        viewTv1.setOnClickListener(null);
        viewTv1 = null;
        viewTv2.setOnClickListener(null);
        viewTv2 = null;
        viewTv3.setOnClickListener(null);
        viewTv3 = null;
        viewTvXieyi.setOnClickListener(null);
        viewTvXieyi = null;
        viewIvGudon.setOnClickListener(null);
        viewIvGudon = null;
        viewLlIncome.setOnClickListener(null);
        viewLlIncome = null;
        viewTvCheckDetail.setOnClickListener(null);
        viewTvCheckDetail = null;
        viewLlPurchase.setOnClickListener(null);
        viewLlPurchase = null;
        viewTvCheckDetail1.setOnClickListener(null);
        viewTvCheckDetail1 = null;
        viewLlFortune.setOnClickListener(null);
        viewLlFortune = null;
        viewTvCheckDetail3.setOnClickListener(null);
        viewTvCheckDetail3 = null;
        viewLlBeans.setOnClickListener(null);
        viewLlBeans = null;
        viewTvCheckDetail4.setOnClickListener(null);
        viewTvCheckDetail4 = null;
        viewLlPersonal.setOnClickListener(null);
        viewLlPersonal = null;
        viewLlTotal.setOnClickListener(null);
        viewLlTotal = null;
        viewTvCheckDetail5.setOnClickListener(null);
        viewTvCheckDetail5 = null;
    }
}
