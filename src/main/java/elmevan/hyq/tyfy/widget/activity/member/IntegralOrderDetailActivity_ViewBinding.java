/*
 * Connects IntegralOrderDetailActivity's annotated fields and click handler to the views in its
 * layout. The constructor finds each id under a root view and casts it to the field's type;
 * ButterKnife's Utils throws an error naming the field if a view is missing or of the wrong type.
 * btn_left and tv_pay also get debounced click listeners that forward to onViewClicked. unbind
 * undoes this by clearing every field and both listeners, and it may run only once.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.view.CustomerListView;

public class IntegralOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, and that null marks the binding as
     * cleared.
     */
    private IntegralOrderDetailActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View viewBtnLeft;
    private View viewTvPay;

    public IntegralOrderDetailActivity_ViewBinding(IntegralOrderDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralOrderDetailActivity_ViewBinding(final IntegralOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the error raised when btn_left is absent or not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        // A debouncing listener drops further clicks until the main thread re-enables it, so a
        // quick double tap forwards one click. For tv_pay this avoids sending two receipt
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are only assigned; they get no listeners.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.ivStock = Utils.findRequiredViewAsType(source, R.id.iv_stock, "field 'ivStock'", ImageView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
        target.ivReceiver = Utils.findRequiredViewAsType(source, R.id.iv_receiver, "field 'ivReceiver'", ImageView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
        target.tvSendWay = Utils.findRequiredViewAsType(source, R.id.tv_send_way, "field 'tvSendWay'", TextView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.tvGoodsMessage = Utils.findRequiredViewAsType(source, R.id.tv_goods_message, "field 'tvGoodsMessage'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
        target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
        // tv_pay follows the same lookup, cast and listener pattern as btn_left, and both forward
        // to the same onViewClicked switch.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        viewTvPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
        target.sendList = Utils.findRequiredViewAsType(source, R.id.send_list, "field 'sendList'", CustomerListView.class);
        target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IntegralOrderDetailActivity target = this.target;
        // A second call throws because the target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views once the binding is
        // released.
        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.tvOrderNo = null;
        target.tvOrderStatus = null;
        target.ivStock = null;
        target.tvTime1 = null;
        target.ivReceiver = null;
        target.tvTime2 = null;
        target.ivFinish = null;
        target.tvTime3 = null;
        target.tvSendWay = null;
        target.tvReceiverName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.ivGoods = null;
        target.tvGoodsTitle = null;
        target.tvGoodsMessage = null;
        target.tvGoodsPrice = null;
        target.tvGoodsCount = null;
        target.tvRealPay = null;
        target.tvPay = null;
        target.llOptions = null;
        target.sendList = null;
        target.llExpress = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous listener classes.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewTvPay.setOnClickListener(null);
        viewTvPay = null;
    }
}
