/*
 * Binds one Order row of a multi-type list. It declares the item_order layout, claims items that
 * are Order instances, and in convert fills in the order number, a status label with its matching
 * action buttons, a nested goods list, the totals and the fee. Taps on the cancel, confirm and pay
 * buttons go to the OnClickListener from the two-argument constructor, together with the row
 * position. A tap on any goods row opens OrderDetailActivity for that order.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.Order;
import elmevan.hyq.tyfy.widget.activity.member.OrderDetailActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;
import elmevan.hyq.tyfy.widget.view.CustomerListView;

public class OrderListDelagate<T> implements ItemViewDelegate<T> {
    /**
     * Replaced on every convert call, so it refers only to the goods adapter of the most recently
     * bound row.
     */
    CommonListAdapter adapter;
    OnClickListener listener;
    private Context mcontext;

    public OrderListDelagate(Context context) {
        mcontext = context;

    }

    public OrderListDelagate(Context context, OnClickListener listener) {
        mcontext = context;
        this.listener = listener;

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_order;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Order) {
            return true;
        }
        return false;

    }

    @Override
    public void convert(final ViewHolder holder, T t, final int position) {
        final Order data = (Order) t;

        holder.setText(R.id.tv_order_no, "订单编号:" + data.getOrder_number());
        // Statuses "0" and "1" both mean awaiting payment and show cancel and pay. "2" (awaiting
        // shipment) and "4" (completed) hide all three buttons, and "3" (awaiting receipt) shows
        // only confirm. For example, status "3" yields "待收货" with only tv_confirm visible.
        switch (data.getStatus()) {
            case "0":
            case "1":
                holder.setText(R.id.tv_order_status, "待支付");
                holder.setVisible(R.id.tv_confirm, false);
                holder.setVisible(R.id.tv_cancel, true);
                holder.setVisible(R.id.tv_pay, true);

                break;
            case "2":
                holder.setText(R.id.tv_order_status, "待发货");
                holder.setVisible(R.id.tv_confirm, false);
                holder.setVisible(R.id.tv_cancel, false);
                holder.setVisible(R.id.tv_pay, false);
                break;
            case "3":
                holder.setText(R.id.tv_order_status, "待收货");
                holder.setVisible(R.id.tv_confirm, true);
                holder.setVisible(R.id.tv_cancel, false);
                holder.setVisible(R.id.tv_pay, false);
                break;
            case "4":
                holder.setText(R.id.tv_order_status, "交易完成");
                holder.setVisible(R.id.tv_confirm, false);
                holder.setVisible(R.id.tv_cancel, false);
                holder.setVisible(R.id.tv_pay, false);
                break;

        }
        adapter = new CommonListAdapter<>(mcontext, data.getGoods());
        CustomerListView lv_goods = holder.getView(R.id.lv_goods);
        lv_goods.setAdapter(adapter);
        // Every goods row opens the same detail screen, keyed by the order's itemid under
        // Constant.ID, whichever item index i was tapped.
        lv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mcontext.startActivity(new Intent(mcontext, OrderDetailActivity.class).putExtra(Constant.ID, data.getItemid()));
            }
        });
        // An order with three goods reads "共3件商品", and a fee of 10 further down reads "(含运费￥10)".
        holder.setText(R.id.tv_count, "共" + data.getGoods().size() + "件商品");
        holder.setText(R.id.tv_price, "合计: ￥" + data.getMoney());
        holder.setText(R.id.tv_deliver, "(含运费￥" + data.getFee() + ")");

        // The three button handlers share one callback, and the receiver tells them apart by the
        // clicked view. Taps do nothing when the delegate was built without a listener.
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onClick(view, position);

            }
        });
        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onClick(view, position);

            }
        });
        holder.setOnClickListener(R.id.tv_pay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onClick(view, position);

            }
        });
    }
}
