/*
 * Wires a MallFragment to the views of its inflated layout, and later takes that wiring apart. The
 * constructor finds each required view in the source hierarchy by resource id. It casts the view
 * to the field's type and stores it on the fragment. Sixteen of those views also get a click
 * listener, and every one of these forwards to the fragment's single onViewClicked method, which
 * must tell the views apart by the View it receives. The binding keeps its own reference to each
 * clickable view so unbind can detach the listeners and null the fragment's fields.
 */
package elmevan.hyq.tyfy.widget.fragment.mall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import elmevan.hyq.tyfy.R;

public class MallFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private MallFragment target;

  /**
   * This field and the fifteen below each hold one clickable view. They are kept only so unbind
   * can clear its click listener without looking it up again. They are assigned in the constructor
   * in the same order unbind clears them.
   */
  private View view7f08009a;

  private View view7f080094;

  private View view7f080095;

  private View view7f080096;

  private View view7f080097;

  private View view7f080098;

  private View view7f080099;

  private View view7f080086;

  private View view7f080087;

  private View view7f080088;

  private View view7f0801a6;

  private View view7f0800ec;

  private View view7f0800f1;

  private View view7f080131;

  private View view7f0800dd;

  private View view7f080089;

  /**
   * source must already contain every id listed here. When a view is absent,
   * Utils.findRequiredView and findRequiredViewAsType throw an IllegalStateException that quotes
   * the description string. The cast helpers throw when the view has another class. So a layout
   * edit that drops or retypes one of these views fails at bind time rather than later.
   */
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    // A reused scratch variable. For each clickable view it holds the raw lookup result, so the
    // same object can be cast into the fragment field, stored in its view field and given a
    // listener.
    View view;
    // Views with no click handler go straight to their typed field in one call.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    // The description names both the field and onViewClicked, so a lookup failure also reports the
    // method that needed this view.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    view7f08009a = view;
    // ButterKnife's DebouncingOnClickListener suppresses clicks that arrive in quick succession. A
    // fast double tap on this button therefore yields one onViewClicked call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself, so onViewClicked receives btn1 here and must branch on
        // its id. Every listener in this constructor calls that same method.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", Button.class);
    view7f080095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", Button.class);
    view7f080096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", Button.class);
    view7f080097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "field 'btn6' and method 'onViewClicked'");
    target.btn6 = Utils.castView(view, R.id.btn6, "field 'btn6'", Button.class);
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "field 'btn7' and method 'onViewClicked'");
    target.btn7 = Utils.castView(view, R.id.btn7, "field 'btn7'", Button.class);
    view7f080099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "field 'btn8' and method 'onViewClicked'");
    target.btn8 = Utils.castView(view, R.id.btn8, "field 'btn8'", Button.class);
    view7f080086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn9, "field 'btn9' and method 'onViewClicked'");
    target.btn9 = Utils.castView(view, R.id.btn9, "field 'btn9'", Button.class);
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn10, "field 'btn10' and method 'onViewClicked'");
    target.btn10 = Utils.castView(view, R.id.btn10, "field 'btn10'", Button.class);
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // btnScan is bound as a TextView but gets no listener, so taps on it do not reach
    // onViewClicked through this binding.
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btnScan'", TextView.class);
    // editSearch is typed as a TextView, and its taps reach onViewClicked exactly like the
    // buttons' taps.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", TextView.class);
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_news, "field 'btnNews' and method 'onViewClicked'");
    target.btnNews = Utils.castView(view, R.id.btn_news, "field 'btnNews'", TextView.class);
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // actionbar, and the gift texts that follow, are bound for the fragment to read or change but
    // receive no listener.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_gift, "field 'rlGift' and method 'onViewClicked'");
    target.rlGift = Utils.castView(view, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
    view7f0800f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvGiftRight = Utils.findRequiredViewAsType(source, R.id.tv_gift_right, "field 'tvGiftRight'", TextView.class);
    // ivNewPeople is an ImageView. Setting a listener on it makes the view clickable, so it needs
    // no clickable attribute in the layout.
    view = Utils.findRequiredView(source, R.id.iv_new_people, "field 'ivNewPeople' and method 'onViewClicked'");
    target.ivNewPeople = Utils.castView(view, R.id.iv_new_people, "field 'ivNewPeople'", ImageView.class);
    view7f080131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv1 through iv10 are bound in order. If the layout lacks any one of them, binding stops
    // there with an exception and the later fields stay unset.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'iv7'", ImageView.class);
    target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv8, "field 'iv8'", ImageView.class);
    target.iv9 = Utils.findRequiredViewAsType(source, R.id.iv9, "field 'iv9'", ImageView.class);
    target.iv10 = Utils.findRequiredViewAsType(source, R.id.iv10, "field 'iv10'", ImageView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The ll container itself is the tap target, so a tap inside it that no child consumes arrives
    // as this LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    view7f0800dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.btn11, "field 'btn11' and method 'onViewClicked'");
    target.btn11 = Utils.castView(view, R.id.btn11, "field 'btn11'", Button.class);
    view7f080089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll1 is bound as a RelativeLayout, so the layout must declare that class or a subclass under
    // this id.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", RelativeLayout.class);
  }

  /**
   * Must run at most once. Afterwards the fragment holds no view references from this binding, and
   * no bound view calls back into it.
   */
  @Override
  public void unbind() {
    MallFragment target = this.target;
    // A second call finds target already null and throws rather than doing nothing, which makes a
    // double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, this binding cannot unbind the
    // fragment again.
    this.target = null;

    // Nulls all 39 view fields set by the constructor, including those without a listener, so the
    // fragment stops referencing the old view hierarchy.
    target.banner = null;
    target.recyclerView = null;
    target.smartrefresh = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btn10 = null;
    target.scrollView = null;
    target.btnScan = null;
    target.editSearch = null;
    target.btnNews = null;
    target.actionbar = null;
    target.rlGift = null;
    target.tvGift = null;
    target.tvGiftRight = null;
    target.ivNewPeople = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.iv7 = null;
    target.iv8 = null;
    target.iv9 = null;
    target.iv10 = null;
    target.llLevel = null;
    target.tv = null;
    target.tv1 = null;
    target.ll = null;
    target.marqueeView = null;
    target.btn11 = null;
    target.ll1 = null;

    // Listeners are removed through the stored references, because the fragment fields were just
    // nulled. Each anonymous listener captured target, so leaving one on a view would keep the
    // fragment reachable from that view.
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
    view7f080095.setOnClickListener(null);
    view7f080095 = null;
    view7f080096.setOnClickListener(null);
    view7f080096 = null;
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f080099.setOnClickListener(null);
    view7f080099 = null;
    view7f080086.setOnClickListener(null);
    view7f080086 = null;
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
    // btn11's listener is cleared last, matching the order in which the constructor set them. All
    // sixteen stored views are covered.
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
  }
}
