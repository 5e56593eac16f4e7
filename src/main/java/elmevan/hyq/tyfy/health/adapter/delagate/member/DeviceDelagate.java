/*
 * Binds one Device to each list row of a multi-type adapter, showing its name, MAC and signal
 * strength. isForViewType claims Device items, getItemViewLayoutId supplies the row layout, and
 * convert fills the three text views.
 */
package elmevan.hyq.tyfy.health.adapter.delagate.member;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.health.Device;

public class DeviceDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    RequestOptions options;

    /**
     * Defaults to the empty string; only the two-argument constructor replaces it, and that
     * constructor also builds the Glide options.
     */
    String type = "";

    public DeviceDelagate(Context context) {
        mcontext = context;
    }

    public DeviceDelagate(Context context, String type) {
        mcontext = context;
        this.type = type;
        options = new RequestOptions()
                .placeholder(R.mipmap.pictures_no)
                .error(R.mipmap.pictures_no)
                .fitCenter()
                .dontAnimate();
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.health_item_device;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Device) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void convert(ViewHolder holder, T t, final int position) {
        // The cast depends on isForViewType having sent only Device items here.
        Device bean = (Device) t;
        holder.setText(R.id.tv_content, bean.getName());
        holder.setText(R.id.tv_id, bean.getMac());
        // Adding an empty string turns the rssi value into text for setText; for example, -60
        // becomes "-60".
        holder.setText(R.id.tv_mid, bean.getRssi()+"");

    }


}
