/*
 * Shows DateTime items as single date cells in item_date_time. A tap on the cell is forwarded to
 * the optional OnClickListener together with the bound position.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.DateTime;

public class DateTimeDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    /**
     * Null when the one-argument constructor is used; taps on the date cell then do nothing.
     */
    OnClickListener listener;

    public DateTimeDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public DateTimeDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof DateTime) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, final T t, final int position) {
        // getAddtimes must not be null, because contains is called on it directly.
        final DateTime drinkWater = (DateTime) t;
        // The day part is shown when addtimes contains "-". Other values are shown whole.
        if (drinkWater.getAddtimes().contains("-")) {
            String[] split = drinkWater.getAddtimes().split("-");
            // Only a value with at least three dash parts shows its third part. For example
            // "x-y-15" splits into three parts and shows "15日". "x-15" has two parts and falls
            // through to the whole string.
            if (split.length > 2) {
                holder.setText(R.id.date, split[2] + "日");
            } else {
                holder.setText(R.id.date, drinkWater.getAddtimes());
            }
        } else {
            holder.setText(R.id.date, drinkWater.getAddtimes());
        }


        // The listener receives the date view and the position captured in this bind.
        holder.setOnClickListener(R.id.date, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view, position);
                }
            }
        });

    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_date_time;
    }


}
