/*
 * Binds ShareData records into item_date_choose rows of a multi-type RecyclerView adapter.
 * isForViewType claims any ShareData. convert fills the time, the weight with the unit from
 * ActivityUtil, and body fat as a percentage, then labels the toggle from isIsadd. A tap on that
 * label is only passed to the optional OnClickListener together with the row position. The owner
 * must change the isadd flag and rebind the row before the label text changes.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.ShareData;
import elmevan.hyq.tyfy.util.ActivityUtil;

public class DateChooseDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    /**
     * Stays null with the one-argument constructor, and taps on tv_add are then ignored.
     */
    OnClickListener listener;

    public DateChooseDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public DateChooseDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof ShareData) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(final ViewHolder holder, final T t, final int position) {
        final ShareData shareData = (ShareData) t;

        holder.setText(R.id.tv_time, shareData.getTime());


        holder.setText(R.id.tv_weight, shareData.getWeight() + ActivityUtil.getWeightUnit(mcontext));
        holder.setText(R.id.tv_body_fat, shareData.getBody_fat() + "%");

        // The label is picked from the flag on every bind, so a recycled row never keeps the
        // previous record's text.
        if (shareData.isIsadd()) {
            holder.setText(R.id.tv_add, "取消对比");
        } else {
            holder.setText(R.id.tv_add, "加入对比");
        }


        // position is captured at bind time, so the listener gets the index the row had when it
        // was last bound.
        holder.setOnClickListener(R.id.tv_add, new View.OnClickListener() {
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
        return R.layout.item_date_choose;
    }


}
