/*
 * Binds one row of item_carlist for either a Cartlist or a Donshi item, inside a multi-type
 * RecyclerView adapter that calls isForViewType before convert. A Cartlist row shows gift details
 * and an editable note. The note is hidden when the delegate was built with type "pay" or when the
 * item has notes turned off. Whatever is typed in the note is written straight back into the
 * Cartlist object. A Donshi row shows a red unit price and never shows the note area. Both
 * branches resolve the thumbnail path the same way before passing it to Glide.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.mall;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.Donshi;
import elmevan.hyq.tyfy.model.mall.Cartlist;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.Logger;

public class CarListDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    /**
     * Optional mode string, left null by the one-argument constructor. Only the value "pay"
     * changes behaviour here: it hides the note area on every Cartlist row.
     */
    String type;
    public CarListDelagate(Context mcontext) {
        this.mcontext=mcontext;
    }

    public CarListDelagate(Context mcontext, String type) {
        this.mcontext=mcontext;
        this.type=type;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_carlist;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Claims both item types, so convert must handle both. In convert, any item that is not a
        // Cartlist is cast to Donshi.
        if(item instanceof Cartlist||item instanceof Donshi){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {
        if(t instanceof Cartlist){
            final Cartlist gifts= (Cartlist) t;
            holder.setText(R.id.tv_name,gifts.getTitle());
            holder.setText(R.id.tv_price,"￥"+gifts.getGmoney());
            holder.setText(R.id.tv_gift,gifts.getCgifts());
            // The gift price line is hidden when the gift text is blank, or when the gift price is
            // empty or "0.00". Otherwise it gets a total-price prefix, so "12.50" is shown as
            // 总价:￥12.50.
            if(ActivityUtil.isSpace(gifts.getCgifts())||gifts.getCgifts_price().equals("")||gifts.getCgifts_price().equals("0.00")){
                holder.setText(R.id.tv_gift_price,gifts.getCgifts_price());
                holder.setVisible(R.id.tv_gift_price,false);
            }else{
                holder.setVisible(R.id.tv_gift_price,true);
                holder.setText(R.id.tv_gift_price,"总价:￥"+gifts.getCgifts_price());
            }
            holder.setText(R.id.tv_count,"数量: "+gifts.getGnum()+"");
            ImageView iv_index= (ImageView) holder.getView(R.id.iv_index);
            // http and https URLs load unchanged. A path starting with ".." loses its first two
            // characters before BASE_URL is prepended, so "../up/a.jpg" becomes BASE_URL +
            // "/up/a.jpg". Any other path is appended to BASE_URL unchanged.
            if(gifts.getThumb().startsWith("http://")||gifts.getThumb().startsWith("https://")){
                Glide.with(mcontext).load(gifts.getThumb()).into(iv_index);
            }else if(gifts.getThumb().startsWith("..")){
                Glide.with(mcontext).load(Constant.BASE_URL+gifts.getThumb().substring(2,gifts.getThumb().length())).into(iv_index);
            }else {
                Glide.with(mcontext).load(Constant.BASE_URL+gifts.getThumb()).into(iv_index);
            }
            Logger.e("sssssss",""+gifts.isNoNote());
            if(!ActivityUtil.isSpace(type)&&type.equals("pay")){
                holder.setVisible(R.id.ll_note,false);
            }else if(gifts.isNoNote()){
                holder.setVisible(R.id.ll_note,false);
            }else {
                holder.setVisible(R.id.ll_note,true);
                EditText editText= (EditText) holder.getView(R.id.et_note);
                // Rows are recycled, so this EditText may still hold the watcher of the item it
                // showed before, kept in its tag under R.id.et_note. That watcher must be removed
                // before setText. Otherwise the new item's note would be written into the old
                // Cartlist, and watchers would pile up on the view.
                Object oldWatcher=editText.getTag(R.id.et_note);
                if(oldWatcher instanceof TextWatcher){
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // A blank stored note is shown as an empty field.
                holder.setText(R.id.et_note,ActivityUtil.isSpace(gifts.getCnotes())?"":gifts.getCnotes()+"");
                TextWatcher watcher=new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                       // Each edit updates the bound Cartlist, so the typed note lives in the
                       // model and survives the row being recycled.
                       gifts.setCnotes(s.toString());
                    }
                };
                // The watcher is attached only after setText, so filling the field does not write
                // back. The tag lets the next bind find this watcher and detach it.
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.et_note,watcher);
            }
        }else {
            // A Donshi row reuses the gift price view to show a unit price in a fixed red, and
            // hides the note area.
            Donshi donshi= (Donshi) t;
            holder.setText(R.id.tv_name,donshi.getTitle());
            holder.setText(R.id.tv_price,"￥"+donshi.getMoney());
            holder.setText(R.id.tv_gift_price,"单价:￥"+donshi.getPrice());
            holder.setTextColor(R.id.tv_gift_price,mcontext.getResources().getColor(R.color.red_fe0137));
            holder.setText(R.id.tv_count,"数量: "+donshi.getGoods_num()+"");
            ImageView iv_index= (ImageView) holder.getView(R.id.iv_index);
            if(donshi.getThumb().startsWith("http://")||donshi.getThumb().startsWith("https://")){
                Glide.with(mcontext).load(donshi.getThumb()).into(iv_index);
            }else if(donshi.getThumb().startsWith("..")){
                Glide.with(mcontext).load(Constant.BASE_URL+donshi.getThumb().substring(2,donshi.getThumb().length())).into(iv_index);
            }else {
                Glide.with(mcontext).load(Constant.BASE_URL+donshi.getThumb()).into(iv_index);
            }
            holder.setVisible(R.id.ll_note,false);
        }
    }
}
