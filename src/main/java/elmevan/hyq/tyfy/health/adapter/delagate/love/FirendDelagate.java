/*
 * Binds friend rows and friend-request rows for a multi-type RecyclerView adapter; the type string
 * fixed at construction chooses which. getItemViewLayoutId and convert both branch on that string:
 * "好友" for friends and "请求" for requests. That means one instance serves a single kind of list.
 * convert shows a name and loads the avatar with Glide from Constant.BASE_URL plus the stored
 * image path. It forwards button taps to the OnClickListener together with the row position.
 */
package elmevan.hyq.tyfy.health.adapter.delagate.love;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.health.Friend;
import elmevan.hyq.tyfy.model.health.FriendRequest;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

/**
 * 好友列表适配器
 */
public class FirendDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    OnClickListener listener;
    String type;
    CommonListAdapter adapter;
    /**
     * Glide options, which only the three-argument constructor builds. They show the head mipmap
     * when loading fails, scale fit-center, skip the fade animation, and cache the transformed
     * resource on disk.
     */
    private RequestOptions options;

    public FirendDelagate(Context context, OnClickListener listener, String type) {
        mcontext = context;
        this.listener = listener;
        this.type = type;
        options = new RequestOptions()
                .error(R.mipmap.head) //报错后的图片
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    public FirendDelagate(Context context) {
        mcontext = context;
    }

    public FirendDelagate(Context context, OnClickListener listener) {
        mcontext = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        // An unrecognised type returns 0 instead of a layout id. type must be non-null here
        // because equals is called on it.
        if (type.equals("好友")) {
            return R.layout.health_item_friend;

        } else if (type.equals("请求")) {
            return R.layout.health_item_friend_request;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Either item class is accepted whatever the type is. convert casts according to type,
        // though, so the list must hold only the class that matches it. For example, a Friend item
        // under "请求" throws ClassCastException.
        if (item instanceof Friend) {
            return true;
        } else {
            if (item instanceof FriendRequest) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void convert(ViewHolder holder, T t, final int position) {
        if (type.equals("好友")) {
            Friend bean = (Friend) t;
            // A blank remark name falls back to the account's user name for the label.
            if (ActivityUtil.isSpace(bean.getRemarkname())) {
                holder.setText(R.id.tv_time, bean.getUser_name());
            } else {
                holder.setText(R.id.tv_time, bean.getRemarkname());
            }
            ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);

            Glide.with(mcontext).load(Constant.BASE_URL + bean.getHead_img()).apply(options).into(iv_head);
            // The handler uses the position captured when the row was bound and passes the clicked
            // view with it to the listener, if one was given.
            holder.setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, position);
                    }
                }
            });
        } else if (type.equals("请求")) {
            FriendRequest bean = (FriendRequest) t;
            holder.setText(R.id.tv_phone, bean.getUser_name());
            ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
            Glide.with(mcontext).load(Constant.BASE_URL + bean.getHead_img()).apply(options).into(iv_head);
            // Refuse and agree both reach the same listener with the same arguments. The caller
            // tells them apart by the clicked view, such as its id being R.id.tv_refuse or
            // R.id.tv_agree.
            holder.setOnClickListener(R.id.tv_refuse, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, position);
                    }
                }
            });
            holder.setOnClickListener(R.id.tv_agree, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, position);
                    }
                }
            });
        }
    }
}
