/*
 * Shows one Blood record in the health_item_blood row: the start time formatted by TimeUtil, and
 * two pressure values in tv_max and tv_min. isForViewType accepts any Blood instance and ignores
 * the position, so every Blood item in the adapter's list uses this layout.
 */
package elmevan.hyq.tyfy.health.adapter.delagate.health;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.health.util.TimeUtil;
import elmevan.hyq.tyfy.model.health.Blood;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class BloodDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    OnClickListener listener;
    CommonListAdapter adapter;
    String type;

    public BloodDelagate(Context mcontext, OnClickListener listener, String type) {
        this.mcontext = mcontext;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Used by CommonsAdapter's first constructor; listener and type stay null here.
     */
    public BloodDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public BloodDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;

    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.health_item_blood;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Blood) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T t, final int position) {
        // The unchecked cast depends on the base adapter calling convert only for items that
        // isForViewType accepted; any other class would throw ClassCastException.
        Blood blood = (Blood) t;
        // TimeUtil converts the stored start timestamp into display text; the raw value is never
        // shown.
        holder.setText(R.id.tv_time, TimeUtil.timeStampTpDate(blood.getBlood_start_time()));
        holder.setText(R.id.tv_max,blood.getBlood_dbp());
        holder.setText(R.id.tv_min,blood.getBlood_sbp());
    }

}
