/*
 * Binds one Sleep record to each list row of a multi-type RecyclerView adapter. isForViewType
 * claims Sleep items, getItemViewLayoutId supplies the row layout, and convert fills that layout.
 * convert formats the start and end timestamps through TimeUtil and adds the light and deep counts
 * together. It also shows the deep, light and combined totals as hour and minute text.
 */
package elmevan.hyq.tyfy.health.adapter.delagate.health;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.health.util.TimeUtil;
import elmevan.hyq.tyfy.model.health.Sleep;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

/**
 * 睡眠列表适配器
 */
public class SleepDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    OnClickListener listener;
    String type;
    CommonListAdapter adapter;

    public SleepDelagate(Context context, OnClickListener listener, String type) {
        mcontext = context;
        this.listener = listener;
        this.type = type;
    }

    public SleepDelagate(Context context) {
        mcontext = context;
    }

    public SleepDelagate(Context context, OnClickListener listener) {
        mcontext = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.health_item_sleep;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Sleep) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T t, final int position) {
        // The cast depends on isForViewType having sent only Sleep items to this delegate.
        Sleep sleep = (Sleep) t;
        holder.setText(R.id.tv_startTime, TimeUtil.timeStampTpDate(sleep.getStart_time()));
        holder.setText(R.id.tv_endTime, TimeUtil.timeStampTpDate(sleep.getEnd_time()));
        // The two counts are numeric strings added with Integer.parseInt, so light "3" and deep
        // "2" show "5". A blank or non-numeric value throws NumberFormatException.
        holder.setText(R.id.tv_clear_count, (Integer.parseInt(sleep.getLight_sleep_count()) + Integer.parseInt(sleep.getDeep_sleep_count())) + "");
        // The combined total is worked out once and passed to getHmDate twice below. For example,
        // deep "120" plus light "300" passes 420.
        int before = (Integer.parseInt(sleep.getDeep_sleep_total()) + Integer.parseInt(sleep.getLight_sleep_total()));
        // Elements 0 and 1 of the array from getHmDate are joined with 时 and 分. The deep and light
        // rows below do the same with their own totals.
        holder.setText(R.id.tv_allTime, TimeUtil.getHmDate(before)[0] + "时" + TimeUtil.getHmDate(before)[1] + "分");
        holder.setText(R.id.tv_deep_total, TimeUtil.getHmDate(Integer.parseInt(sleep.getDeep_sleep_total()))[0] + "时" + TimeUtil.getHmDate(Integer.parseInt(sleep.getDeep_sleep_total()))[1] + "分");
        holder.setText(R.id.tv_light_total, TimeUtil.getHmDate(Integer.parseInt(sleep.getLight_sleep_total()))[0] + "时" + TimeUtil.getHmDate(Integer.parseInt(sleep.getLight_sleep_total()))[1] + "分");

    }


}
