/*
 * Binds BankCard items into item_bank rows with the bank, the holder name and the account number,
 * plus a default label whose look depends on is_default. Clicks on delete and on the default label
 * both go, with the row position, to the same OnClickListener when one is set.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.BankCard;

public class BankListDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    OnClickListener listener;

    public BankListDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public BankListDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_bank;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof BankCard) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T item,final int position) {
        BankCard card = (BankCard) item;
        holder.setText(R.id.tv_bank_name, card.getBank());
        holder.setText(R.id.tv_name, "姓名:" + card.getTruename());
        holder.setText(R.id.tv_bank_no,"卡号:" + card.getAccount());
        TextView tvDefault = (TextView) holder.getView(R.id.tv_default);
        // The default card gets the red default-card label and a disabled view, so it cannot be
        // set again. Any other value gets the set-default label in white and stays clickable. Both
        // branches set the text, the colour and the enabled state so that recycled rows carry
        // nothing over.
        if (card.getIs_default().equals("1")) {
            holder.setText(R.id.tv_default,"默认银行卡" );
            holder.setTextColor(R.id.tv_default,mcontext.getResources().getColor(R.color.red_fe0137));
            tvDefault.setEnabled(false);
        } else {
            holder.setText(R.id.tv_default,"设为默认" );
            holder.setTextColor(R.id.tv_default,mcontext.getResources().getColor(R.color.white));
            tvDefault.setEnabled(true);
        }
        // Delete and set-default share the listener and the bound position, so the receiver has to
        // check the id of v to know which was pressed.
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onClick(v, position);
                }
            }
        });
        holder.setOnClickListener(R.id.tv_default, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onClick(v, position);
                }
            }
        });
    }
}
