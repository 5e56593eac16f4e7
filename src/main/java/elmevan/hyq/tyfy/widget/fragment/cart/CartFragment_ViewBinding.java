/*
 * Connects CartFragment to its inflated layout. The constructor finds each view by id, casts it to
 * the field's type and stores it in the fragment. For six views it also installs a listener that
 * forwards clicks to onViewClicked. unbind reverses this by nulling the fragment's view fields and
 * detaching those listeners, and it may run only once.
 */
package elmevan.hyq.tyfy.widget.fragment.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here marks the binding as already released.
   */
  private CartFragment target;

  /**
   * These references let unbind remove the click listeners from the same views they were set on.
   */
  private View btnGoshopView;
  private View totalPriceView;
  private View totalPriceNumberView;
  private View btnOrderView;
  private View checkAllView;
  private View btnLoginView;

  /**
   * A missing id or a view of the wrong type makes the lookup throw with the field's name in the
   * message, so the layout must contain every one of these ids.
   */
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    view = Utils.findRequiredView(source, R.id.btn_goshop, "field 'btnGoshop' and method 'onViewClicked'");
    target.btnGoshop = Utils.castView(view, R.id.btn_goshop, "field 'btnGoshop'", TextView.class);
    btnGoshopView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearZero = Utils.findRequiredViewAsType(source, R.id.linear_Zero, "field 'linearZero'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    // The price label and the price number are also sent to onViewClicked, where no case handles
    // them.
    view = Utils.findRequiredView(source, R.id.total_price, "field 'totalPrice' and method 'onViewClicked'");
    target.totalPrice = Utils.castView(view, R.id.total_price, "field 'totalPrice'", TextView.class);
    totalPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_price_number, "field 'totalPriceNumber' and method 'onViewClicked'");
    target.totalPriceNumber = Utils.castView(view, R.id.total_price_number, "field 'totalPriceNumber'", TextView.class);
    totalPriceNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", TextView.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A CheckBox toggles before its click listener runs, so onViewClicked and doCheckAll read the
    // new checked state.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutButtom = Utils.findRequiredViewAsType(source, R.id.layout_buttom, "field 'layoutButtom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearLogin = Utils.findRequiredViewAsType(source, R.id.linear_login, "field 'linearLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views it no longer shows.
    target.tvTitle = null;
    target.llTop = null;
    target.titleLayout = null;
    target.btnGoshop = null;
    target.linearZero = null;
    target.recyclerview = null;
    target.refreshView = null;
    target.totalPrice = null;
    target.totalPriceNumber = null;
    target.btnOrder = null;
    target.checkAll = null;
    target.layoutButtom = null;
    target.btnLogin = null;
    target.linearLogin = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // forwarding listeners.
    btnGoshopView.setOnClickListener(null);
    btnGoshopView = null;
    totalPriceView.setOnClickListener(null);
    totalPriceView = null;
    totalPriceNumberView.setOnClickListener(null);
    totalPriceNumberView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
