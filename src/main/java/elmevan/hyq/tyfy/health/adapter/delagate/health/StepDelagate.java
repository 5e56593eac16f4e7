/*
 * Binds one Step record to each list row of a multi-type RecyclerView adapter. isForViewType
 * claims Step items, getItemViewLayoutId gives the row layout, and convert writes the step count
 * and a start-to-end time range.
 */
package elmevan.hyq.tyfy.health.adapter.delagate.health;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.health.util.TimeUtil;
import elmevan.hyq.tyfy.model.health.Step;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

/**
 * 计步列表适配器
 */
public class StepDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    OnClickListener listener;
    String type;
    CommonListAdapter adapter;

    public StepDelagate(Context context, OnClickListener listener, String type) {
        mcontext = context;
        this.listener = listener;
        this.type = type;
    }

    public StepDelagate(Context context) {
        mcontext = context;
    }

    public StepDelagate(Context context, OnClickListener listener) {
        mcontext = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.health_item_step;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Step) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T t, final int position) {
        // The cast depends on isForViewType having admitted only Step items.
        Step step = (Step) t;
        // The step value is shown exactly as getSport_step returns it, with no parsing or
        // formatting.
        holder.setText(R.id.tv_step, step.getSport_step());
        // Both timestamps are formatted by TimeUtil.timeStampTpDate and joined with a hyphen,
        // giving a single "start-end" text in one view.
        holder.setText(R.id.tv_time, TimeUtil.timeStampTpDate(step.getSport_start_time()) + "-" + TimeUtil.timeStampTpDate(step.getSport_end_time()));


    }


}
