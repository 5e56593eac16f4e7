/*
 * Binds Video items into the item_video_list row for a com.zhy multi-type adapter. convert loads
 * the thumbnail into the rounded image view through Glide and writes the zan count. Both
 * constructors build the same RequestOptions, and the second also keeps an OnClickListener.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.Video;
import elmevan.hyq.tyfy.widget.view.CustomRoundAngleImageView;

public class VideoListDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    OnClickListener listener;
    /**
     * These Glide options are shared by every row. pictures_no shows while loading and on failure,
     * fitCenter scales the image, and dontAnimate skips the transition.
     */
    RequestOptions options;

    public VideoListDelagate(Context context) {
        mcontext = context;
        options = new RequestOptions()
                .placeholder(R.mipmap.pictures_no)
                .error(R.mipmap.pictures_no)
                .fitCenter()
                .dontAnimate();
    }

    public VideoListDelagate(Context context, OnClickListener listener) {
        mcontext = context;
        this.listener = listener;
        options = new RequestOptions()
                .placeholder(R.mipmap.pictures_no)
                .error(R.mipmap.pictures_no)
                .fitCenter()
                .dontAnimate();
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_video_list;
    }

    @Override
    public boolean isForViewType(T item, int position) {

        if (item instanceof Video) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {

        Video video = (Video) t;
        CustomRoundAngleImageView imageView = holder.getView(R.id.iv_thumb);
        // The first two characters of imgurl are always dropped before BASE_URL is prepended, so
        // "../upload/a.jpg" becomes BASE_URL + "/upload/a.jpg". An imgurl shorter than two
        // characters makes substring throw.
        Glide.with(mcontext)//传入上下文
                .load(Constant.BASE_URL + video.getImgurl().substring(2, video.getImgurl().length()))//应该加载的url
                .apply(options)
                .into(imageView);
        // Appending "" turns the count into a String, so it is shown as text.
        holder.setText(R.id.tv_zan, video.getZan() + "");

    }


}
