/*
 * Binds IndexRecommend goods, choosing both the layout and the pricing rules from the type string
 * given at construction. One delegate instance therefore uses one layout for all its rows. convert
 * loads the thumbnail and then branches on type. Some types show a struck-through original price
 * depending on the item's catid and level, and type "10" shows a money-plus-points price. Every
 * branch wires the order button to open GoodDetailActivity with three extras: the delegate type as
 * POS, the item id, and a mode string that differs by branch.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.IndexRecommend;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.widget.activity.mall.GoodDetailActivity;

public class IndexRecommendDelagate<T> implements ItemViewDelegate<T> {
    /**
     * Defaults to empty, so the one-argument constructor takes the no-type path in both layout
     * choice and binding.
     */
    String type="";
    private Context mcontext;
    public IndexRecommendDelagate(Context mcontext) {
        this.mcontext=mcontext;
    }
    public IndexRecommendDelagate(Context mcontext,String type) {
        this.mcontext=mcontext;
        this.type=type;
    }

    @Override
    public int getItemViewLayoutId() {
        // An empty type, "-1", "15" and "16" use the recommending layout. Every other type, such
        // as "7" or "10", uses the grid layout.
        if(ActivityUtil.isSpace(type)||type.equals("-1")||type.equals("15")|| type.equals("16")){
            return R.layout.item_index_recommending;
        }else {
            return R.layout.item_grid_good;
        }
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if(item instanceof IndexRecommend){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {
       final IndexRecommend recommend= (IndexRecommend) t;
        holder.setText(R.id.tv_name,recommend.getTitle());
        ImageView iv_index= (ImageView) holder.getView(R.id.iv_index);
        // Full http or https URLs load unchanged. A leading ".." is stripped before BASE_URL is
        // prepended, and any other path is appended to BASE_URL.
        if(recommend.getThumb().startsWith("http://")||recommend.getThumb().startsWith("https://")){
            Glide.with(mcontext).load(recommend.getThumb()).into(iv_index);
        }else if(recommend.getThumb().startsWith("..")){
            Glide.with(mcontext).load(Constant.BASE_URL+recommend.getThumb().substring(2,recommend.getThumb().length())).into(iv_index);
        }else {
            Glide.with(mcontext).load(Constant.BASE_URL+recommend.getThumb()).into(iv_index);
        }
        if(!ActivityUtil.isSpace(type)){
            if(type.equals("10")){
                // Exchange mode hides the unit view because the price text carries both parts. For
                // example, price "9.90" with price_ypoint "100" gives 9.90元 + 100积分. The detail
                // screen then opens in "integral" mode.
                holder.setText(R.id.tv_order,"(兑换)");
                holder.setOnClickListener(R.id.tv_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mcontext.startActivity(new Intent(mcontext, GoodDetailActivity.class).putExtra(Constant.POS,type).putExtra("id",recommend.getItemid()).putExtra(Constant.TYPE,"integral"));
                    }
                });
                holder.setVisible(R.id.tv_unit,false);
                holder.setText(R.id.tv_price,recommend.getPrice()+"元 + "+recommend.getPrice_ypoint()+"积分");
            }else if(type.equals("7")||type.equals("14")){
                // Catid "11" or "12" is checked before level, so such items never show the old
                // price, even at level "2" or "3".
                if(!ActivityUtil.isSpace(recommend.getCatid())&&(recommend.getCatid().equals("11")||recommend.getCatid().equals("12"))){
                    holder.setVisible(R.id.tv_old_price,false);
                    holder.setText(R.id.tv_price,recommend.getPrice());
                }else if(!ActivityUtil.isSpace(recommend.getLevel())&&recommend.getLevel().equals("2")){
                    holder.setVisible(R.id.tv_old_price,true);
                    TextView tv_old= (TextView) holder.getView(R.id.tv_old_price);
                    // The strike-through marks price2 as the original price shown beside the
                    // current price.
                    tv_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_old.setText(recommend.getPrice2());
                    holder.setText(R.id.tv_price,recommend.getPrice());
                }else if(!ActivityUtil.isSpace(recommend.getLevel())&&recommend.getLevel().equals("3")){
                    holder.setVisible(R.id.tv_old_price,true);
                    TextView tv_old= (TextView) holder.getView(R.id.tv_old_price);
                    tv_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_old.setText(recommend.getPrice2());
                    holder.setText(R.id.tv_price,recommend.getPrice());
                }else {
                    holder.setVisible(R.id.tv_old_price,false);
                    holder.setText(R.id.tv_price,recommend.getPrice());
                }
                holder.setText(R.id.tv_order,"去下单 >");
                holder.setOnClickListener(R.id.tv_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mcontext.startActivity(new Intent(mcontext, GoodDetailActivity.class).putExtra(Constant.POS,type).putExtra("id",recommend.getItemid()).putExtra(Constant.TYPE,"bonus"));
                    }
                });
            }else if(type.equals("8")){
                // Type "8" skips the catid check that types "7" and "14" apply. It also sets the
                // old price to 12sp, since setTextSize with a float uses scaled pixels.
                if(!ActivityUtil.isSpace(recommend.getLevel())&&recommend.getLevel().equals("2")){
                    holder.setVisible(R.id.tv_old_price,true);
                    TextView tv_old= (TextView) holder.getView(R.id.tv_old_price);
                    tv_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_old.setTextSize(12.0F);
                    tv_old.setText(recommend.getPrice2());
                    holder.setText(R.id.tv_price,recommend.getPrice()+"");
                }else if(!ActivityUtil.isSpace(recommend.getLevel())&&recommend.getLevel().equals("3")){
                    holder.setVisible(R.id.tv_old_price,true);
                    TextView tv_old= (TextView) holder.getView(R.id.tv_old_price);
                    tv_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_old.setTextSize(12.0F);
                    tv_old.setText(recommend.getPrice2());
                    holder.setText(R.id.tv_price,recommend.getPrice()+"");
                }else {
                    holder.setVisible(R.id.tv_old_price,false);
                    holder.setText(R.id.tv_price,recommend.getPrice());
                }
                holder.setText(R.id.tv_order,"去下单 >");
                holder.setOnClickListener(R.id.tv_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mcontext.startActivity(new Intent(mcontext, GoodDetailActivity.class).putExtra(Constant.POS,type).putExtra("id",recommend.getItemid()).putExtra(Constant.TYPE,"bonus"));
                    }
                });
            }else if(type.equals("9")){
                // Type "9" shows only the price and opens the detail screen in "no_bonus" mode.
                // Type "16" below does the same with "haifu", and any other non-empty type uses
                // "bonus".
                holder.setText(R.id.tv_order,"去下单 >");
                holder.setOnClickListener(R.id.tv_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mcontext.startActivity(new Intent(mcontext, GoodDetailActivity.class).putExtra(Constant.POS,type).putExtra("id",recommend.getItemid()).putExtra(Constant.TYPE,"no_bonus"));
                    }
                });
                holder.setText(R.id.tv_price,recommend.getPrice());
            }else if(type.equals("16")){
                holder.setText(R.id.tv_order,"去下单 >");
                holder.setOnClickListener(R.id.tv_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mcontext.startActivity(new Intent(mcontext, GoodDetailActivity.class).putExtra(Constant.POS,type).putExtra("id",recommend.getItemid()).putExtra(Constant.TYPE,"haifu"));
                    }
                });
                holder.setText(R.id.tv_price,recommend.getPrice());
            }else {
                holder.setText(R.id.tv_order,"去下单 >");
                holder.setOnClickListener(R.id.tv_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mcontext.startActivity(new Intent(mcontext, GoodDetailActivity.class).putExtra(Constant.POS,type).putExtra("id",recommend.getItemid()).putExtra(Constant.TYPE,"bonus"));
                    }
                });
                holder.setText(R.id.tv_price,recommend.getPrice());
            }
        }else {
            // With no type, the catid and level rules match those for "7" and "14". The difference
            // is that the price gets a level-specific label prefix and the button text has no
            // arrow.
            if(!ActivityUtil.isSpace(recommend.getCatid())&&(recommend.getCatid().equals("11")||recommend.getCatid().equals("12"))){
                holder.setVisible(R.id.tv_old_price,false);
                holder.setText(R.id.tv_price,recommend.getPrice());
            }else if(!ActivityUtil.isSpace(recommend.getLevel())&&recommend.getLevel().equals("2")){
                holder.setVisible(R.id.tv_old_price,true);
                TextView tv_old= (TextView) holder.getView(R.id.tv_old_price);
                tv_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_old.setText(recommend.getPrice2());
                holder.setText(R.id.tv_price,"董事价:" +recommend.getPrice());
            }else if(!ActivityUtil.isSpace(recommend.getLevel())&&recommend.getLevel().equals("3")){
                holder.setVisible(R.id.tv_old_price,true);
                TextView tv_old= (TextView) holder.getView(R.id.tv_old_price);
                tv_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_old.setText(recommend.getPrice2());
                holder.setText(R.id.tv_price,"VIP价:" +recommend.getPrice());
            }else {
                holder.setVisible(R.id.tv_old_price,false);
                holder.setText(R.id.tv_price,recommend.getPrice());
            }
            holder.setText(R.id.tv_order,"去下单");
            holder.setOnClickListener(R.id.tv_order, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mcontext.startActivity(new Intent(mcontext, GoodDetailActivity.class).putExtra(Constant.POS,type).putExtra("id",recommend.getItemid()).putExtra(Constant.TYPE,"bonus"));
                }
            });
        }
    }
}
