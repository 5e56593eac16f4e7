/*
 * Shows a seven-column row of fixed drinking slots, checks one of them and prints its time, amount
 * and advice text. getIntentValue reads the starting index, and afterCreate builds the slots and
 * the adapter. select then marks one slot and fills both text views, and an item click calls
 * select again with the tapped index.
 */
package elmevan.hyq.tyfy.widget.activity.measure;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.DrinkWater;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

/**
 * Drinking advice: the seven daily slots of the report (same times and amounts), the slot given
 * as int Constant.POS checked, and the advice of the checked slot below. Tapping a slot shows its
 * advice.
 */
public class DrinkingActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Indexed by slot position, so it must keep the same order and count as the seven entries
     * built in afterCreate; a shorter array would make select throw.
     */
    private static final String[] ADVICE = {
            "起床后喝一杯温水，补充夜间流失的水分，唤醒身体。",
            "上午开始工作前喝一杯水，缓解紧张，帮助集中精神。",
            "午餐前喝一杯水，放松身心，也能避免午餐吃得过多。",
            "午饭后半小时喝一杯水，帮助消化。",
            "下午喝一杯水代替下午茶和饮料，提神醒脑。",
            "晚餐前喝一杯水，增加饱腹感，晚餐不易吃多。",
            "睡前一小时喝一杯水，补充夜间所需，但不宜过多。"};
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<DrinkWater> list = new ArrayList<>();
    CommonsAdapter adapter;
    /**
     * Index of the slot checked first; it is 0 when the intent carries no POS extra.
     */
    int pos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drinking;
    }

    @Override
    protected void getIntentValue() {
        pos = getIntent().getIntExtra(Constant.POS, 0);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        list.add(new DrinkWater(R.drawable.water_green_gray, "6:00", "317ml"));
        list.add(new DrinkWater(R.drawable.water_green_gray, "8:30", "278ml"));
        list.add(new DrinkWater(R.drawable.water_green_gray, "11:00", "304ml"));
        list.add(new DrinkWater(R.drawable.water_green_gray, "12:50", "278ml"));
        list.add(new DrinkWater(R.drawable.water_green_gray, "15:00", "310ml"));
        list.add(new DrinkWater(R.drawable.water_green_gray, "17:30", "306ml"));
        list.add(new DrinkWater(R.drawable.water_green_gray, "21:00", "287ml"));
        // Seven columns, one per slot, so all the slots sit in a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        adapter = new CommonsAdapter<>(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Runs after the adapter is set, because select calls notifyDataSetChanged on it; a pos
        // outside 0 to 6 makes list.get throw.
        select(pos);
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    /**
     * Sets the check flag on exactly the given slot and clears it on the others, then redraws the
     * list and fills the texts. For position 2 the time line reads "11:00  建议饮水 304ml" and the
     * content is ADVICE[2].
     */
    private void select(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(i == position);
        }
        adapter.notifyDataSetChanged();
        tvTime.setText(list.get(position).getTime() + "  建议饮水 " + list.get(position).getWater());
        tvContent.setText(ADVICE[position]);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        select(position);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
