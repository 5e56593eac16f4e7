/*
 * Binds Help items for a com.zhy multi-type adapter in one of two forms, chosen by the type
 * string. Type "1" or "2" gives the item_grid layout with an image, and any other value gives the
 * title-only item_help layout. The one-argument constructor leaves type as "" and options null.
 * options is only read in the image path, which needs type "1" or "2" and therefore the
 * two-argument constructor, the one that builds options.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.help;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.Help;

public class HelpDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    String type = "";
    RequestOptions options;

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
        // This must agree with the check in convert, since both treat "1" and "2" as the grid
        // form. With the default "", item_help is used.
        return !type.equals("2") && !type.equals("1") ? R.layout.item_help : R.layout.item_grid;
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
    public void convert(ViewHolder holder, T t, int position) {
        Help help = (Help) t;
        holder.setText(R.id.tv_content, help.getTitle());
        // Only the grid layout is expected to contain iv_image, so images load only in this form.
        if (type.equals("2") || type.equals("1")) {
            ImageView iv = holder.getView(R.id.iv_image);
            if (help.getImgurl().startsWith("http://") || help.getImgurl().startsWith("https://")) {
                Glide.with(mcontext)
                        .load(help.getImgurl())
                        .apply(options)
                        .into(iv);
            } else if (help.getImgurl().startsWith("..")) {
                Glide.with(mcontext)
                        .load(Constant.BASE_URL + help.getImgurl().substring(2, help.getImgurl().length()))
                        .apply(options)
                        .into(iv);
            } else {
                Glide.with(mcontext)
                        .load(Constant.BASE_URL + help.getImgurl())
                        .apply(options)
                        .into(iv);
            }
        }

    }


}
