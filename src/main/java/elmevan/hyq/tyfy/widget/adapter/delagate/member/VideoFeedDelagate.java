/*
 * Lists VideoFeed entries in the item_balance layout with their change time, title and a
 * review-status label. Rows are striped by position, and the label is coloured by the review
 * outcome.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.VideoFeed;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class VideoFeedDelagate<T> implements ItemViewDelegate<T> {
    CommonListAdapter adapter;
    OnClickListener listener;
    private Context mcontext;

    public VideoFeedDelagate(Context context) {
        mcontext = context;
    }

    public VideoFeedDelagate(Context context, OnClickListener listener) {
        mcontext = context;
        this.listener = listener;

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_balance;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof VideoFeed) {
            return true;
        }
        return false;

    }

    @Override
    public void convert(final ViewHolder holder, T t, final int position) {
        VideoFeed data = (VideoFeed) t;
        // tv_type receives the title, and tv_price holds the review status text rather than a
        // price.
        holder.setText(R.id.tv_time, data.getChangtime());
        holder.setText(R.id.tv_type, data.getTitle());
        // Status "1" reads approved (审核通过), "-1" failed (审核失败) and "0" pending (待审核). Any other
        // value leaves the label text as it was.
        switch (data.getV_status()) {
            case "1":
                holder.setText(R.id.tv_price, "审核通过");

                break;
            case "-1":
                holder.setText(R.id.tv_price, "审核失败");
                break;
            case "0":
                holder.setText(R.id.tv_price, "待审核");

                break;
            default:
                break;
        }
        // Both the background and the status text colour alternate by position. Even rows are
        // white with green text, and odd rows are white_f3f3f3 with red_fe0137. The text colour
        // is then set from the review status for approved (green) and failed (red) entries.
        if (position % 2 == 0) {
            holder.setBackgroundColor(R.id.ll_achieve, mcontext.getResources().getColor(R.color.white));
            // 0xFF6AC328 is an opaque ARGB literal rather than a colour resource.
            holder.setTextColor(R.id.tv_price, 0xFF6AC328);
        } else {
            holder.setBackgroundColor(R.id.ll_achieve, mcontext.getResources().getColor(R.color.white_f3f3f3));
            holder.setTextColor(R.id.tv_price, mcontext.getResources().getColor(R.color.red_fe0137));
        }
        // Pending or unknown statuses keep the parity colour, so a pending entry at position 3
        // shows red text while one at position 2 shows green. An approved entry is green and a
        // failed one red at any position.
        if ("1".equals(data.getV_status())) {
            holder.setTextColor(R.id.tv_price, 0xFF6AC328);
        } else if ("-1".equals(data.getV_status())) {
            holder.setTextColor(R.id.tv_price, mcontext.getResources().getColor(R.color.red_fe0137));
        }
    }

}
