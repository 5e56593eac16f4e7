/*
 * Binds LimitSeckill items into the item_limit1 row of a multi-type RecyclerView adapter. It has
 * two modes, picked by the type string given at construction. With type "1" the row shows the sold
 * count, a progress bar, a buy button that opens GoodDetailActivity, and a countdown that disables
 * the button when it ends. Any other type shows the limited quantity and the start date, with a
 * remind view in place of the buy button. Both modes then fill in the title, the thumbnail, the
 * price and a struck-through original price.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.mall.LimitSeckill;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.widget.activity.mall.GoodDetailActivity;
import elmevan.hyq.tyfy.widget.view.CountDownTextView;
import elmevan.hyq.tyfy.widget.view.NumberProgressBar;

public class LimitSeckillDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    /**
     * Starts as the empty string, so the one-argument constructor gives the non-"1" mode in
     * convert.
     */
    String type = "";
    public LimitSeckillDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public LimitSeckillDelagate(Context mcontext, String type) {
        this.mcontext = mcontext;
        this.type = type;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_limit1;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Any LimitSeckill instance is claimed whatever its position, which is how the adapter
        // routes these items to this layout.
        if (item instanceof LimitSeckill) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T item, int position) {
        final LimitSeckill data = (LimitSeckill) item;
        // Both branches set the visibility of the same four views because holders are recycled: a
        // row bound in one mode must hide the views of the other mode.
        if (type.equals("1")) {
            holder.setVisible(R.id.rl1, true);
            holder.setVisible(R.id.ll2, false);
            holder.setVisible(R.id.tv_go, true);
            holder.setVisible(R.id.tv_remind,false);
            holder.setText(R.id.tv_yiqiang, "已抢" + data.getMssold());
            final NumberProgressBar progressBar = (NumberProgressBar) holder.getView(R.id.pb_update_progress1);
            double a = Double.parseDouble(data.getMsnums());
            // Percent sold, truncated to an int. For example, mssold "30" against msnums "120"
            // gives 30 / 120 = 0.25, then 0.25 * 100 = 25.
            progressBar.setProgress((int) ((Double.parseDouble(data.getMssold()) / a) * 100));
            final CountDownTextView mCountDownTextView = (CountDownTextView) holder.getView(R.id.tv_time);
            final TextView tvGo = (TextView) holder.getView(R.id.tv_go);
            // Re-enabled on each bind because a recycled holder may still carry a button that an
            // earlier countdown's finish listener disabled.
            tvGo.setEnabled(true);
            holder.setOnClickListener(R.id.tv_go, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check runs at click time on the item's own strings. When the sold count
                    // is equal to or above the total, only the sold-out toast shows and no screen
                    // opens.
                    if (Double.parseDouble(data.getMssold()) >= Double.parseDouble(data.getMsnums())) {
                        Toast.makeText(mcontext, "已售罄", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Opens the detail screen with the item id, msnum as "count", and the type
                    // extra set to "bonus".
                    mcontext.startActivity(new Intent(mcontext, GoodDetailActivity.class).putExtra("id",data.getItemid())
                            .putExtra("count",data.getMsnum()).putExtra(Constant.TYPE, "bonus"));
                }
            });
            // Each tick copies the formatted text into the view. On finish, that text is replaced
            // with the ended message and the buy button is disabled, so the button stops working
            // once time runs out.
            mCountDownTextView.setNormalText("倒计时控件").setCountDownClickable(false).setIsShowComplete(false)
                    .setShowFormatTime(true).setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                @Override
                public void onTick(long time, String text, CountDownTextView textView) {
                    textView.setText(text);
                }
            })
                    .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                        @Override
                        public void onFinish() {
                            mCountDownTextView.setText("活动已结束");
                            tvGo.setEnabled(false);
                        }
                    });
            Logger.e("时间",Long.parseLong(data.getMsodate())  +","+ ActivityUtil.timeStamp());
            // The countdown length is msodate minus timeStamp()/1000. For example, msodate 1000
            // and timeStamp 400000 give 1000 - 400 = 600.
            mCountDownTextView.startCountDown(Long.parseLong(data.getMsodate()) - ActivityUtil.timeStamp()/1000);
            Logger.e("时间ssssss",Long.parseLong(data.getMsodate()) - ActivityUtil.timeStamp()/1000 + "");
        } else {

            holder.setVisible(R.id.rl1, false);
            holder.setVisible(R.id.ll2, true);
            holder.setVisible(R.id.tv_go, false);
            holder.setVisible(R.id.tv_remind,true);
            // The non-"1" mode fills only the quantity and start-date texts; no countdown or click
            // handler is attached in this branch.
            holder.setText(R.id.tv_count, "限量" + data.getMsnums() + "件");
            holder.setText(R.id.tv_start_time, data.getMssdate() + "开抢");
        }
        holder.setText(R.id.tv_title, data.getTitle());
        ImageView ivGoods = holder.getView(R.id.iv_goods);
        // The thumb path is resolved three ways. Absolute http or https URLs load unchanged. Paths
        // starting with ".." lose those two characters and get BASE_URL in front, so
        // "../img/a.jpg" becomes BASE_URL + "/img/a.jpg". Any other path just gets BASE_URL in
        // front.
        if (data.getThumb().startsWith("http://") || data.getThumb().startsWith("https://")) {
            Glide.with(mcontext).load(data.getThumb()).into(ivGoods);
        } else {
            if (data.getThumb().startsWith("..")) {
                Glide.with(mcontext).load(Constant.BASE_URL + data.getThumb().substring(2, data.getThumb().length())).into(ivGoods);
            } else {
                Glide.with(mcontext).load(Constant.BASE_URL + data.getThumb()).into(ivGoods);
            }
        }
        holder.setText(R.id.tv_price, data.getPrice());
        TextView tvGrayPrice = (TextView) holder.getView(R.id.tv_gray_price);
        tvGrayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvGrayPrice.setText("￥" + data.getMsprice());
    }


}
