/*
 * Renders Diomans items into item_diomans rows. Each row shows the month text and an icon whose
 * visibility follows isIszuan. convert binds nothing else.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.Diomans;

public class DiomansDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    OnClickListener listener;

    public DiomansDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public DiomansDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Diomans) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, final T t, final int position) {
        Diomans diomans = (Diomans) t;
        holder.setText(R.id.tv_month, diomans.getMonth());


        // The cast requires the view with id iv in item_diomans to be an ImageView.
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        // Both branches set visibility, so a recycled row never keeps the previous item's icon
        // state.
        if (diomans.isIszuan()) {
            iv.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same
            // whichever way the flag is set.
            iv.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_diomans;
    }


}
