/*
 * Binds a Gifts item into item_gift. It shows the title and the price with a unit picked by the
 * delegate's type, and styles the row red or gray depending on whether the item is chosen.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.mall;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.mall.Gifts;

public class GiftsDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    String type;

    public GiftsDelagate(Context mcontext, String type) {
        this.mcontext=mcontext;
        this.type=type;
    }

    public GiftsDelagate(Context mcontext) {
        this.mcontext=mcontext;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_gift;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Gifts){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {
        Gifts gifts= (Gifts) t;
        holder.setText(R.id.tv_content,gifts.getTitle());
        // Types "1" and "2" append the same currency suffix, and "3" appends a points suffix. Any
        // other type leaves tv_price with whatever an earlier bind put there.
        switch (type) {
            case "1":
                holder.setText(R.id.tv_price,gifts.getPrice()+" 元");
                 break;
            case "2":
                holder.setText(R.id.tv_price,gifts.getPrice()+" 元");
                break;
            case "3":
                holder.setText(R.id.tv_price,gifts.getPrice()+" 积分");
            break;
        }
        // Only a choose value of 1 counts as selected. Both branches set the background and the
        // text colour, so a recycled row never keeps the look of the item it showed before.
        if(gifts.getChoose()==1){
            holder.setBackgroundRes(R.id.ll_all,R.drawable.red_gift);
            holder.setTextColor(R.id.tv_content,0xfffe0137);
        }else {
            holder.setBackgroundRes(R.id.ll_all,R.drawable.gray_gift);
            holder.setTextColor(R.id.tv_content, 0xff333333);
        }
    }
}
