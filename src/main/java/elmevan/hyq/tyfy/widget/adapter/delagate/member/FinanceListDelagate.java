/*
 * Binds a Finance record into one RecyclerView row: account, arrived amount, note, money, time and
 * status. The multi-type adapter sends Finance items here through isForViewType and inflates
 * item_finance. convert then copies each field into its TextView, adding fixed label prefixes to
 * the account and amount.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.Finance;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class FinanceListDelagate<T> implements ItemViewDelegate<T> {

    private Context mcontext;
    OnClickListener listener;
    CommonListAdapter adapter;

    public FinanceListDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public FinanceListDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_finance;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Finance){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T o, int i) {
        Finance finance = (Finance) o;
        holder.setText(R.id.tv_trade_no, "卡号:" + finance.getAccount());
        holder.setText(R.id.tv_banlance, "到账: " + finance.getAmount());
        // Appending an empty string turns a null note into the text null, so setText never
        // receives null here.
        holder.setText(R.id.tv_reason, finance.getNote() + "");
        holder.setText(R.id.tv_money, finance.getMoney());
        holder.setText(R.id.tv_time, finance.getAddtime());
        // When ActivityUtil.isSpace reports the status text as blank, the row shows empty text
        // instead of the raw value.
        holder.setText(R.id.tv_status, ActivityUtil.isSpace(finance.getStatusstr())?"":finance.getStatusstr());

    }

}
