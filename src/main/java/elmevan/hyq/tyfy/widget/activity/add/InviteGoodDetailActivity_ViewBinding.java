/*
 * Binds the detail activity's ten view fields under the given root and forwards clicks on the back
 * and buy views to onViewClicked with the clicked view. unbind reverses all of it and may run only
 * once per instance. The one-argument constructor uses the activity window's decor view as the
 * root, so the content view must already be set or the required lookups throw.
 */
package elmevan.hyq.tyfy.widget.activity.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class InviteGoodDetailActivity_ViewBinding implements Unbinder {

    private InviteGoodDetailActivity target;
    private View view7f09009b;
    private View view7f090469;

    public InviteGoodDetailActivity_ViewBinding(InviteGoodDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteGoodDetailActivity_ViewBinding(final InviteGoodDetailActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are separate steps so the same View can be stored for unbind; a missing
        // id or wrong type throws with the quoted field description.
        target.btnLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'"), R.id.btn_left, "field 'btnLeft'", TextView.class);
        view7f09009b = view;
        // Clicks pass through a debouncing listener, which ignores a repeat click arriving too
        // soon after the previous one.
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
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvBuy = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'"), R.id.tv_buy, "field 'tvBuy'", TextView.class);
        view7f090469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteGoodDetailActivity target = this.target;
        // target is set to null first, so a second call throws rather than acting on fields
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.ivGoods = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
        target.llPrice = null;
        target.tvBuy = null;
        target.tvGoodsTitle = null;

        // Listeners are removed and the views dropped so the layout no longer holds a reference
        // back to the activity.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f090469.setOnClickListener(null);
        view7f090469 = null;
    }
}
