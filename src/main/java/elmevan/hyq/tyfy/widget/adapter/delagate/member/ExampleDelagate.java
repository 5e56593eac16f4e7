/*
 * Binds Example items into item_balance rows with the add time, the title, and a status label in
 * tv_price taken from level. Row backgrounds are white on even positions and white_f3f3f3 on odd
 * ones.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.Example;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class ExampleDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    CommonListAdapter adapter;
    OnClickListener listener;

    public ExampleDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public ExampleDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_balance;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Example) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T item, final int position) {
        final Example example = (Example) item;
        holder.setText(R.id.tv_time, example.getAddtime());
        holder.setText(R.id.tv_type, "" + example.getTitle());
        // Only level "1" (pending, red) and "0" (passed, green) show a status. Any other level
        // clears tv_price so a recycled view shows no stale status.
        switch (example.getLevel()) {
            case "1":
                holder.setText(R.id.tv_price, "待审核");
                holder.setTextColor(R.id.tv_price,mcontext.getResources().getColor(R.color.red_fe0137));
                break;
            case "0" :
                holder.setText(R.id.tv_price, "已通过");
                // This is a literal ARGB colour with alpha ff, fully opaque, given directly
                // instead of through a color resource.
                holder.setTextColor(R.id.tv_price,0xff6AC328);
                break;
            default:
                holder.setText(R.id.tv_price, "");
                break;
        }
        // The stripe order matches BalanceDelagate and CityListDelagate: white on even positions
        // and white_f3f3f3 on odd ones. Setting both branches keeps recycled rows correct.
        if (position%2 == 0) {
            holder.setBackgroundColor(R.id.ll_achieve, mcontext.getResources().getColor(R.color.white));
        }else {
            holder.setBackgroundColor(R.id.ll_achieve, mcontext.getResources().getColor(R.color.white_f3f3f3));
        }
    }
}
