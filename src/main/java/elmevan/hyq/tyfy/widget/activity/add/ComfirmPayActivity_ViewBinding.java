/*
 * Fills ComfirmPayActivity's eleven view fields from a given root and wires clicks on btn_left and
 * tv_pay to onViewClicked. The one-argument constructor uses the window's decor view as that root.
 * Each lookup throws if its id is missing or the view has the wrong type, so the layout must
 * contain all eleven. The two clickable views are also kept in fields of this object so unbind can
 * detach their listeners after it nulls every view field on the activity.
 */
package elmevan.hyq.tyfy.widget.activity.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class ComfirmPayActivity_ViewBinding implements Unbinder {
    private ComfirmPayActivity target;

    /**
     * These hold the two clickable views, btn_left and tv_pay, so unbind can remove their
     * listeners later.
     */
    private View view2131296411;
    private View view2131297565;

    @UiThread
    public ComfirmPayActivity_ViewBinding(ComfirmPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComfirmPayActivity_ViewBinding(final ComfirmPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView is followed by a separate castView because the raw View is needed
        // twice: once for the typed field and once for attaching the listener.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view2131296411 = view;
        // DebouncingOnClickListener ignores repeated taps in quick succession. It passes the
        // tapped view on so the switch in onViewClicked can read its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // tv_pay gets the same kind of listener as btn_left, so taps on both end up in the one
        // onViewClicked switch.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view2131297565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ComfirmPayActivity target = this.target;
        // A second unbind call fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first marks this binding as used up, which is what the check above tests
        // on any later call.
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.ivGoods = null;
        target.tvGoodsTitle = null;
        target.tvGoodsPrice = null;
        target.scrollView = null;
        target.tvPrice = null;
        target.tvPay = null;
        target.llBottom = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable.
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131297565.setOnClickListener(null);
        view2131297565 = null;
    }
}
