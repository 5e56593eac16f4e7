/*
 * Looks up the activity's views by id, stores them in its ButterKnife-bound fields, and routes
 * clicks on seven of them to onViewClicked. The constructor fails fast if a required id is missing
 * or has the wrong type. It keeps each clickable view so that unbind can detach its listener.
 * unbind clears the fields and listeners, and may run only once.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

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

public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as released.
   */
  private ShopCarActivity target;

  /**
   * Views that carry click listeners are kept so unbind can remove those listeners.
   */
  private View btnLeftView;
  private View btnGoshopView;
  private View totalPriceView;
  private View totalPriceNumberView;
  private View btnOrderView;
  private View checkAllView;
  private View btnLoginView;

  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    // The description text is only used in the exception message if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before passing
    // the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    // Bound as a plain View, so no cast is checked.
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    view = Utils.findRequiredView(source, R.id.btn_goshop, "field 'btnGoshop' and method 'onViewClicked'");
    target.btnGoshop = Utils.castView(view, R.id.btn_goshop, "field 'btnGoshop'", TextView.class);
    btnGoshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearZero = Utils.findRequiredViewAsType(source, R.id.linear_Zero, "field 'linearZero'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.total_price, "field 'totalPrice' and method 'onViewClicked'");
    target.totalPrice = Utils.castView(view, R.id.total_price, "field 'totalPrice'", TextView.class);
    totalPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_price_number, "field 'totalPriceNumber' and method 'onViewClicked'");
    target.totalPriceNumber = Utils.castView(view, R.id.total_price_number, "field 'totalPriceNumber'", TextView.class);
    totalPriceNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", TextView.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select-all box is wired through its click listener rather than a checked-change
    // listener, so calls to setChecked in the activity do not reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutButtom = Utils.findRequiredViewAsType(source, R.id.layout_buttom, "field 'layoutButtom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLogin = Utils.findRequiredViewAsType(source, R.id.linear_login, "field 'linearLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity stop holding its views after unbinding.
    target.btnLeft = null;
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

    // Removing each listener drops the view's reference to target through the anonymous listener
    // classes.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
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
