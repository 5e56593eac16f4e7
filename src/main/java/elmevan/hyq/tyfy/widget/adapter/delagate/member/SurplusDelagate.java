/*
 * Shows each Surplus entry of a multi-type list in the item_achieve layout as a labelled date and
 * amount on a white background.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.Surplus;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class SurplusDelagate<T> implements ItemViewDelegate<T> {
    CommonListAdapter adapter;
    OnClickListener listener;
    private Context mcontext;

    public SurplusDelagate(Context context) {
        mcontext = context;
    }

    public SurplusDelagate(Context context, OnClickListener listener) {
        mcontext = context;
        this.listener = listener;

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_achieve;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Surplus) {
            return true;
        }
        return false;

    }

    @Override
    public void convert(final ViewHolder holder, T t, final int position) {
        Surplus data = (Surplus) t;
        // The labels are prepended to the raw values; for example, an amount of 20 displays as
        // "金额:20".
        holder.setText(R.id.tv_time, "日期:" + data.getAddtime());
        holder.setText(R.id.tv_price, "金额:" + data.getAmount());
        // Every row gets the white colour on each bind, so all rows look alike and a recycled view
        // never keeps another colour.
        holder.setBackgroundColor(R.id.ll_achieve, mcontext.getResources().getColor(R.color.white));
    }

}
