/*
 * Fills OrderDetailActivity's view fields from a root view and connects seven of them (btn_left,
 * tv_confirm, tv_cancel, btn_ziti, tv_pay, btn_invoice and tv_xieyi) to its one onViewClicked
 * handler. The other fields are status icons, receiver and order texts, three time labels, two
 * CustomerListView lists and the option, ziti and express containers, all found by type only.
 * Every lookup is required, so a layout that lacks any of these ids fails when the binding is
 * built. unbind nulls each field, detaches the seven listeners and can run only once.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.view.CustomerListView;

/**
 * Binds OrderDetailActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null afterwards marks the binding as spent.
     */
    private OrderDetailActivity target;

    /**
     * The seven held views exist only so unbind can remove their click listeners; they mirror the
     * clickable fields set on the target.
     */
    private View viewBtnLeft;
    private View viewTvConfirm;
    private View viewTvCancel;
    private View viewBtnZiti;
    private View viewTvPay;
    private View viewBtnInvoice;
    private View viewTvXieyi;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Searches the activity window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Found untyped first so the same view can be cast into btnLeft and also given a listener;
        // the description string goes into the error if the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        // Every clickable view gets its own debouncing listener that keeps a rapid double tap from
        // reaching onViewClicked twice, and onViewClicked has to switch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The three status icons are plain ImageView lookups.
        target.ivStock = Utils.findRequiredViewAsType(source, R.id.iv_stock, "field 'ivStock'", ImageView.class);
        target.ivReceiver = Utils.findRequiredViewAsType(source, R.id.iv_receiver, "field 'ivReceiver'", ImageView.class);
        target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        // lvGoods and the later sendList are CustomerListView, so the layout must use that class
        // at both ids or the cast fails.
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", CustomerListView.class);
        target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
        // llOptions, llZiti and llExpress are cast to LinearLayout, so a different container type
        // at those ids fails the cast.
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
        // tv_confirm and tv_cancel are clickable TextViews handled by the same method as btn_left.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llZiti = Utils.findRequiredViewAsType(source, R.id.ll_ziti, "field 'llZiti'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ziti, "field 'btnZiti' and method 'onViewClicked'");
        // btn_ziti is cast to TextView, so any TextView subclass in the layout works there.
        target.btnZiti = Utils.castView(view, R.id.btn_ziti, "field 'btnZiti'", TextView.class);
        viewBtnZiti = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field named text comes from the id text.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.tvSendWay = Utils.findRequiredViewAsType(source, R.id.tv_send_way, "field 'tvSendWay'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        viewTvPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invoice, "field 'btnInvoice' and method 'onViewClicked'");
        // btn_invoice is the only view here cast to Button.
        target.btnInvoice = Utils.castView(view, R.id.btn_invoice, "field 'btnInvoice'", Button.class);
        viewBtnInvoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sendList = Utils.findRequiredViewAsType(source, R.id.send_list, "field 'sendList'", CustomerListView.class);
        target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
        // tv_xieyi is the last clickable view and gets the seventh listener.
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        viewTvXieyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind is refused since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, in the order it was bound.
        target.btnLeft = null;
        target.tvTitle = null;
        target.ivStock = null;
        target.ivReceiver = null;
        target.ivFinish = null;
        target.tvOrderStatus = null;
        target.tvReceiverName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvOrderNo = null;
        target.lvGoods = null;
        target.tvRealPay = null;
        target.tvTime1 = null;
        target.tvTime2 = null;
        target.tvTime3 = null;
        target.llOptions = null;
        target.tvConfirm = null;
        target.tvCancel = null;
        target.llZiti = null;
        target.btnZiti = null;
        target.text = null;
        target.tvSendWay = null;
        target.tvRight = null;
        target.ivRight = null;
        target.tvPay = null;
        target.btnInvoice = null;
        target.sendList = null;
        target.llExpress = null;
        target.tvXieyi = null;

        // Detaching the listeners stops the seven views from calling back into the activity, and
        // the held references are then dropped.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewBtnZiti.setOnClickListener(null);
        viewBtnZiti = null;
        viewTvPay.setOnClickListener(null);
        viewTvPay = null;
        viewBtnInvoice.setOnClickListener(null);
        viewBtnInvoice = null;
        viewTvXieyi.setOnClickListener(null);
        viewTvXieyi = null;
    }
}
