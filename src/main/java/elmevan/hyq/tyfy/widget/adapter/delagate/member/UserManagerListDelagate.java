/*
 * Renders each UserManager entry of a multi-type list in the item_user_manager layout. Each row
 * shows the real name, account, a credit fraction, a partner label and a VIP marker, on a
 * background that alternates by position.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.UserManager;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class UserManagerListDelagate<T> implements ItemViewDelegate<T> {
    CommonListAdapter adapter;
    OnClickListener listener;
    private Context mcontext;

    public UserManagerListDelagate(Context context) {
        mcontext = context;

    }

    public UserManagerListDelagate(Context context, OnClickListener listener) {
        mcontext = context;
        this.listener = listener;

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_user_manager;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof UserManager) {
            return true;
        }
        return false;

    }

    @Override
    public void convert(final ViewHolder holder, T t, final int position) {
        UserManager data = (UserManager) t;
        holder.setText(R.id.tv_name, data.getTruename());
        holder.setText(R.id.tv_account, data.getUsername());
        // Shown as current over total, so credit 30 and credits 100 read "30/100".
        holder.setText(R.id.tv_credit, data.getCredit() + "/" + data.getCredits());
        holder.setText(R.id.tv_identity, data.getPartnerstr());
        // An is_vip of 0 hides the tv_xing marker and 1 shows it.
        switch (data.getIs_vip()) {
            case 0:

                holder.setVisible(R.id.tv_xing, false);
                break;
            case 1:
                holder.setVisible(R.id.tv_xing, true);
                break;

        }
        // Both branches set a colour on every bind, so recycled rows pick up the right stripe.
        // Position 0 is white, position 1 gets the opaque ARGB grey 0xFFF6F6F6, and position 2 is
        // white again.
        if (position % 2 == 0) {
            holder.setBackgroundColor(R.id.ll_background, mcontext.getResources().getColor(R.color.white));

        } else {
            holder.setBackgroundColor(R.id.ll_background, 0xFFF6F6F6);

        }


    }

}
