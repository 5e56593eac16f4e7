/*
 * Binds plain String items into item_button rows by putting the string on btn_brand.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class ButtonDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    CommonListAdapter adapter;
    OnClickListener listener;

    public ButtonDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public ButtonDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_button;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Any String matches, so in a multi-type adapter this delegate claims every String item in
        // the list.
        if (item instanceof String) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T item, int position) {
        holder.setText(R.id.btn_brand,(String)item);
    }
}
