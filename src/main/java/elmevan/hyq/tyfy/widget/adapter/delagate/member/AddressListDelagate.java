/*
 * Binds Address items into item_address rows showing the receiver, the phone and the full address,
 * and wires three actions on each row. Clicks on the default checkbox and on delete both go to the
 * same OnClickListener with the row position, so the receiver must tell them apart by the clicked
 * view. Clicks on edit open EditAddressActivity directly with the address id. With no listener,
 * the checkbox and delete clicks do nothing.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.Address;
import elmevan.hyq.tyfy.widget.activity.member.EditAddressActivity;

/**
 * 地址管理
 */

public class AddressListDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    OnClickListener listener;

    public AddressListDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public AddressListDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_address;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Address) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T item,final int position) {
        final Address data = (Address) item;
        holder.setText(R.id.tv_receiver_name, data.getReceiver());
        holder.setText(R.id.tv_phone, data.getReceiver_phone());
        // pcd is joined directly in front of address, with no separator between them.
        holder.setText(R.id.tv_address, data.getPcd() + data.getAddress());
        holder.setOnClickListener(R.id.cb_default, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position passed is the one captured when the row was bound, through the
                    // final parameter; it is not looked up again at click time.
                    listener.onClick(v, position);
                }
            }
        });
        CheckBox cbDefault = (CheckBox) holder.getView(R.id.cb_default);
        // When is_default is "1" the checkbox shows checked and is disabled, so the current
        // default cannot be unchecked here. Any other value shows it unchecked and clickable. Both
        // branches set both states so recycled rows carry nothing over.
        if (data.getIs_default().equals("1")) {
            holder.setChecked(R.id.cb_default, true);
            cbDefault.setEnabled(false);
        } else {
            holder.setChecked(R.id.cb_default, false);
            cbDefault.setEnabled(true);
        }
        holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the address id is passed; the edit screen works from that id.
                mcontext.startActivity(new Intent(mcontext,EditAddressActivity.class).putExtra(Constant.ID,data.getAddress_id()));
            }
        });
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, position);
                }
            }
        });
    }
}
