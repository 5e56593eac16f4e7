/*
 * Binds one Order.GoodsBean into a row of an AbsListView-based list, such as the goods inside an
 * order. The row shows name, gift text, price, count and image. The adapter routes GoodsBean items
 * here by type check and inflates item_order_goods. convert fills the texts and loads the image
 * with Glide, using the RequestOptions built once in the constructor.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.member.Order;
import elmevan.hyq.tyfy.util.ActivityUtil;

public class OrderItemGoodsDelagate<T> implements ItemViewDelegate<T> {

    private Context mcontext;
    RequestOptions options;

    public OrderItemGoodsDelagate(Context mcontext) {
        this.mcontext = mcontext;
        // The pictures_no drawable shows while loading and on failure, and the transformed image
        // is cached on disk.
        options = new RequestOptions()
                .placeholder(R.mipmap.pictures_no)
                .error(R.mipmap.pictures_no)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_order_goods;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Order.GoodsBean) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T o, int i) {
        Order.GoodsBean bean = (Order.GoodsBean) o;
        holder.setText(R.id.tv_goods_title, bean.getGoods_name());
        // Gift text that is the none marker or blank is shown unchanged; otherwise the gift price
        // follows a currency sign. equals is evaluated first, so a null gifts value throws.
        if (bean.getGifts().equals("无")||ActivityUtil.isSpace(bean.getGifts())){
            holder.setText(R.id.tv_goods_message, bean.getGifts());
        }else {
            holder.setText(R.id.tv_goods_message, bean.getGifts()+":￥"+bean.getGifts_price());
        }

        holder.setText(R.id.tv_goods_price, "￥"+bean.getGoods_price());
        holder.setText(R.id.tv_goods_count, "×"+bean.getGoods_num());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_goods);
        if (!bean.getGoods_img().startsWith("http://") && !bean.getGoods_img().startsWith("https://")) {
            if (bean.getGoods_img().startsWith("..")) {
                Glide.with(mcontext).load(Constant.BASE_URL + bean.getGoods_img().substring(2, bean.getGoods_img().length())).apply(options).into(imageView);
            } else {
                Glide.with(mcontext).load(Constant.BASE_URL + bean.getGoods_img()).apply(options).into(imageView);
            }

        } else {
            Glide.with(mcontext).load(bean.getGoods_img()).apply(options).into(imageView);
        }
    }

}
