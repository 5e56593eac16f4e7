/*
 * Renders School items in one of four layouts, chosen by the type string given at construction.
 * The same type drives both getItemViewLayoutId and convert, so each branch looks up only views
 * that its layout contains. Each branch loads the item image with Glide using the shared
 * RequestOptions, resolves relative paths against Constant.BASE_URL, and then fills in title or
 * content text. Type "2" also makes the row collapsible: tapping the title shows or hides the
 * ll_save section and swaps the arrow icon, and tapping tv_save hands the row position to the
 * listener.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.School;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class SchoolDelagate<T> implements ItemViewDelegate<T> {
    CommonListAdapter adapter;
    OnClickListener listener;
    /**
     * Defaults to the empty string, which matches none of the named types, so getItemViewLayoutId
     * falls through to item_school4 and convert to its last branch.
     */
    String type = "";
    private Context mcontext;
    /**
     * Set up by the two constructors that take a type. The placeholder and error image are the
     * same picture, fitCenter scales the image to fit inside the view, and dontAnimate drops
     * Glide's transition.
     */
    RequestOptions options;

    public SchoolDelagate(Context context) {
        mcontext = context;
    }

    public SchoolDelagate(Context context, String type) {
        mcontext = context;
        this.type = type;
        options = new RequestOptions()
                .placeholder(R.mipmap.pictures_no) // 图片加载出来前，显示的图片
                .error(R.mipmap.pictures_no) // 图片加载失败后，显示的图片
                .fitCenter()
                .dontAnimate();
    }

    public SchoolDelagate(Context context, OnClickListener listener) {
        mcontext = context;
        this.listener = listener;

    }

    public SchoolDelagate(Context context, OnClickListener listener, String type) {
        mcontext = context;
        this.listener = listener;
        this.type = type;
        options = new RequestOptions()
                .placeholder(R.mipmap.pictures_no) // 图片加载出来前，显示的图片
                .error(R.mipmap.pictures_no) // 图片加载失败后，显示的图片
                .fitCenter()
                .dontAnimate();

    }

    @Override
    public int getItemViewLayoutId() {
        // Types "3", "4", "7" and "8" share item_school3; for example, type "7" inflates
        // item_school3 and is bound by the second branch of convert.
        if (type.equals("2")) {
            return R.layout.item_school2;
        } else if (type.equals("3") || type.equals("4") || type.equals("7") || type.equals("8")) {
            return R.layout.item_school3;
        } else if (type.equals("5")) {
            return R.layout.item_school5;

        } else {
            return R.layout.item_school4;
        }
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof School) {
            return true;
        }
        return false;

    }

    @Override
    public void convert(final ViewHolder holder, T t, final int position) {
        final School data = (School) t;
        if (type.equals("2")) {

            TextView tv_title = holder.getView(R.id.tv_title);
            holder.setText(R.id.tv_title, data.getTitle());
            RelativeLayout ll = holder.getView(R.id.ll_save);
            TextView tv_content = holder.getView(R.id.tv_content);
            holder.setText(R.id.tv_content, data.getContent_str());
            ImageView iv_arrow = holder.getView(R.id.iv_arrow);
            ImageView iv_img = holder.getView(R.id.iv_img);
            // Absolute http or https URLs load unchanged. A path starting with ".." loses those
            // two characters before BASE_URL is prepended, so "../upload/a.jpg" becomes BASE_URL +
            // "/upload/a.jpg". Any other path, such as "upload/a.jpg", is appended to BASE_URL
            // unchanged.
            if (data.getImgurl().startsWith("http://") || data.getImgurl().startsWith("https://")) {
                Glide.with(mcontext).load(data.getImgurl())
                        .apply(options)
                        .into(iv_img);
            } else if (data.getImgurl().startsWith("..")) {
                Glide.with(mcontext).load(Constant.BASE_URL + data.getImgurl().substring(2, data.getImgurl().length()))
                        .apply(options)
                        .into(iv_img);

            } else {
                Glide.with(mcontext).load(Constant.BASE_URL + data.getImgurl())
                        .apply(options)
                        .into(iv_img);

            }
            // The toggle reads the section's current visibility at tap time, so it flips between
            // collapsed (GONE, more icon) and expanded (VISIBLE, more_down icon) however the
            // layout starts.
            holder.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ll.getVisibility() == View.VISIBLE) {
                        ll.setVisibility(View.GONE);
                        iv_arrow.setImageResource(R.mipmap.more);
                    } else {
                        ll.setVisibility(View.VISIBLE);
                        iv_arrow.setImageResource(R.mipmap.more_down);

                    }
                }
            });
            // Passes the clicked view along with the row position captured at bind time.
            holder.setOnClickListener(R.id.tv_save, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view, position);

                }
            });
        } else if (type.equals("3") || type.equals("4") || type.equals("7") || type.equals("8")) {
            // Uses the same three-way image resolution as above; these types show only the image
            // and put the title into tv_content.
            ImageView iv_img = holder.getView(R.id.iv_img);
            if (data.getImgurl().startsWith("http://") || data.getImgurl().startsWith("https://")) {
                Glide.with(mcontext).load(data.getImgurl())

                        .apply(options)
                        .into(iv_img);
            } else if (data.getImgurl().startsWith("..")) {
                Glide.with(mcontext).load(Constant.BASE_URL + data.getImgurl().substring(2, data.getImgurl().length()))

                        .apply(options)
                        .into(iv_img);

            } else {
                Glide.with(mcontext).load(Constant.BASE_URL + data.getImgurl())

                        .apply(options)
                        .into(iv_img);
            }
            holder.setText(R.id.tv_content, data.getTitle());


        } else if (type.equals("5")) {
            // Type "5" sets both texts: the title in tv_title and the remark in tv_content.
            ImageView iv_img = holder.getView(R.id.iv_img);
            if (data.getImgurl().startsWith("http://") || data.getImgurl().startsWith("https://")) {
                Glide.with(mcontext).load(data.getImgurl())
                        .apply(options)
                        .into(iv_img);
            } else if (data.getImgurl().startsWith("..")) {
                Glide.with(mcontext).load(Constant.BASE_URL + data.getImgurl().substring(2, data.getImgurl().length()))
                        .apply(options)
                        .into(iv_img);

            } else {
                Glide.with(mcontext).load(Constant.BASE_URL + data.getImgurl())
                        .apply(options)
                        .into(iv_img);

            }

            holder.setText(R.id.tv_title, data.getTitle());
            holder.setText(R.id.tv_content, data.getRemark());

        } else {
            Logger.e("dddd", "dddddd");
            // Catch-all for the empty default and any unnamed type, matching item_school4: an
            // image plus the title only.
            ImageView iv_img = holder.getView(R.id.iv_img);
            if (data.getImgurl().startsWith("http://") || data.getImgurl().startsWith("https://")) {
                Glide.with(mcontext).load(data.getImgurl())

                        .apply(options)
                        .into(iv_img);
            } else if (data.getImgurl().startsWith("..")) {
                Glide.with(mcontext).load(Constant.BASE_URL + data.getImgurl().substring(2, data.getImgurl().length()))

                        .apply(options)
                        .into(iv_img);

            } else {
                Glide.with(mcontext).load(Constant.BASE_URL + data.getImgurl())

                        .apply(options)
                        .into(iv_img);
            }


            holder.setText(R.id.tv_title, data.getTitle());


        }

    }

}
