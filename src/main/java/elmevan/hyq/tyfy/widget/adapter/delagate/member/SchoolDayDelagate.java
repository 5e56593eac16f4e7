/*
 * Shows each School.Days item of a multi-type list in the item_school1 layout and fills only its
 * day text.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.School;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class SchoolDayDelagate<T> implements ItemViewDelegate<T> {
    CommonListAdapter adapter;
    OnClickListener listener;
    private Context mcontext;

    public SchoolDayDelagate(Context context) {
        mcontext = context;
    }

    public SchoolDayDelagate(Context context, OnClickListener listener) {
        mcontext = context;
        this.listener = listener;

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_school1;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Matches only the nested School.Days type, so a plain School item does not match here.
        if (item instanceof School.Days) {
            return true;
        }
        return false;

    }

    @Override
    public void convert(final ViewHolder holder, T t, final int position) {
        School.Days data = (School.Days) t;
        // Appending the empty string turns whatever getDays returns into a String, so a value of
        // 12 is shown as "12".
        holder.setText(R.id.tv_day, data.getDays() + "");

    }

}
