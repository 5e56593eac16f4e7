/*
 * Binds DrinkWater entries into item_report_drink. Each entry shows an amount, a time label with a
 * top icon taken from the item's drawable resource, and a checked state on both text views. The
 * checked state comes from isCheck on every bind, so the selection lives in the model and not in
 * the recycled views.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.DrinkWater;

public class DrinkWaterDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;

    public DrinkWaterDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof DrinkWater) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(final ViewHolder holder, final T t, int position) {
        DrinkWater drinkWater = (DrinkWater) t;
        holder.setText(R.id.drink_ml, drinkWater.getWater());
        holder.setText(R.id.drink, drinkWater.getTime());

        // The cast requires the drink view in the layout to be a CheckedTextView.
        CheckedTextView viewById = (CheckedTextView) holder.getView(R.id.drink);
        // getDrawable must return a valid drawable resource id, otherwise Resources throws
        // NotFoundException. setCompoundDrawables draws only within the drawable's bounds, unlike
        // the WithIntrinsicBounds variant, so the bounds are set first.
        Drawable drawable = mcontext.getResources().getDrawable(drinkWater.getDrawable());

        //给这个Drawable设置宽和高
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        //左上右下加入图标
        viewById.setCompoundDrawables(null, drawable, null, null);
        holder.setText(R.id.drink, drinkWater.getTime());
        // Both views are set in either branch, so a recycled row does not keep the previous
        // entry's check state.
        if (drinkWater.isCheck()) {
            holder.setChecked(R.id.drink_ml, true);
            holder.setChecked(R.id.drink, true);
        } else {
            holder.setChecked(R.id.drink_ml, false);
            holder.setChecked(R.id.drink, false);
        }

    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_report_drink;
    }


}
