/*
 * Binds an Info record into a RecyclerView row with a title and an image fetched through Glide.
 * The constructor's type chooses between two layouts and two ways of binding. getItemViewLayoutId
 * and convert both test the same condition, so a delegate always fills the layout it inflated. One
 * RequestOptions instance is built per delegate and reused for every row.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.member.Info;
import elmevan.hyq.tyfy.util.ActivityUtil;

public class InfoDelagate<T> implements ItemViewDelegate<T> {

    private Context mcontext;
    RequestOptions options;
    /**
     * Null when the one-argument constructor is used. getItemViewLayoutId and convert both check
     * it with ActivityUtil.isSpace to choose between the item_info and item_school4 paths, so the
     * two checks must stay in step.
     */
    String type;

    public InfoDelagate(Context mcontext) {
        this.mcontext = mcontext;
        // Failed loads show the erweima drawable. Images are fit-centred without a fade, and the
        // transformed result is cached on disk.
        options = new RequestOptions()
                .error(R.mipmap.erweima)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    public InfoDelagate(Context mcontext,String type) {
        this.mcontext = mcontext;
        this.type = type;
        options = new RequestOptions()
                .error(R.mipmap.erweima)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }


    @Override
    public int getItemViewLayoutId() {
        if (ActivityUtil.isSpace(type))
            return R.layout.item_info;
        else
            return R.layout.item_school4;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Info){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T o, int i) {
        Info info = (Info) o;
        if (ActivityUtil.isSpace(type)) {
            holder.setText(R.id.tv_content, info.getTitle());
            ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
            // Image paths are treated as relative and prefixed with Constant.BASE_URL.
            Glide.with(mcontext).load(Constant.BASE_URL + info.getImgurl()).apply(options).into(imageView);
            // getLevel() is dereferenced directly, so a null level throws here. Level 1 shows the
            // tv_level badge and any other value hides it. The else branch is needed because
            // recycled rows keep their old visibility.
            if (info.getLevel().equals("1")){
                holder.setVisible(R.id.tv_level, true);
            }else {
                holder.setVisible(R.id.tv_level, false);
            }
        } else {
            // This branch binds only the title and image and leaves any level view alone.
            holder.setText(R.id.tv_content, info.getTitle());
            ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
            Glide.with(mcontext).load(Constant.BASE_URL + info.getImgurl()).apply(options).into(imageView);
        }

    }
}
