/*
 * Binds an IntegralOrder into a RecyclerView row. The row shows the order number, a status label,
 * prices, fee, goods title, count, gift text and thumbnail, plus a confirm button. The adapter
 * routes IntegralOrder items here and inflates item_integral_order. convert maps the status code
 * to a label and decides whether the button is visible. It chooses the price format from the
 * order's add time and resolves the thumbnail path before loading it with Glide. A tap on the
 * button is handed to the optional listener with the bound position.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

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
import elmevan.hyq.tyfy.model.member.IntegralOrder;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.DateUtil;

public class IntegralOrderListDelagate<T> implements ItemViewDelegate<T> {

    private Context mcontext;
    OnClickListener listener;
    RequestOptions options;

    public IntegralOrderListDelagate(Context mcontext) {
        this.mcontext = mcontext;
        // This constructor sets no placeholder or error drawable, unlike the listener variant.
        options = new RequestOptions()
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    public IntegralOrderListDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
        options = new RequestOptions()
                .placeholder(R.mipmap.pictures_no)
                .error(R.mipmap.pictures_no)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_integral_order;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof IntegralOrder) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T o, int position) {
        IntegralOrder bean = (IntegralOrder) o;
        holder.setText(R.id.tv_order_no, "订单编号:" + bean.getOrder_number());
        // Codes 0 and 1 share one label, and only code 3 shows the confirm button. A status
        // outside 0 to 4 matches no case, so a recycled row keeps its previous label and button
        // state. A null status makes the switch throw.
        switch (bean.getStatus()) {
            case "0":
            case "1":
                holder.setText(R.id.tv_order_status, "待支付");
                holder.setVisible(R.id.tv_confirm, false);
                break;
            case "2":
                holder.setText(R.id.tv_order_status, "待发货");
                holder.setVisible(R.id.tv_confirm, false);
                break;
            case "3":
                holder.setText(R.id.tv_order_status, "待收货");
                holder.setVisible(R.id.tv_confirm, true);
                break;
            case "4":
                holder.setText(R.id.tv_order_status, "交易完成");
                holder.setVisible(R.id.tv_confirm, false);
                break;
        }
        // orders added from 2020-12-03 on are shown as cash plus points
        if (DateUtil.dateToTimeStamp1(bean.getAddtime())>=DateUtil.dateToTimeStamp1("2020-12-03")){
            holder.setText(R.id.tv_total_price, "合计: " + bean.getAmount() + "元 + " + bean.getYpoint() + "积分");
            holder.setText(R.id.tv_goods_price,  bean.getPrice() + "元 + " + bean.getPrice_ypoint() + "积分");
        }else {
            holder.setText(R.id.tv_total_price, "合计: 积分" + bean.getAmount());
            holder.setText(R.id.tv_goods_price, "积分"+bean.getPrice());
        }

        holder.setText(R.id.tv_deliver, "(含运费" + bean.getFee() + ")");
        // The listener gets the position captured when the row was bound. With the one-argument
        // constructor the listener is null, so taps do nothing.
        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view, position);
                }
            }
        });
        holder.setText(R.id.tv_goods_title, bean.getTitle());
        holder.setText(R.id.tv_goods_count, "×" + bean.getNumber());

        // Gift text that is the none marker or blank is shown as-is; otherwise the gift price
        // follows a currency sign. equals runs first, so a null gifts value throws before isSpace
        // is checked.
        if (bean.getGifts().equals("无")||ActivityUtil.isSpace(bean.getGifts())){
            holder.setText(R.id.tv_goods_message, bean.getGifts());
        }else {
            holder.setText(R.id.tv_goods_message, bean.getGifts()+":￥"+bean.getGifts_price());
        }

        ImageView imageView = (ImageView) holder.getView(R.id.iv_goods);
        if (!bean.getThumb().startsWith("http://") && !bean.getThumb().startsWith("https://")) {
            if (bean.getThumb().startsWith("..")) {
                Glide.with(mcontext).load(Constant.BASE_URL + bean.getThumb().substring(2, bean.getThumb().length())).apply(options).into(imageView);
            } else {
                Glide.with(mcontext).load(Constant.BASE_URL + bean.getThumb()).apply(options).into(imageView);
            }

        } else {
            Glide.with(mcontext).load(bean.getThumb()).apply(options).into(imageView);
        }
    }
}
