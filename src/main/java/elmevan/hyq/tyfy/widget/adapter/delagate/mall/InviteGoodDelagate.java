/*
 * Binds InviteGood items into item_invite_good, showing title, price and thumbnail. For level "2"
 * items it also shows a struck-through original price with its label. A click on the order button
 * is passed to the callback given at construction, together with the row position. The delegate
 * starts no screen itself.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.mall;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.InviteGood;
import elmevan.hyq.tyfy.util.ActivityUtil;

public class InviteGoodDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    String type;
    /**
     * Only the constructor that takes a listener sets this field. With either other constructor it
     * stays null, and clicks on the order button do nothing.
     */
    OnClickListener listener;
    public InviteGoodDelagate(Context mcontext, String type) {
        this.mcontext = mcontext;
        this.type = type;
    }

    public InviteGoodDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener=listener;
    }

    public InviteGoodDelagate(Context mcontext) {
        this.mcontext=mcontext;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_invite_good;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if(item instanceof InviteGood){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T t, final int position) {
        final InviteGood good= (InviteGood) t;
        holder.setText(R.id.tv_name,good.getTitle());
        holder.setText(R.id.tv_price,good.getPrice());
        ImageView iv_index= (ImageView) holder.getView(R.id.iv_index);
        // Full URLs load unchanged. A leading ".." is stripped before BASE_URL is prepended, and
        // any other path is appended to BASE_URL.
        if(good.getThumb().startsWith("http://")||good.getThumb().startsWith("https://")){
            Glide.with(mcontext).load(good.getThumb()).into(iv_index);
        }else if(good.getThumb().startsWith("..")){
            Glide.with(mcontext).load(Constant.BASE_URL+good.getThumb().substring(2,good.getThumb().length())).into(iv_index);
        }else {
            Glide.with(mcontext).load(Constant.BASE_URL+good.getThumb()).into(iv_index);
        }
        // Only level "2" reveals the old price and its label. Any other level, blank included,
        // hides both, so a recycled row never keeps them. tv_price is set the same way in both
        // branches.
        if(!ActivityUtil.isSpace(good.getLevel())&&good.getLevel().equals("2")){
            TextView tv_old= (TextView) holder.getView(R.id.tv_old_price);
            tv_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_old.setText(good.getPrice2());
            holder.setVisible(R.id.tv_old_price,true);
            holder.setVisible(R.id.tv_old,true);
            holder.setText(R.id.tv_price,good.getPrice());
        }else {
            holder.setVisible(R.id.tv_old_price,false);
            holder.setVisible(R.id.tv_old,false);
            holder.setText(R.id.tv_price,good.getPrice());
        }
        // A new listener is set on each bind, so the captured position matches the item now shown.
        // It is the position passed at bind time and is not re-read when the click happens.
        holder.setOnClickListener(R.id.tv_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(v,position);
                }
            }
        });
    }
}
