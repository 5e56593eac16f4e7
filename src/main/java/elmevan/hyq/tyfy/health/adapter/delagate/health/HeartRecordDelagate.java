/*
 * Shows one HeartRecord row with its start time and two tappable views, tv_record and tv_ai. Taps
 * on either are passed to the shared OnClickListener together with the item's adapter position.
 * The caller tells the two actions apart by the clicked view's id.
 */
package elmevan.hyq.tyfy.health.adapter.delagate.health;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.health.HeartRecord;

public class HeartRecordDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    OnClickListener listener;
    String type;

    public HeartRecordDelagate(Context mcontext, OnClickListener listener, String type) {
        this.mcontext = mcontext;
        this.listener = listener;
        this.type = type;
    }

    public HeartRecordDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public HeartRecordDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;

    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.health_item_heart_record;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof HeartRecord) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T t, final int position) {
        HeartRecord h = (HeartRecord) t;
        // The start time is shown as stored, without the TimeUtil formatting used by the other
        // health rows.
        holder.setText(R.id.tv_time,h.getStart_time());
        // A new listener is set on each bind, so a recycled row always reports the position of the
        // item it currently shows.
        holder.setOnClickListener(R.id.tv_record, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the one-argument constructor the listener is null, and taps are silently
                // ignored.
                if (listener != null) {
                    // The position is fixed when the row is bound; if items are inserted or
                    // removed without rebinding this row, the reported position can refer to a
                    // different item.
                    listener.onClick(view, position);
                }
            }
        });
        // Uses the same callback as tv_record; only view.getId() distinguishes the AI action from
        // the record action.
        holder.setOnClickListener(R.id.tv_ai, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view, position);
                }
            }
        });
    }

}
