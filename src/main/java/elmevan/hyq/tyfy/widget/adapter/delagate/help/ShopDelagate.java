/*
 * Binds Shop items into the item_shop row for a com.zhy multi-type adapter. convert writes the
 * company, area, opening hours, hotline and distance, then loads the first photo through Glide.
 * Both constructors build the same RequestOptions, and the second also stores a type string.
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
import elmevan.hyq.tyfy.model.mall.Shop;

public class ShopDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    /**
     * pictures_no is shown while loading and on failure, fitCenter scales the photo, and
     * dontAnimate skips the transition.
     */
    RequestOptions options;
    String type="";

    public ShopDelagate(Context context) {
        mcontext = context;
        options = new RequestOptions()
                .placeholder(R.mipmap.pictures_no)
                .error(R.mipmap.pictures_no)
                .fitCenter()
                .dontAnimate();
    }
    public ShopDelagate(Context context,String type) {
        mcontext = context;
        this.type=type;
        options = new RequestOptions()
                .placeholder(R.mipmap.pictures_no)
                .error(R.mipmap.pictures_no)
                .fitCenter()
                .dontAnimate();
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_shop;
    }

    @Override
    public boolean isForViewType(T item, int position) {

        if (item instanceof Shop) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {
        Shop shop = (Shop) t;
        holder.setText(R.id.tv_name, shop.getCompany());
        holder.setText(R.id.tv_area, shop.getPcd());
        // Hours are built from getStime and getOtime, so 09:00 and 21:00 give 营业时间：09:00-21:00.
        holder.setText(R.id.tv_time, "营业时间：" + shop.getStime() + "-" + shop.getOtime());
        holder.setText(R.id.tv_hot, "服务热线：" + shop.getTel() );
        // The distance is shown as returned, with KM appended, so 1.5 gives 1.5KM. No rounding or
        // unit conversion happens here.
        holder.setText(R.id.tv_koil, shop.getDistance() + "KM");
        ImageView iv = holder.getView(R.id.iv_shop);
        if (shop.getPhoto1().startsWith("http://") || shop.getPhoto1().startsWith("https://")) {
            Glide.with(mcontext)
                    .load(shop.getPhoto1())
                    .apply(options)
                    .into(iv);
        } else if (shop.getPhoto1().startsWith("..")) {
            Glide.with(mcontext)
                    .load(Constant.BASE_URL + shop.getPhoto1().substring(2, shop.getPhoto1().length()))
                    .apply(options)
                    .into(iv);
        } else {
            Glide.with(mcontext)
                    .load(Constant.BASE_URL + shop.getPhoto1())
                    .apply(options)
                    .into(iv);
        }

    }


}
