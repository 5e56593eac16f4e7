/*
 * Binds a News item into a RecyclerView row showing its title and edit time. The adapter picks
 * this delegate by type check and inflates item_news.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.member.News;

public class NewsDelagate<T> implements ItemViewDelegate<T> {

    private Context mcontext;

    public NewsDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof News){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T o, int i) {
        News news = (News) o;
        holder.setText(R.id.tv_content, news.getTitle());
        // The edit time is shown as the raw string, with no formatting.
        holder.setText(R.id.tv_time, news.getEdittime());
    }

}
