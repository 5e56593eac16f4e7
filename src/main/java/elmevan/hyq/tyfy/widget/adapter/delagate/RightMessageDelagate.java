/*
 * Binds a chat message row drawn on the right side from a Talk item. Only Talks whose types value
 * is "0" are matched; the text, sender name and time are copied as given. The avatar address is
 * turned into a loadable URL before Glide loads it: full http or https addresses are used
 * unchanged, and other paths are appended to Constant.BASE_URL.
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

public class RightMessageDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;

    public RightMessageDelagate(Context context) {
        this.mcontext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_right_message;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // A Talk with any types value other than "0" is not matched by this delegate.
        if (item instanceof Talk && ((Talk) item).getTypes().equals("0")) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {
        Talk mTalk = (Talk) t;
        holder.setText(R.id.tv_content, mTalk.getContent());
        holder.setText(R.id.tv_name, mTalk.getTruename());
        ImageView iv_head = holder.getView(R.id.iv_head);
        holder.setText(R.id.tv_time, mTalk.getAddtime());
        if (mTalk.getHeadimgurl().startsWith("http://") || mTalk.getHeadimgurl().startsWith("https://")) {
            Glide.with(mcontext).load(mTalk.getHeadimgurl()).into(iv_head);
        } else if (mTalk.getHeadimgurl().startsWith("..")) {
            Glide.with(mcontext).load(Constant.BASE_URL + mTalk.getHeadimgurl().substring(2, mTalk.getHeadimgurl().length())).into(iv_head);
        } else {
            Glide.with(mcontext).load(Constant.BASE_URL + mTalk.getHeadimgurl()).into(iv_head);
        }
    }
}
