/*
 * Binds a HealthReport into a RecyclerView row with its title and shop name. The adapter sends
 * HealthReport items here by type check and inflates item_health_report for them.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.mall.HealthReport;

public class HealthReportDelagate<T> implements ItemViewDelegate<T> {

    private Context mcontext;
    OnClickListener listener;

    public HealthReportDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public HealthReportDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_health_report;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof HealthReport){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T o, int i) {
        HealthReport healthReport = (HealthReport) o;
        // The title goes into the view with id tv_time and the shop name into tv_addr, so a layout
        // change must keep this pairing.
        holder.setText(R.id.tv_time,healthReport.getTitle());
        holder.setText(R.id.tv_addr,healthReport.getShopname());
    }

}
