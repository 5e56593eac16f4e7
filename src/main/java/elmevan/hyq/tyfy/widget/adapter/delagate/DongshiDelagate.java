/*
 * Shows DonshiGoods rows in item_dongshi with a title, two prices and a count, and lets the user
 * change the count in place. The minus and plus buttons change the count on the item object itself
 * and refresh only the count text. They then post a MessageEvent on the default EventBus: "jian"
 * after a decrement and "add" after an increment. Because the model holds the count, a rebind
 * shows the updated value.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.DonshiGoods;
import elmevan.hyq.tyfy.util.Logger;

import org.greenrobot.eventbus.EventBus;

public class DongshiDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    OnClickListener listener;
    String type;

    public DongshiDelagate(Context mcontext, String type) {
        this.mcontext = mcontext;
        this.type = type;
    }

    public DongshiDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public DongshiDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof DonshiGoods) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(final ViewHolder holder, final T t, int position) {
        final DonshiGoods donshiGoods = (DonshiGoods) t;
        holder.setText(R.id.tv_goods_title, donshiGoods.getTitle());
        // tv_price shows getPrice2 and tv_price1 shows getPrice, each with a yen sign in front.
        holder.setText(R.id.tv_price, "￥" + donshiGoods.getPrice2());
        holder.setText(R.id.tv_price1, "￥" + donshiGoods.getPrice());
        // Appending "" turns the int count into a String, which matches the text parameter of
        // setText.
        holder.setText(R.id.count, donshiGoods.getCount() + "");

        holder.setOnClickListener(R.id.tv_subtract, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is read from the item at click time, not captured at bind, so repeated
                // taps build on one another.
                int count = donshiGoods.getCount();
                // The count never goes below zero. At zero the tap does nothing and no event is
                // posted.
                if (count == 0) {
                    return;
                }
                count = count - 1;
                donshiGoods.setCount(count);
                holder.setText(R.id.count, count + "");
                // Posted after the item and its text are updated, so subscribers that read the
                // list see the new count.
                EventBus.getDefault().post(new MessageEvent("jian"));
            }
        });
        holder.setOnClickListener(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Increments have no upper bound. Each tap adds one to whatever the item currently
                // holds, for example 3 becomes 4.
                int count = donshiGoods.getCount();
                Logger.e("ssssss", count + "");

                donshiGoods.setCount(count + 1);
                holder.setText(R.id.count, (count + 1) + "");
                EventBus.getDefault().post(new MessageEvent("add"));
            }
        });
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dongshi;
    }


}
