/*
 * Connects BanlanceActivity's annotated fields and its click handler to views found by id. The
 * constructor looks up each view under a source view and stores it in the target's field. For the
 * five click targets it also attaches a debouncing listener that forwards to onViewClicked, and it
 * keeps those five views so unbind can detach the listeners later. unbind clears every field and
 * listener and may run only once.
 */
package elmevan.hyq.tyfy.widget.activity.member.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import elmevan.hyq.tyfy.R;

public class BanlanceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private BanlanceActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View btnLeftView;
  private View tvChangeView;
  private View tvGiveView;
  private View tvZhuanView;
  private View tvRedEnvelopesView;

  @UiThread
  public BanlanceActivity_ViewBinding(BanlanceActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanlanceActivity_ViewBinding(final BanlanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView. A layout missing or retyping btn_left therefore fails at bind time instead of on
    // first use.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable for an earlier
    // debounced click has run on the main thread. A quick double tap therefore usually reaches
    // onViewClicked once and opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields need no listener, so findRequiredViewAsType does the lookup and the type
    // check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvAchieve = Utils.findRequiredViewAsType(source, R.id.tv_achieve, "field 'tvAchieve'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_give, "field 'tvGive' and method 'onViewClicked'");
    target.tvGive = Utils.castView(view, R.id.tv_give, "field 'tvGive'", TextView.class);
    tvGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlGive = Utils.findRequiredViewAsType(source, R.id.rl_give, "field 'rlGive'", RelativeLayout.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhuan, "field 'tvZhuan' and method 'onViewClicked'");
    target.tvZhuan = Utils.castView(view, R.id.tv_zhuan, "field 'tvZhuan'", TextView.class);
    tvZhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFugou = Utils.findRequiredViewAsType(source, R.id.rl_fugou, "field 'rlFugou'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_red_envelopes, "field 'tvRedEnvelopes' and method 'onViewClicked'");
    target.tvRedEnvelopes = Utils.castView(view, R.id.tv_red_envelopes, "field 'tvRedEnvelopes'", TextView.class);
    tvRedEnvelopesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRedEnvelopes = Utils.findRequiredViewAsType(source, R.id.rl_red_envelopes, "field 'rlRedEnvelopes'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanlanceActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every bound view, covering both the display-only
    // fields and the click targets.
    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvText = null;
    target.tvAchieve = null;
    target.tvMoney = null;
    target.tvChange = null;
    target.rlChange = null;
    target.tabs = null;
    target.viewPager = null;
    target.tvGive = null;
    target.rlGive = null;
    target.tvGet = null;
    target.tvZhuan = null;
    target.rlFugou = null;
    target.tvRedEnvelopes = null;
    target.rlRedEnvelopes = null;

    // Each listener reaches the activity through target, so the listeners are detached before the
    // saved views are dropped.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvGiveView.setOnClickListener(null);
    tvGiveView = null;
    tvZhuanView.setOnClickListener(null);
    tvZhuanView = null;
    tvRedEnvelopesView.setOnClickListener(null);
    tvRedEnvelopesView = null;
  }
}
