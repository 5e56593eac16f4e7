/*
 * Binds Suggest items into the item_suggest row for a com.zhy multi-type adapter. isForViewType
 * claims Suggest instances, and convert writes the name, the kocal text and the icon.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.Suggest;

public class SuggestDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;

    public SuggestDelagate(Context context) {
        mcontext = context;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_suggest;
    }

    @Override
    public boolean isForViewType(T item, int position) {

        if (item instanceof Suggest) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {

        Suggest day = (Suggest) t;
        holder.setText(R.id.name, day.getName());
        holder.setText(R.id.kocal, day.getKocal());
        // getIcon is handed to setImageResource, so it must return a drawable resource id rather
        // than a URL or a path.
        holder.setImageResource(R.id.icon, day.getIcon());

    }


}
