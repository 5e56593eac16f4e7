/*
 * One row layout, health_item_heart, shared by four kinds of measurement: heart rate, temperature,
 * blood oxygen and breathing rate. isForViewType accepts any of the four classes. convert branches
 * on the item's runtime class and sets the label, unit, formatted time, value and icon.
 * Temperature is rebuilt from separate whole and fractional strings and shown in Fahrenheit when
 * the stored unit setting read by Tools.readUnit(4, ...) equals 1, otherwise in Celsius.
 */
package elmevan.hyq.tyfy.health.adapter.delagate.health;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.health.util.TimeUtil;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.model.health.Breathing;
import elmevan.hyq.tyfy.model.health.HeartRate;
import elmevan.hyq.tyfy.model.health.Oxygen;
import elmevan.hyq.tyfy.model.health.Temperature;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class HeartRateDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    OnClickListener listener;
    CommonListAdapter adapter;
    String type;

    public HeartRateDelagate(Context mcontext, OnClickListener listener, String type) {
        this.mcontext = mcontext;
        this.listener = listener;
        this.type = type;
    }

    public HeartRateDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public HeartRateDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;

    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.health_item_heart;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // These four checks must stay in line with the branches in convert, or an accepted item
        // would be bound without any text.
        if (item instanceof HeartRate) {
            return true;
        }
        if (item instanceof Temperature) {
            return true;
        }
        if (item instanceof Oxygen) {
            return true;
        }
        if (item instanceof Breathing) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T t, final int position) {
        // Rows are recycled across the four kinds, so each branch sets the name, unit, time, value
        // and image; leaving one out would show data left over from the previous item in that row.
        if (t instanceof HeartRate) {
            HeartRate h = (HeartRate) t;
            holder.setText(R.id.tv_name, "心率");
            holder.setText(R.id.tv_unit, "次/分");
            holder.setText(R.id.tv_time, TimeUtil.timeStampTpDate(h.getHeart_start_time()));
            holder.setText(R.id.tv_max, h.getHeart_value());
            holder.setImageResource(R.id.image, R.mipmap.heart);
        } else if (t instanceof Temperature) {
            Temperature t1 = (Temperature) t;
            holder.setText(R.id.tv_name, "温度");
            holder.setText(R.id.tv_time, TimeUtil.timeStampTpDate(t1.getStart_time()));

            // Integer.parseInt throws NumberFormatException on null or non-numeric strings, which
            // aborts binding of this row.
            int tempInt = Integer.parseInt(t1.getTemp_int_value());
            int tempFloat = Integer.parseInt(t1.getTemp_float_value());
            double temp;
            // a fractional part of 15 means there is no decimal value
            if (tempFloat == 15) {
                temp = tempInt;
            } else {
                // The number is built by joining the two strings as text: a whole part of 36 and a
                // fractional part of 5 give "36.5", which parses to 36.5, and 12 gives 36.12.
                temp = Double.parseDouble(tempInt + "." + tempFloat);
            }
            // Only a stored value of exactly 1 selects Fahrenheit; any other value falls through
            // to Celsius.
            if (Tools.readUnit(4,mcontext)==1){
                holder.setText(R.id.tv_unit, "℉");
                // The int cast truncates toward zero: 36.5 °C becomes 36.5 * 1.8 + 32 = 97.7,
                // shown as 97.
                holder.setText(R.id.tv_max, (int)(temp * 1.8 + 32)+"");
            }
            else{
                holder.setText(R.id.tv_unit, "℃");
                // Concatenating a double always shows a decimal point: a whole value of 36 appears
                // as "36.0".
                holder.setText(R.id.tv_max, temp+"");
            }
            holder.setImageResource(R.id.image, R.mipmap.temperature);
        } else if (t instanceof Oxygen) {
            Oxygen o = (Oxygen) t;
            holder.setText(R.id.tv_name, "血氧");
            holder.setText(R.id.tv_unit, "%");
            holder.setText(R.id.tv_time, TimeUtil.timeStampTpDate(o.getStart_time()));
            holder.setText(R.id.tv_max, o.getOo_value());
            holder.setImageResource(R.id.image, R.mipmap.h02);
        } else if (t instanceof Breathing) {
            Breathing b = (Breathing) t;
            holder.setText(R.id.tv_name, "呼吸频率");
            holder.setText(R.id.tv_unit, "次/分");
            holder.setText(R.id.tv_time, TimeUtil.timeStampTpDate(b.getStart_time()));
            holder.setText(R.id.tv_max, b.getRespiratory_rate_value());
            holder.setImageResource(R.id.image, R.mipmap.breathing);
        }
    }

}
