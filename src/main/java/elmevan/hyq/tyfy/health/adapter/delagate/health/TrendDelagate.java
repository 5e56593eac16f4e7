/*
 * Binds one Trend heart reading to each list row of a multi-type adapter, showing its start time
 * and heart value. The type string given at construction picks the row title and the colour of the
 * value. "正常" gives the normal-chart title in blue, and any other value gives the abnormal title
 * in red. As a result, one delegate instance styles every row the same way.
 */
package elmevan.hyq.tyfy.health.adapter.delagate.health;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.health.Trend;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

/**
 * 心律列表适配器
 */
public class TrendDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    OnClickListener listener;
    String type;
    CommonListAdapter adapter;

    public TrendDelagate(Context context, OnClickListener listener, String type) {
        mcontext = context;
        this.listener = listener;
        this.type = type;
    }

    public TrendDelagate(Context context) {
        mcontext = context;
    }

    /**
     * Sets the type that convert compares with "正常". convert calls equals on this field, so it
     * must be non-null when binding.
     */
    public TrendDelagate(Context context, String type) {
        mcontext = context;
        this.type = type;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.health_item_trend;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Trend) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T t, final int position) {
        Trend trend = (Trend) t;
        // start_time is shown as returned, without the TimeUtil formatting that the Sleep and Step
        // rows use.
        holder.setText(R.id.tv_unit, trend.getStart_time());
        holder.setText(R.id.tv_name1, trend.getHeart_value());
        if (type.equals("正常")) {
            holder.setText(R.id.tv_name, "心律正常图");
            // Colours are read from resources through the stored Context, so a Context is needed
            // when binding.
            holder.setTextColor(R.id.tv_name1, mcontext.getResources().getColor(R.color.blue_168fff));
        }else {
            holder.setText(R.id.tv_name, "心律异常图");
            holder.setTextColor(R.id.tv_name1, mcontext.getResources().getColor(R.color.red_fe0137));
        }


    }


}
