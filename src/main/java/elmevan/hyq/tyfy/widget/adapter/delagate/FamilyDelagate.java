/*
 * Renders Family members in one of two layouts chosen by the type string. "choose" gives
 * item_choose_family, which shows only the name, in green when getMof is "1" and dark grey
 * otherwise. Any other type, including the empty default, gives item_family. That layout shows
 * last-measurement text, edit and delete buttons, and a "(主)" suffix on the main member, whose
 * delete button is hidden. getItemViewLayoutId and convert apply the same test to type, so the
 * layout that is inflated matches the views convert addresses. Edit and delete both make the same
 * listener call; only the view argument differs.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.Family;
import elmevan.hyq.tyfy.util.ActivityUtil;

public class FamilyDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    RequestOptions options;
    OnClickListener listener;
    /**
     * Defaults to empty, so the constructors without a type get the item_family layout and equals
     * never runs on null.
     */
    String type = "";

    public FamilyDelagate(Context mcontext) {
        this.mcontext = mcontext;

        options = new RequestOptions()
                .placeholder(R.mipmap.pictures_no)     //加载成功之前占位图
                .error(R.mipmap.pictures_no)     //加载错误之后的错误图
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    public FamilyDelagate(Context mcontext, String type) {
        this.mcontext = mcontext;
        this.type = type;
    }

    public FamilyDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        // With type "choose" the result is item_choose_family. The default "" or any other value
        // gives item_family.
        if (!ActivityUtil.isSpace(type) && type.equals("choose")) {
            return R.layout.item_choose_family;
        } else {
            return R.layout.item_family;
        }
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Family) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, final T t, final int position) {
        final Family family = (Family) t;
        // This is the exact negation of the test in getItemViewLayoutId, so this branch runs only
        // with item_family, where tv_time, tv_edit and tv_delete exist.
        if (ActivityUtil.isSpace(type) || !type.equals("choose")) {
            // An empty or blank last time is shown as a no-data message instead of an empty label.
            if (!ActivityUtil.isSpace(family.getLasttime()))
                holder.setText(R.id.tv_time, "最近一次测量:" + family.getLasttime());
            else {
                holder.setText(R.id.tv_time, "尚未有测量数据");
            }
            holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onClick(view, position);
                }
            });
            holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onClick(view, position);
                }
            });
            // getMain must not be null. A main member ("1") gets the suffix and no delete button.
            // The other branch sets delete visible again, so a recycled row that was hidden gets
            // it back.
            if (family.getMain().equals("1")) {
                holder.setText(R.id.tv_name, family.getNicename() + "(主)");
                holder.setVisible(R.id.tv_delete, false);
            } else {
                holder.setVisible(R.id.tv_delete, true);
                holder.setText(R.id.tv_name, family.getNicename());
            }

        } else {
            // getMof must not be null. Both branches set the colour explicitly, so a recycled row
            // does not carry the previous member's highlight.
            if (family.getMof().equals("1")) {
                holder.setText(R.id.tv_name, family.getNicename());
                holder.setTextColor(R.id.tv_name, mcontext.getResources().getColor(R.color.green_99cc00));

            } else {
                holder.setText(R.id.tv_name, family.getNicename());
                holder.setTextColor(R.id.tv_name, mcontext.getResources().getColor(R.color.black_333333));
            }

        }
    }


}
