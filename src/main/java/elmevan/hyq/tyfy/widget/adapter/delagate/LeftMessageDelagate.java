/*
 * Renders Talk messages whose getTypes is "1" into item_left_message. Each row shows the time, the
 * content, the staff name, and an avatar loaded with Glide. Talk items of any other type return
 * false from isForViewType, so this delegate does not bind them.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.Talk;

public class LeftMessageDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;

    public LeftMessageDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Talk) {
            // getTypes must not be null, because equals is called on its result.
            return ((Talk) item).getTypes().equals("1");
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, final T t, int position) {
        Talk talk = (Talk) t;
        holder.setText(R.id.tv_time, talk.getAddtime());
        holder.setText(R.id.tv_content, talk.getContent());
        holder.setText(R.id.tv_name, talk.getKefuname());
        // The cast requires iv_head in the layout to be an ImageView.
        ImageView view = (ImageView) holder.getView(R.id.iv_head);

        // An absolute http or https avatar address is loaded as it is. Anything else is treated as
        // relative to Constant.BASE_URL. getKefuimg must not be null.
        if (talk.getKefuimg().startsWith("http://") || talk.getKefuimg().startsWith("https://")) {
            Glide.with(mcontext).load(talk.getKefuimg()).into(view);
        } else {
            // A leading ".." is dropped before joining. For example "../img/a.png" becomes
            // BASE_URL + "/img/a.png". Other values, such as "img/a.png", are appended unchanged.
            if (talk.getKefuimg().startsWith("..")) {
                Glide.with(mcontext).load(Constant.BASE_URL + talk.getKefuimg().substring(2, talk.getKefuimg().length())).into(view);

            } else {
                Glide.with(mcontext).load(Constant.BASE_URL + talk.getKefuimg()).into(view);
            }
        }

    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_left_message;
    }


}
