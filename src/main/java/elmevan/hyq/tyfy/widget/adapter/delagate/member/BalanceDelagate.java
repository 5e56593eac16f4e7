/*
 * Binds Balance items into item_balance1 rows and chooses between two column sets by the optional
 * type string. When ActivityUtil.isSpace(type) holds, the buyer name column is filled in.
 * Otherwise that column is hidden and only the time, amount and reason show. The first two
 * constructors leave type null, and the third sets it. Row backgrounds are striped by position in
 * both cases.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.Balance;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class BalanceDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    CommonListAdapter adapter;
    OnClickListener listener;
    String type;

    public BalanceDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public BalanceDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }

    public BalanceDelagate(Context mcontext, String type) {
        this.mcontext = mcontext;
        this.type = type;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_balance1;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Balance) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T item, final int position) {
        final Balance balance = (Balance) item;
        if (ActivityUtil.isSpace(type)) {
            // Concatenating with "" turns each getter value into the String that setText takes,
            // whatever its type.
            holder.setText(R.id.tv_order, "" + balance.getBuyername());
            holder.setText(R.id.tv_time, "" + balance.getAddtime());
            holder.setText(R.id.tv_price, "" + balance.getAmount());
            holder.setText(R.id.tv_type, "" + balance.getReason());
            // The stripe order here is white on even positions and white_f3f3f3 on odd ones, the
            // reverse of AchievementDelagate.
            if (position%2 == 0) {
                holder.setBackgroundColor(R.id.ll_achieve, mcontext.getResources().getColor(R.color.white));
            }else {
                holder.setBackgroundColor(R.id.ll_achieve, mcontext.getResources().getColor(R.color.white_f3f3f3));
            }

        } else {
            // tv_order is only ever hidden, never shown again, which holds up because type is
            // fixed for the delegate, so every row it binds takes the same branch.
            holder.setVisible(R.id.tv_order, false);
            holder.setText(R.id.tv_time, "" + balance.getAddtime());
            holder.setText(R.id.tv_price, "" + balance.getAmount());
            holder.setText(R.id.tv_type, "" + balance.getReason());
            if (position%2 == 0) {
                holder.setBackgroundColor(R.id.ll_achieve, mcontext.getResources().getColor(R.color.white));
            }else {
                holder.setBackgroundColor(R.id.ll_achieve, mcontext.getResources().getColor(R.color.white_f3f3f3));
            }
        }
    }
}
