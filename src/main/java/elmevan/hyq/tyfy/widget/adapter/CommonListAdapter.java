/*
 * Builds a ListView-style multi-type adapter whose row kinds depend on the constructor. The
 * two-argument form registers delegates for order goods and for express rows. The typed form
 * registers only an express delegate that carries the type string.
 */
package elmevan.hyq.tyfy.widget.adapter;

import android.content.Context;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;

import java.util.List;

import elmevan.hyq.tyfy.widget.adapter.delagate.member.ExpressDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.OrderItemGoodsDelagate;

public class CommonListAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonListAdapter(Context context, List<T> datas) {
        super(context, datas);
        // Both delegates share the list's item type, so one list may mix order goods and express
        // rows, and each delegate claims the items it accepts.
        addItemViewDelegate(new OrderItemGoodsDelagate<T>(context));
        addItemViewDelegate(new ExpressDelagate<T>(context));
    }
    /**
     * Only express rows are handled here, and that delegate is built with type.
     */
    public CommonListAdapter(Context context, List<T> datas,String type) {
        super(context, datas);
        addItemViewDelegate(new ExpressDelagate<T>(context,type));
    }
}
