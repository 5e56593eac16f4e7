/*
 * Binds ShareCompare items into the item_share2 row of a multi-type RecyclerView adapter from the
 * com.zhy adapter library. The adapter calls isForViewType to pick this delegate, inflates the
 * layout id, then calls convert with a recycled holder. convert writes the project name, the two
 * values and their two status labels. It then puts a drawable beside the project name that
 * reflects how the first value compares with the second, and colours or hides each status badge.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate;

import android.content.Context;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.ShareCompare;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.Logger;

public class ShareCompareDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;

    public ShareCompareDelagate(Context context) {
        mcontext = context;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_share2;
    }

    @Override
    public boolean isForViewType(T item, int position) {

        // Any item that is not a ShareCompare, including null, returns false, so the cast in
        // convert only ever sees ShareCompare.
        if (item instanceof ShareCompare) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {
        ShareCompare comp = (ShareCompare) t;
        Logger.e("sssssssss", comp.getData1() + "," + comp.getData2());
        holder.setText(R.id.tv_content1, comp.getData1());
        holder.setText(R.id.project_name, comp.getProjectName());
        holder.setText(R.id.tv_content2, comp.getData2());
        holder.setText(R.id.tv_content_status1, comp.getStatus1());
        holder.setText(R.id.tv_content_status2, comp.getStatus2());


        // The row named 肥胖等级 gets no drawable. Every other row passes data1 and data2 through
        // Double.parseDouble, so both must be numeric text.
        if (!comp.getProjectName().equals("肥胖等级")) {
            TextView tv = holder.getView(R.id.project_name);
            // Example: data1 "65.2" and data2 "63.0" give 65.2 > 63.0, so jiantou_xiangxia is
            // drawn at the right of project_name. Equal values match neither branch and set no
            // drawable.
            if (Double.parseDouble(comp.getData1()) > Double.parseDouble(comp.getData2())) {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, mcontext.getResources().getDrawable(R.mipmap.jiantou_xiangxia), null);
            } else if (Double.parseDouble(comp.getData1()) < Double.parseDouble(comp.getData2())) {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, mcontext.getResources().getDrawable(R.mipmap.jiantou_xiangshang), null);
                tv.setCompoundDrawablePadding(4);
            }
        }

        // Status colour: blue for low/thin values, red for high/heavy values, green otherwise
        if (!ActivityUtil.isSpace(comp.getStatus1())) {
            // The keyword checks run in order, so a status containing both 低 and 重 gets
            // blue_background, not red.
            if (comp.getStatus1().contains("低") || comp.getStatus1().contains("瘦") || comp.getStatus1().contains("小") || comp.getStatus1().contains("轻")) {
                holder.setBackgroundRes(R.id.tv_content_status1, R.drawable.blue_background);

            } else if (comp.getStatus1().contains("高") || comp.getStatus1().contains("重") || comp.getStatus1().contains("胖") || comp.getStatus1().contains("大")) {
                holder.setBackgroundRes(R.id.tv_content_status1, R.drawable.red_background);

            } else {
                holder.setBackgroundRes(R.id.tv_content_status1, R.drawable.green_background);
            }
            // Visibility is set in both branches, so a recycled holder whose badge was hidden for
            // an empty status shows it again.
            holder.setVisible(R.id.tv_content_status1, true);
        } else {
            holder.setVisible(R.id.tv_content_status1, false);
        }
        // The second badge follows the same rules as the first, using status2.
        if (!ActivityUtil.isSpace(comp.getStatus2())) {
            if (comp.getStatus2().contains("低") || comp.getStatus2().contains("瘦") || comp.getStatus2().contains("小") || comp.getStatus2().contains("轻")) {
                holder.setBackgroundRes(R.id.tv_content_status2, R.drawable.blue_background);

            } else if (comp.getStatus2().contains("高") || comp.getStatus2().contains("重") || comp.getStatus2().contains("胖") || comp.getStatus2().contains("大")) {
                holder.setBackgroundRes(R.id.tv_content_status2, R.drawable.red_background);

            } else {
                holder.setBackgroundRes(R.id.tv_content_status2, R.drawable.green_background);
            }
            holder.setVisible(R.id.tv_content_status2, true);
        } else {
            holder.setVisible(R.id.tv_content_status2, false);
        }

    }


}
