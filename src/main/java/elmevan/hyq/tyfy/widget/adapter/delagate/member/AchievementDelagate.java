/*
 * Binds Achieve items into item_achieve rows, showing the add time and the amount, with row
 * backgrounds striped by position.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.Achieve;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class AchievementDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    CommonListAdapter adapter;
    OnClickListener listener;

    public AchievementDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public AchievementDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_achieve;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Achieve) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T item, int position) {
        final Achieve achieve  = (Achieve) item;
        holder.setText(R.id.tv_time, achieve.getAddtime());
        // Concatenating the amount with "" turns it into the String that setText takes.
        holder.setText(R.id.tv_price, achieve.getAmount() + "");
        // Even positions get white_f3f3f3 and odd positions get plain white, so rows 0, 2 and 4
        // are grey. Both branches set a colour, so a recycled row never keeps the stripe of its
        // previous position.
        if (position%2 == 0) {
            holder.setBackgroundColor(R.id.ll_achieve, mcontext.getResources().getColor(R.color.white_f3f3f3));
        }else {
            holder.setBackgroundColor(R.id.ll_achieve, mcontext.getResources().getColor(R.color.white));
        }
    }
}
