/*
 * Shows one Diagnosis item in the health_item_diagnosis row by writing its name to tv_content and
 * its status to tv_status. isForViewType accepts only Diagnosis instances, whatever their
 * position, and convert relies on that match when it casts the item.
 */
package elmevan.hyq.tyfy.health.adapter.delagate.health;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.health.Diagnosis;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class DiadnosisDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    OnClickListener listener;
    CommonListAdapter adapter;
    String type;

    public DiadnosisDelagate(Context mcontext, OnClickListener listener, String type) {
        this.mcontext = mcontext;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Only the context is set here; this is the form CommonsAdapter uses.
     */
    public DiadnosisDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public DiadnosisDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;

    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.health_item_diagnosis;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // The position is not used, so whether this layout is chosen depends only on the item's
        // class.
        if (item instanceof Diagnosis) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T t, final int position) {
       // This cast is valid only because isForViewType accepted the item before convert is called.
       Diagnosis diagnosis= (Diagnosis) t;
        holder.setText(R.id.tv_content,diagnosis.getName());
        holder.setText(R.id.tv_status,diagnosis.getStatus());
    }

}
