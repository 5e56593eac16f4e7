/*
 * Renders each RedEnvelopes entry of a multi-type list in the item_red layout as one line of text.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.RedEnvelopes;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class RedEnvelopesListDelagate<T> implements ItemViewDelegate<T> {
    CommonListAdapter adapter;
    OnClickListener listener;
    private Context mcontext;

    public RedEnvelopesListDelagate(Context context) {
        mcontext = context;

    }

    public RedEnvelopesListDelagate(Context context, OnClickListener listener) {
        mcontext = context;
        this.listener = listener;

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_red;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof RedEnvelopes) {
            return true;
        }
        return false;

    }

    @Override
    public void convert(final ViewHolder holder, T t, final int position) {
        RedEnvelopes data = (RedEnvelopes) t;
        // The label has three spaces on each side, so user "u1" with money 5 shows "u1   红包总领取
        // 5".
        holder.setText(R.id.tv_msg, data.getUsername() + "   红包总领取   " + data.getMoney());


    }
}
