/*
 * Shows a daily activity suggestion screen with a four-column grid of twelve fixed Suggest entries
 * and a message built from a heart-rate range. getIntentValue sets the title and copies the two
 * range strings from the intent extras into fields, and afterCreate later reads those fields, so
 * it must run after them. afterCreate sets up the grid, fills the list, attaches a CommonsAdapter
 * and writes the message. A click on the back button goes to onViewClicked, which hands closing to
 * AppManager.
 */
package elmevan.hyq.tyfy.widget.activity.measure;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.Suggest;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.widget.view.GridSpacingItemDecoration;

public class SportSuggestActivity extends BaseActivity {
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.heart_rate)
    TextView heartRate;
    CommonsAdapter adapter;
    GridLayoutManager manager;
    List<Suggest> list;
    /**
     * Raw extra values; a missing extra gives null, which string concatenation in afterCreate
     * prints as the text "null".
     */
    String heart_rate_lowwer, heart_rate_upper;

    @Override
    protected void getIntentValue() {
        // Writes to the bound title view, so the views must already be bound when this runs.
        title.setText("每日活动参考");
        heart_rate_lowwer=getIntent().getStringExtra("heart_rate_lower");
        heart_rate_upper=getIntent().getStringExtra("heart_rate_upper");

    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Four columns, so the twelve entries below fill exactly three rows.
        manager = new GridLayoutManager(this, 4);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(this, getDrawable(R.drawable.black_line)));
        // Stops the RecyclerView from taking part in nested scrolling with its parents.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);

        // The order of these adds is the display order, filled left to right and row by row with
        // the vertical grid.
        list = new ArrayList<>();
        list.add(new Suggest("慢跑", "335", R.mipmap.bulletin_sport_jog_ic));
        list.add(new Suggest("快跑", "460", R.mipmap.bulletin_sport_run_ic));
        list.add(new Suggest("骑车", "293", R.mipmap.bulletin_sport_bike_ic));
        list.add(new Suggest("篮球", "251", R.mipmap.bulletin_sport_basketball_ic));
        list.add(new Suggest("游泳", "209", R.mipmap.bulletin_sport_swim_ic));
        list.add(new Suggest("网球", "293", R.mipmap.bulletin_sport_tennis_ic));
        list.add(new Suggest("足球", "335", R.mipmap.bulletin_sport_football_ic));
        list.add(new Suggest("力量训练", "335", R.mipmap.bulletin_sport_power_ic));
        list.add(new Suggest("快走", "168", R.mipmap.bulletin_sport_walk_ic));
        list.add(new Suggest("爬山", "251", R.mipmap.bulletin_sport_climb_ic));
        list.add(new Suggest("羽毛球", "209", R.mipmap.bulletin_sport_badminton_ic));
        list.add(new Suggest("体操", "168", R.mipmap.bulletin_sport_gymnastics_ic));

        adapter = new CommonsAdapter<Suggest>(this, list);
        recyclerView.setAdapter(adapter);

        // The range is joined as lower + "bpm-" + upper, so extras "100" and "140" give
        // "100bpm-140bpm" inside the sentence.
        heartRate.setText("运动的最佳时间选择下午三点至晚上九点，您的最佳运动心率为："+heart_rate_lowwer+"bpm-"+heart_rate_upper+"bpm。\n运动心率监测请选用心率带或者具有持续检测功能的光电手环，并按说明进行正确佩戴。");


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_suggest;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

}
