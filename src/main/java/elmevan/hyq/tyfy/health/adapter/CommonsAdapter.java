/*
 * Generic RecyclerView adapter for lists that mix item types. The base MultiItemTypeAdapter asks
 * each registered delegate's isForViewType which delegate handles an item, then uses that
 * delegate's layout and convert. Each constructor registers a different fixed set of delegates,
 * and passes them a listener and/or a type string. A list passed in must therefore contain only
 * item classes that the chosen constructor's delegates accept.
 */
package elmevan.hyq.tyfy.health.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.health.adapter.delagate.health.BloodDelagate;
import elmevan.hyq.tyfy.health.adapter.delagate.health.DiadnosisDelagate;
import elmevan.hyq.tyfy.health.adapter.delagate.health.HeartRateDelagate;
import elmevan.hyq.tyfy.health.adapter.delagate.health.HeartRecordDelagate;
import elmevan.hyq.tyfy.health.adapter.delagate.health.SleepDelagate;
import elmevan.hyq.tyfy.health.adapter.delagate.health.StepDelagate;
import elmevan.hyq.tyfy.health.adapter.delagate.health.TrendDelagate;
import elmevan.hyq.tyfy.health.adapter.delagate.love.FirendDelagate;
import elmevan.hyq.tyfy.health.adapter.delagate.member.DeviceDelagate;
import elmevan.hyq.tyfy.health.adapter.delagate.member.HelpDelagate;
import elmevan.hyq.tyfy.health.adapter.delagate.sport.SportDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.RewardDelagate;

public class CommonsAdapter<T> extends MultiItemTypeAdapter<T> {

    /**
     * Health overview set. The Blood, Diagnosis and HeartRate delegates shown here accept separate
     * model classes, so none of them competes with another for an item.
     */
    public CommonsAdapter(Context context, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new SportDelagate(context));
        addItemViewDelegate(new HelpDelagate(context));
        addItemViewDelegate(new DeviceDelagate(context));
        addItemViewDelegate(new BloodDelagate(context));
        addItemViewDelegate(new HeartRateDelagate(context));
        addItemViewDelegate(new StepDelagate(context));
        addItemViewDelegate(new SleepDelagate(context));
        addItemViewDelegate(new DiadnosisDelagate(context));

    }

    /**
     * Click-enabled set: the listener is handed to both delegates, so HeartRecord rows report taps
     * on their two buttons together with the item position.
     */
    public CommonsAdapter(Context context, List<T> datas, OnClickListener listener) {
        super(context, datas);
        addItemViewDelegate(new SportDelagate(context, listener));
        addItemViewDelegate(new HeartRecordDelagate(context, listener));
    }


    /**
     * Passes both the listener and the type string to the sport and friend delegates.
     */
    public CommonsAdapter(Context context, List<T> datas, OnClickListener listener, String type) {
        super(context, datas);
        addItemViewDelegate(new SportDelagate(context, listener, type));
        addItemViewDelegate(new FirendDelagate(context, listener, type));
    }

    /**
     * Variant with a type string and no listener.
     */
    public CommonsAdapter(Context context, List<T> datas, String type) {
        super(context, datas);
        addItemViewDelegate(new HelpDelagate(context, type));
        addItemViewDelegate(new TrendDelagate(context, type));
        addItemViewDelegate(new RewardDelagate(context, type));

    }
}
