/*
 * Shows FatGrade options in item_report_fat_grade as a single CheckedTextView. Each option shows
 * the grade text, a checked state from isChecked, and a top icon from the item's drawable
 * resource. It follows the same pattern as the drink cells, with one view instead of two.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.FatGrade;

public class FatGradeDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;

    public FatGradeDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof FatGrade) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, final T t, int position) {
        FatGrade fatGrade = (FatGrade) t;
        holder.setText(R.id.fat_grade, fatGrade.getGrade());
        // The cast requires fat_grade in the layout to be a CheckedTextView.
        CheckedTextView viewById = (CheckedTextView) holder.getView(R.id.fat_grade);
        // The state is set in both branches, so a recycled cell never keeps the previous grade's
        // check.
        if (fatGrade.isChecked()) {
            holder.setChecked(R.id.fat_grade, true);
        } else {
            holder.setChecked(R.id.fat_grade, false);
        }

        // getDrawable must be a valid drawable resource id. The bounds are set next because
        // setCompoundDrawables draws nothing outside them.
        Drawable drawable = mcontext.getResources().getDrawable(fatGrade.getDrawable());

        //给这个Drawable设置宽和高
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        //左上右下加入图标
        viewById.setCompoundDrawables(null, drawable, null, null);
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_report_fat_grade;
    }


}
