/*
 * Binds CityList items into the item_balance rows. It puts the area name in tv_time, the number in
 * tv_type and the amount in tv_price, and stripes the backgrounds white on even positions. The
 * amount column is coloured blue and, when tapped, opens AchievementActivity with a fixed title
 * and the row's area id.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.CityList;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.widget.activity.member.finance.AchievementActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class CityListDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    CommonListAdapter adapter;
    OnClickListener listener;

    public CityListDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public CityListDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_balance;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof CityList) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T item, int position) {
        final CityList data = (CityList) item;
        holder.setText(R.id.tv_time, data.getAreaname());
        // Concatenating with "" turns the number into the String that setText takes.
        holder.setText(R.id.tv_type, ""+  data.getNumber());
        // A blank amount, as judged by isSpace, sets empty text explicitly so that a recycled row
        // does not keep a previous amount.
        if (ActivityUtil.isSpace(data.getAmount())) {
            holder.setText(R.id.tv_price, "");
        }else {
            holder.setText(R.id.tv_price, data.getAmount());
        }
        if (position%2 == 0) {
            holder.setBackgroundColor(R.id.ll_achieve, mcontext.getResources().getColor(R.color.white));
        }else {
            holder.setBackgroundColor(R.id.ll_achieve, mcontext.getResources().getColor(R.color.white_f3f3f3));
        }
        // The colour is set on every bind, not only in the layout, so it holds for every row
        // whatever the amount.
        holder.setTextColor(R.id.tv_price, mcontext.getResources().getColor(R.color.blue_3861ab));
        holder.setOnClickListener(R.id.tv_price, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the area id from the item captured at bind time through the
                // final local data.
                mcontext.startActivity(new Intent(mcontext,AchievementActivity.class)
                        .putExtra(Constant.TITLE,"市代收益")
                        .putExtra(Constant.ID,data.getAreaid()));
            }
        });
    }
}
