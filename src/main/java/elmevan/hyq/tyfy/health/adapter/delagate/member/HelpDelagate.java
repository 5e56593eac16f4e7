/*
 * Binds one Help entry to each list row of a multi-type adapter by writing its title into the
 * row's content text view. isForViewType claims Help items and getItemViewLayoutId supplies the
 * row layout.
 */
package elmevan.hyq.tyfy.health.adapter.delagate.member;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.Help;

public class HelpDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    RequestOptions options;

    /**
     * Empty by default; only the two-argument constructor sets it, along with the Glide options.
     */
    String type = "";

    public HelpDelagate(Context context) {
        mcontext = context;
    }

    public HelpDelagate(Context context, String type) {
        mcontext = context;
        this.type = type;
        options = new RequestOptions()
                .placeholder(R.mipmap.pictures_no)
                .error(R.mipmap.pictures_no)
                .fitCenter()
                .dontAnimate();
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.health_item_help;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Help) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void convert(ViewHolder holder, T t, final int position) {
        // The cast depends on isForViewType having sent only Help items to this delegate.
        Help bean = (Help) t;
        holder.setText(R.id.tv_content, bean.getTitle());

    }


}
