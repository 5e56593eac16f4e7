/*
 * Binds shopping-cart entries into a RecyclerView, one item_shopcar row per entry. Each row shows
 * the goods name, price, quantity and an optional gift line. Add, reduce, delete and checkbox
 * clicks are forwarded, along with the row's position, to the two callbacks set on the adapter.
 * Neither callback is checked for null, so both setters must be called before any of these buttons
 * is pressed.
 */
package elmevan.hyq.tyfy.widget.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.CheckInterface;
import elmevan.hyq.tyfy.callback.ModifyCountInterface;
import elmevan.hyq.tyfy.model.mall.ShopCar;

public class ShopCarAdapter extends MultiItemTypeAdapter<ShopCar> {
    public ShopCarAdapter(Context context, List<ShopCar> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<ShopCar>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_shopcar;
            }

            @Override
            public boolean isForViewType(ShopCar item, int position) {
                // This is the only delegate, so every item uses the item_shopcar layout.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, final ShopCar shopCar, final int position) {
                final EditText num = holder.getView(R.id.et_num);
                final CheckBox checkBox = holder.getView(R.id.check_box);
                num.setText(shopCar.getGoods_num());
                holder.setText(R.id.name, shopCar.getGoods_name());
                holder.setText(R.id.price, "￥" + shopCar.getGoods_price());
                // The gift line is hidden when gifts is null, empty, the text "null" or "无";
                // otherwise the gift name and its price are shown.
                if (shopCar.getGifts() == null || shopCar.getGifts().equals("") || shopCar.getGifts().equals("null") || shopCar.getGifts().equals("无")) {
                    holder.setVisible(R.id.ll_type, false);
                } else {
                    holder.setVisible(R.id.ll_type, true);
                    holder.setText(R.id.type, shopCar.getGifts());
                    holder.setText(R.id.type_price, shopCar.getGifts_price());
                }
                holder.setChecked(R.id.check_box, shopCar.isChoosed());

                holder.setOnClickListener(R.id.bt_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The quantity EditText is passed along so the callback can read and
                        // update the number in this row; the position is the one captured when the
                        // row was bound.
                        modifyCountInterface.doIncrease(position, num, checkBox.isChecked());//暴露增加接口
                    }
                });
                holder.setOnClickListener(R.id.bt_reduce, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modifyCountInterface.doDecrease(position, num, checkBox.isChecked());//暴露删减接口
                    }
                });
                holder.setOnClickListener(R.id.check_box, new View.OnClickListener() {//单选框按钮
                    @Override
                    public void onClick(View v) {
                        // By the time this runs the click has already toggled the box, so the new
                        // state is read from the clicked view and passed on to checkChild.
                        checkBox.setChecked((((CheckBox) v).isChecked()));
                        anInterface.checkChild(position, ((CheckBox) v).isChecked());// 暴露接口
                    }
                });
                holder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modifyCountInterface.childDelete(position);
                    }
                });

                ImageView imgPic = (ImageView) holder.getView(R.id.iv_adapter_list_pic);
                // The thumbnail is loaded from the stored value as given, with no base URL added.
                Glide.with(context).load(shopCar.getThumb()).into(imgPic);

            }
        });
    }

    CheckInterface anInterface;//这个为Item选择框是否被选择的接口通知
    ModifyCountInterface modifyCountInterface;//这个为Item数量增减及删除的接口通知

    public void setAnInterface(CheckInterface anInterface) {
        this.anInterface = anInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }
}
