/*
 * Binds a Gudon record into a RecyclerView row showing company, count and amounts, with striped
 * backgrounds. The adapter routes Gudon items here by type check and inflates item_gudong. convert
 * fills the three text fields and then picks a background from the row position.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.Gudon;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class GudonDelagate<T> implements ItemViewDelegate<T> {

    private Context mcontext;
    OnClickListener listener;
    CommonListAdapter adapter;

    public GudonDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public GudonDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_gudong;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Gudon){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T o, int i) {
        Gudon gudon = (Gudon) o;
        holder.setText(R.id.tv_shop, gudon.getCompany());
        holder.setText(R.id.tv_sum, gudon.getGudong_num());
        // Appending an empty string converts the amounts value to text, whatever its type, and
        // shows null as the text null.
        holder.setText(R.id.tv_profit, gudon.getAmounts()+"");
        // alternate row background
        if (i % 2 == 0) {
            // Even positions get white and odd ones light grey: positions 0, 2 and 4 are white,
            // while 1 and 3 are grey. Both branches set a colour because a recycled holder keeps
            // the previous row's background.
            holder.setBackgroundColor(R.id.ll_top, mcontext.getResources().getColor(R.color.white));
        } else {
            holder.setBackgroundColor(R.id.ll_top, mcontext.getResources().getColor(R.color.white_f3f3f3));
        }
    }

}
