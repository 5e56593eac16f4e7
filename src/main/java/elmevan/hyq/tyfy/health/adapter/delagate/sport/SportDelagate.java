/*
 * Fills a row of the sport history list from one record, chosen by the multi-type adapter through
 * isForViewType. convert writes text only for Run items: a start-time label, the distance in
 * kilometres or miles depending on the stored unit setting, and a duration built from the end and
 * start times.
 */
package elmevan.hyq.tyfy.health.adapter.delagate.sport;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.health.util.TimeUtil;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.model.health.Run;
import elmevan.hyq.tyfy.model.health.Sport;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class SportDelagate<T> implements ItemViewDelegate<T> {
    CommonListAdapter adapter;
    private Context mcontext;
    OnClickListener listener;
    String type;

    public SportDelagate(Context context, OnClickListener listener, String type) {
        mcontext = context;
        this.listener = listener;
        this.type = type;
    }

    public SportDelagate(Context context) {
        mcontext = context;

    }

    public SportDelagate(Context context, OnClickListener listener) {
        mcontext = context;
        this.listener = listener;

    }

    @Override
    public boolean isForViewType(T item, int position) {

        // Both Sport and Run items claim this row layout.
        if (item instanceof Sport) {
            return true;
        }
        if (item instanceof Run) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T item, int position) {
        if (item instanceof Run) {
            Run run = (Run) item;
            holder.setText(R.id.tv_upgrade, "跑步");
            holder.setText(R.id.tv_name, TimeUtil.timeStampTpDate1(run.getStart_time()));
            // The "0.00" pattern always shows two decimals; for example 5000 running_distance
            // becomes 5.00 km.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // distance in kilometres
            double a = run.getRunning_distance() * 1.00 / 1000;
            // A readUnit result of 1 selects miles. 5000 becomes 5.0 km, and dividing by
            // 1.609343994 gives about 3.107, shown as "3.11英里". Any other result shows "5.00千米".
            if (Tools.readUnit(1, mcontext) == 1) {
                //英
                holder.setText(R.id.tv_account, decimalFormat.format(a / 1.609343994) + "英里");
            } else {
                //公
                holder.setText(R.id.tv_account, decimalFormat.format(a) + "千米");
            }
            // end_time and start_time are parsed as int strings and subtracted. The difference is
            // passed through a string to a float for transfom, so an end of 1800 and a start of 0
            // pass 1800.0. A non-numeric time throws NumberFormatException.
            holder.setText(R.id.tv_identity, TimeUtil.transfom(Float.parseFloat(((Integer.parseInt(run.getEnd_time()) - Integer.parseInt(run.getStart_time()))) + "")));
        }
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.health_item_sport_history;
    }


}
