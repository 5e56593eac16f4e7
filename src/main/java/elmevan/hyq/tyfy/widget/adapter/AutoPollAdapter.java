/*
 * Makes a RecyclerView appear to scroll without end. The item count is Integer.MAX_VALUE, and each
 * position is mapped back into the reward list by modulo, so the reward texts repeat in a cycle.
 * Every row inflates the same layout into a BaseViewHolder, which binds its text view with
 * ButterKnife when it is created.
 */
package elmevan.hyq.tyfy.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.other.Reward;

/**
 * 自动循环轮播Adapter
 */
public class AutoPollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<Reward.Reward1> mData;

    public AutoPollAdapter(Context context, List<Reward.Reward1> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_reward4, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        final BaseViewHolder holder = (BaseViewHolder) viewHolder;
        // Wraps the position into the list: with 3 rewards, position 7 gives 7 % 3 = 1 and shows
        // the second reward. The list must not be empty, because a modulo by size 0 throws.
        String item = mData.get(i % (mData.size())).getStr();
        holder.tvPos.setText(item);
    }

    @Override
    public int getItemCount() {
        // The huge count is what makes the scrolling look endless. Real data is reached only
        // through the modulo in onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pos)
        TextView tvPos;
        BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
