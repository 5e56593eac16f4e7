/*
 * Connects LuxuryCarDetailActivity's annotated fields and its onViewClicked handler to views in
 * the layout, and undoes that link in unbind. The constructor looks up each view by id, casts it
 * to the field's type and stores it on the target. The four clickable views also get a listener
 * that forwards to onViewClicked, and they are kept here so unbind can detach those listeners.
 * unbind may run only once per binding.
 */
package elmevan.hyq.tyfy.widget.activity.member.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class LuxuryCarDetailActivity_ViewBinding implements Unbinder {
  private LuxuryCarDetailActivity target;

  private View btnLeftView;
  private View tvLiquidationView;
  private View tvDownView;
  private View tvWholeView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity when this runs.
   */
  public LuxuryCarDetailActivity_ViewBinding(LuxuryCarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuxuryCarDetailActivity_ViewBinding(final LuxuryCarDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method description when the id is missing
    // from the layout, instead of leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps rapid
    // taps from opening several confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call and are not kept in this
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAchieve = Utils.findRequiredViewAsType(source, R.id.tv_achieve, "field 'tvAchieve'", TextView.class);
    target.tvAchieve1 = Utils.findRequiredViewAsType(source, R.id.tv_achieve1, "field 'tvAchieve1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_liquidation, "field 'tvLiquidation' and method 'onViewClicked'");
    target.tvLiquidation = Utils.castView(view, R.id.tv_liquidation, "field 'tvLiquidation'", TextView.class);
    tvLiquidationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_whole, "field 'tvWhole' and method 'onViewClicked'");
    target.tvWhole = Utils.castView(view, R.id.tv_whole, "field 'tvWhole'", TextView.class);
    tvWholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LuxuryCarDetailActivity target = this.target;
    // A second unbind throws instead of silently passing, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the bound views after unbinding.
    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivGoods = null;
    target.tvGoodsTitle = null;
    target.tvPrice = null;
    target.tvAchieve = null;
    target.tvAchieve1 = null;
    target.tvLiquidation = null;
    target.tvDown = null;
    target.tvWhole = null;

    // Listeners are removed because each one captures target and would otherwise still call
    // onViewClicked.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvLiquidationView.setOnClickListener(null);
    tvLiquidationView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
    tvWholeView.setOnClickListener(null);
    tvWholeView = null;
  }
}
