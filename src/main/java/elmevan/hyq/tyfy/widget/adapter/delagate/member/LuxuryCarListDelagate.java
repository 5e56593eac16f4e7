/*
 * Binds a LuxuryCar into a RecyclerView row with model, market price, two performance figures and
 * a thumbnail. Tapping the book button opens LuxuryCarDetailActivity for that car. The adapter
 * routes LuxuryCar items here and inflates item_luxury_car. convert fills the texts, resolves the
 * image path and attaches the click handler.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.LuxuryCar;
import elmevan.hyq.tyfy.widget.activity.member.finance.LuxuryCarDetailActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class LuxuryCarListDelagate<T> implements ItemViewDelegate<T> {

    private Context mcontext;
    OnClickListener listener;
    CommonListAdapter adapter;

    public LuxuryCarListDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public LuxuryCarListDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_luxury_car;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof LuxuryCar){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T o, int i) {
        LuxuryCar data = (LuxuryCar) o;
        holder.setText(R.id.tv_title, "车型:"+data.getTitle());
        // The price is labelled in units of ten thousand yuan, and the full-payment and
        // down-payment figures use the same unit.
        holder.setText(R.id.tv_price, "市场价:"+data.getPrice()+"万元");
        holder.setText(R.id.tv_achieve, "全款业绩:"+data.getMpoint()+"万");
        holder.setText(R.id.tv_achieve1, "20%首付业绩:"+data.getCpoint()+"万");
        ImageView imageView = (ImageView) holder.getView(R.id.iv_goods);
        if (!data.getThumb().startsWith("http://") && !data.getThumb().startsWith("https://")) {
            if (data.getThumb().startsWith("..")) {
                Glide.with(mcontext).load(Constant.BASE_URL + data.getThumb().substring(2, data.getThumb().length())).into(imageView);
            } else {
                Glide.with(mcontext).load(Constant.BASE_URL + data.getThumb()).into(imageView);
            }

        } else {
            Glide.with(mcontext).load(data.getThumb()).into(imageView);
        }
        holder.setOnClickListener(R.id.tv_book, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen reads the car's itemid from the extra key id. The tap uses the
                // item captured at bind time. The intent has no new-task flag, so mcontext needs
                // to be an Activity.
                mcontext.startActivity(new Intent(mcontext, LuxuryCarDetailActivity.class).putExtra("id",data.getItemid()));
            }
        });

    }

}
