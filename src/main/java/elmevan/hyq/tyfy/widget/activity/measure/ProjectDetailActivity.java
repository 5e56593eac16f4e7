/*
 * Shows the detail screen for one body-measurement metric, chosen by the title extra. Each of the
 * fourteen get_ loaders requests that metric's analysis for either a date or a record id. On a
 * status of "1" it fills the headline value and unit, a coloured status badge, one or two
 * reference lines, the LinkedView curve, a horizontal strip of date chips and the text panels.
 * afterCreate runs the first load with the intent's date and id; after that, a curve-node tap
 * reloads by that node's itemid with an empty date, and a chip tap or the next/previous buttons
 * reload by a chip's date with an empty id. The loaders share pos, list, value, up, lower, max,
 * min and params, so each response overwrites what the previous one left, and pos carries the
 * selected chip index from one load to the next.
 */
package elmevan.hyq.tyfy.widget.activity.measure;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.callback.INodeOnClickListener;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.DateTime;
import elmevan.hyq.tyfy.model.NodeBean;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.ColorAndImageUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.widget.view.LinkedView;
import elmevan.hyq.tyfy.widget.view.SpacesItemDecoration;
import elmevan.hyq.tyfy.widget.view.StandardLineView;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Passes itself to LinkedView through setNodeOnClickListener and to CommonsAdapter as a
 * constructor argument; node taps arrive in onClick(int) and chip taps in onClick(View, int), both
 * at the end of the class.
 */
public class ProjectDetailActivity extends BaseActivity implements INodeOnClickListener, OnClickListener {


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
    @BindView(R.id.weight_number)
    TextView weightNumber;
    @BindView(R.id.weight_unit)
    TextView weightUnit;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.item_status)
    TextView itemStatus;
    /**
     * Upper reference line. Each loader gives it a caption value (setValue), its y position
     * (setyValue) and the shared axis range (setMaxMin); afterCreate gives it its caption text.
     */
    @BindView(R.id.top_line)
    StandardLineView topLine;
    @BindView(R.id.linkedView)
    LinkedView linkedView;
    /**
     * Lower reference line. afterCreate hides it for the eight single-standard metrics, yet every
     * loader still passes it the axis range.
     */
    @BindView(R.id.bottom_line)
    StandardLineView bottomLine;
    /**
     * Its measured height becomes the total height of both reference lines, through the global
     * layout listener in afterCreate.
     */
    @BindView(R.id.chart_layout)
    RelativeLayout chartLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.previous_btn)
    TextView previousBtn;
    /**
     * Horizontal with reverseLayout true, so adapter index 0 is laid out at the end edge of the
     * strip. next_btn walks pos toward index 0 and previous_btn walks it away from 0.
     */
    LinearLayoutManager manager;
    /**
     * Date chips parsed from the latest successful response. The variable is reassigned on each
     * load, and its entries are then added to the adapter's own list after their checked flags are
     * set.
     */
    List<DateTime> list = new ArrayList<>();
    /**
     * Title extra. Every switch in this class keys on this string, so a title that matches no case
     * starts no load, and the taps and buttons then start no load either.
     */
    String str_title = "";
    /**
     * Request built by the most recent loader call. onFinished logs this field, so when two
     * requests overlap the log shows whichever was built last, not necessarily the one finishing.
     */
    RequestParams params;
    /**
     * Backs the date strip. Its data list, not the list field, is what the click handlers index
     * with pos.
     */
    CommonsAdapter adapter;
    @BindView(R.id.weight_change)
    TextView weightChange;
    @BindView(R.id.weight_meaning)
    TextView weightMeaning;
    @BindView(R.id.data_a_week)
    TextView dataAWeek;
    /**
     * Index of the selected chip in adapter.getDatas(). A chip tap sets it, next/previous move it,
     * and a load that has an itemId recomputes it from the matching chip. It starts at 0, and the
     * next button treats 0 as the end of the strip.
     */
    int pos = 0;
    @BindView(R.id.health_range)
    TextView healthRange;
    /**
     * max restarts from the first chart point of each load and is then only raised within that
     * load, so each axis range covers the current load's values.
     */
    float max = 0;
    /**
     * Lower end of the axis range for the current load. It restarts from the first chart point and
     * can then be pulled down to lower.
     */
    float min = 0;
    /**
     * Standard parsed from the current response's _standard or _upper field. It sets topLine's
     * position and label and can raise max so the line stays inside the axis range.
     */
    float up;
    /**
     * Lower standard, assigned only by the six two-line loaders. On a screen opened for a
     * single-standard metric nothing assigns it, so it stays 0 and pulls min down to 0 whenever
     * every chart value is positive.
     */
    float lower;
    List<NodeBean> value;//曲线图数据源
    /**
     * Record id and date from the intent. afterCreate uses them once, for the first load; every
     * later load passes its own arguments instead.
     */
    String itemid = "";
    String time = "";

    /**
     * Every view id bound above has to exist in this layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    /**
     * getStringExtra returns null for an absent extra. A null str_title would make the switch in
     * afterCreate throw NullPointerException, because a Java switch on a null String does.
     */
    @Override
    protected void getIntentValue() {
        str_title = getIntent().getStringExtra(Constant.TITLE);
        title.setText(str_title);
        itemid = getIntent().getStringExtra(Constant.ID);
        time = getIntent().getStringExtra(Constant.DATETIME);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Setting reverseLayout to true puts index 0 at the end side, which is the reason the
        // navigation buttons treat index 0 as one edge of the strip.
        manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        recyclerView.setLayoutManager(manager);
        // The adapter is built around the initial empty list. The loaders later clear and refill
        // adapter.getDatas() rather than handing it their newly parsed list.
        adapter = new CommonsAdapter(this, list, this);
        recyclerView.addItemDecoration(new SpacesItemDecoration(5));
        recyclerView.setAdapter(adapter);
        // Taps on curve nodes come back through onClick(int) with the node's index.
        linkedView.setNodeOnClickListener(this);
        // A view's measured height is 0 before the first layout pass, so the height is read in
        // this callback rather than directly in afterCreate. Both lines then get the real chart
        // height as their total height.
        linkedView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                chartLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Logger.e("够够够",chartLayout.getMeasuredHeight() + "");
                topLine.setTotalHeight(chartLayout.getMeasuredHeight());
                bottomLine.setTotalHeight(chartLayout.getMeasuredHeight());
            }
        });
        // Sets the reference-line captions and starts the first load. Weight, body-fat rate,
        // obesity level, BMI, fat mass and subcutaneous fat get an upper and a lower caption. The
        // other eight get a single health-standard-line caption and a hidden bottomLine, which
        // matches loaders that parse only one _standard value.
        switch (str_title) {
            case "体重分析":
                topLine.setContent("体重上限");
                bottomLine.setContent("体重下限");
                get_weight(time,itemid);
                break;
            case "体脂率分析":
                topLine.setContent("您的健康体脂上限");
                bottomLine.setContent("您的健康体脂下限");
                get_body_fat(time,itemid);
                break;
            // The obesity-level screen reuses the body-fat captions, while get_fat_levels places
            // both lines from bmi_upper and bmi_lower.
            case "肥胖等级分析":
                topLine.setContent("您的健康体脂上限");
                bottomLine.setContent("您的健康体脂下限");
                get_fat_levels(time,itemid);
                break;
            case "BMI分析":
                topLine.setContent("您的健康BMI上限");
                bottomLine.setContent("您的健康BMI下限");
                get_bmi(time,itemid);
                break;
            case "脂肪量分析":
                topLine.setContent("您的健康脂肪量上限");
                bottomLine.setContent("您的健康脂肪量下限");
                get_fat(time,itemid);
                break;
            case "水分分析":
                topLine.setContent("健康标准线");
                // This is the only place bottomLine is hidden, and nothing in the class shows it
                // again. str_title is assigned only in getIntentValue, so every later load on this
                // screen stays a single-line metric.
                bottomLine.setVisibility(View.GONE);
                get_water(time,itemid);
                break;
            case "骨量分析":
                topLine.setContent("健康标准线");
                bottomLine.setVisibility(View.GONE);
                get_bone(time,itemid);
                break;
            case "肌肉率分析":
                topLine.setContent("健康标准线");
                bottomLine.setVisibility(View.GONE);
                get_muscle_rate(time,itemid);
                break;
            case "内脏脂肪分析":
                topLine.setContent("健康标准线");
                bottomLine.setVisibility(View.GONE);
                get_visceral_fat(time,itemid);
                break;
            case "基础代谢分析":
                topLine.setContent("健康标准线");
                bottomLine.setVisibility(View.GONE);
                get_metabolize(time,itemid);
                break;
            case "皮下脂肪分析":
                topLine.setContent("您的健康皮下脂肪上限");
                bottomLine.setContent("您的健康皮下脂肪下限");
                get_subcutaneous_fat(time,itemid);
                break;
            case "蛋白率分析":
                topLine.setContent("健康标准线");
                bottomLine.setVisibility(View.GONE);
                get_protein_rate(time,itemid);
                break;
            case "蛋白量分析":
                topLine.setContent("健康标准线");
                bottomLine.setVisibility(View.GONE);
                get_protein(time,itemid);
                break;
            case "肌肉量分析":
                topLine.setContent("健康标准线");
                bottomLine.setVisibility(View.GONE);
                get_muscle(time,itemid);
                break;
        }
    }


    /**
     * Loads the protein-amount analysis. Chip and button taps pass a date with an empty id, a node
     * tap passes an id with an empty date, and afterCreate passes whatever the intent held.
     * Nothing on screen changes unless the response status is "1". In that case the loader
     * rebuilds the headline, badge, chart range, curve, date strip and four text panels.
     */
    private void get_protein(String datetime, String itemId) {
        // The loading indicator started here is stopped in onFinished, whatever the outcome of the
        // request.
        MSSLoader.showLoading(context);
        // The token comes from preferences with "" as the fallback. The built params go into the
        // shared field so onFinished can log them.
        params = ConstantUtil.get_proteinParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取蛋白量分析", result.toString());
                // Any status other than "1" only shows the server's msg in a toast. The adapter,
                // curve and panels keep the previous load's content, because all clearing happens
                // inside case "1".
                switch (result.optString("status")) {
                    case "1":
                        // data and its "rcord" object must both be present. optJSONObject returns
                        // null for a missing key, and the next call made on that null would throw
                        // NullPointerException.
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        weightNumber.setText(record.optString("protein"));
                        // Protein amount is shown with an empty unit label.
                        weightUnit.setText("");
                        // Headline date is the record's addtime formatted by ActivityUtil,
                        // followed by the server's order. For example, order 3 appends 第3次测量 (3rd
                        // measurement).
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" +
                                data.optString("order") + "次测量");
                        // A missing "chart" array makes optJSONArray return null, and toString()
                        // on that null throws, so every success response must carry the array.
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);//数据源
                        // This metric has only an upper standard. optString returns "" for a
                        // missing key and Float.parseFloat throws NumberFormatException on "". The
                        // label uses float-to-string conversion, so "8" parses to 8.0f and shows
                        // as "8.0".
                        up = Float.parseFloat(record.optString("protein_standard"));
                        topLine.setValue(up + "");
                        topLine.setyValue(up);
                        itemStatus.setText(record.optString("protein_result"));
                        // Badge colour follows the server's result text. Any of 高, 重, 胖, 大 (high,
                        // heavy, fat, large) gives red; otherwise any of 低, 瘦, 小 (low, thin,
                        // small) gives blue; otherwise green. Red is tested first, so text holding
                        // both 高 and 低 is red. 偏低 is blue and 标准 is green.
                        if (itemStatus.getText().toString().contains("高") || itemStatus.getText().toString().contains("重")
                                || itemStatus.getText().toString().contains("胖") || itemStatus.getText().toString().contains("大")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.red_background, itemStatus);
                        } else if (itemStatus.getText().toString().contains("低") || itemStatus.getText().toString().contains("瘦") || itemStatus.getText().toString().contains("小")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.blue_background, itemStatus);
                        } else {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.green_background, itemStatus);
                        }
                        // Chips for this response replace list. The adapter's data is emptied on
                        // the next line and only refilled at the end, after the checked flags have
                        // been set.
                        list = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);//日期集合
                        adapter.getDatas().clear();
                        // A single pass turns each node's protein string into the number the curve
                        // plots and tracks the range. Example: "7.5", "8.2", "7.9" end with min
                        // 7.5 and max 8.2. Any non-numeric value makes Float.parseFloat throw and
                        // stops the whole update.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getProtein()));
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getProtein());
                            }
                            // max restarts from the first chart point, like min, and is then
                            // raised to the highest point of the current response.
                            if (i == 0 || max < Float.parseFloat(value.get(i).getProtein())) {
                                max = Float.parseFloat(value.get(i).getProtein());
                            }
                            if (min > Float.parseFloat(value.get(i).getProtein())) {
                                min = Float.parseFloat(value.get(i).getProtein());
                            }
                        }
                        // Keeps the standard line inside the range. With max 8.2 and up 8.0
                        // nothing changes; with up 9.0, max becomes 9.0.
                        if (up > max) {
                            max = up;
                        }
                        // No protein load assigns lower, so it is 0 here and any all-positive
                        // range drops to 0. In the example, min 7.5 becomes 0.
                        if (lower < min) {
                            min = lower;
                        }
                        // The 30 added to max is absolute headroom, not a proportion of the range.
                        // The same pair goes to both lines and the curve so they share one scale.
                        // Continuing the example, every call receives (39.0, 0.0).
                        topLine.setMaxMin(max + 30, min);
                        bottomLine.setMaxMin(max + 30, min);
                        linkedView.setReferValue(max + 30, min);
                        Logger.e("最新", max + "," + min);
                        // Each panel is a fixed heading followed by one server field. The guidance
                        // panel at the end joins remark and tips.
                        healthRange.setText(Html.fromHtml("<h6>健康蛋白量范围</h6></br>" + record.optString("range")));
                        weightChange.setText(Html.fromHtml("<h6>蛋白量变化</h6></br>" + record.optString("change")));
                        weightMeaning.setText(Html.fromHtml("<h6>蛋白量的意义</h6></br>" + record.optString("notes")));
                        dataAWeek.setText(Html.fromHtml("<h6>健康指导</h6></br>" + record.optString("remark") + "\n" + record.optString("tips")));
                        //查看右图历史数据进行时间追溯，其它指导语句更新
                        if (!ActivityUtil.isSpace(itemId)) {//与右图一致
                            // When an itemId was given, the selected chip is found by comparing
                            // each chip's addtimes with the record's addtime after
                            // timeStampTpDate. Every matching chip is checked, and pos ends at the
                            // last match. With no match, pos keeps whatever the previous load or
                            // tap left.
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    pos = j;
                                    list.get(j).setChecked(true);
                                }
                            }
                        }
                        // When a date was given, the chip at pos is checked if pos is in range; an
                        // empty list or a pos past the end checks nothing. Curve nodes are then
                        // selected where both the date and the exact protein string equal the
                        // record's. The comparison is literal, so "8.0" and "8" do not match.
                        if (!ActivityUtil.isSpace(datetime)) {//与测量时间一致
                            if (!list.isEmpty() && pos < list.size()) {
                                list.get(pos).setChecked(true);
                            }
                            for (int i = 0; i < value.size(); i++) {
                                if (datetime.equals(ActivityUtil.timeStampTpDate(value.get(i).getAddtime()))
                                        && record.optString("protein").equals(value.get(i).getProtein())) {
                                    linkedView.setCheckedNode(i);
                                }
                            }
                        }
                        // The indexes passed to setCheckedNode above are positions in value, which
                        // becomes the node data here.
                        linkedView.setNodeData(value);
                        // Refills the adapter's existing list rather than swapping in the new one.
                        // After this, list and adapter.getDatas() hold the same entries.
                        adapter.getDatas().addAll(list);
                        // Redraws the strip from the refilled adapter data.
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // Errors are only logged. The previous content stays on screen, and onFinished still
            // stops the indicator.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            // Nothing to undo on cancel, since the views are only changed inside onSuccess.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Pairs with showLoading at the top of the method.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString() + "");
            }
        });
    }

    /**
     * Loads the muscle-mass analysis. It follows the same path as get_protein, reading the muscle,
     * muscle_standard and muscle_result fields, with an empty unit label and a single reference
     * line.
     */
    private void get_muscle(String datetime, String itemId) {
        // Every call shows the indicator, including repeated taps, and its own onFinished stops
        // it.
        MSSLoader.showLoading(context);
        // Overwrites the shared params field even while an earlier request is still running.
        params = ConstantUtil.get_muscleParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取肌肉量分析", result.toString());
                // Only status "1" touches the views; any other status shows the server's msg and
                // leaves the last successful load on screen.
                switch (result.optString("status")) {
                    case "1":
                        // The record object sits under the key "rcord"; both it and data must be
                        // present or the following calls throw NullPointerException.
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        // The headline shows the muscle string exactly as the server sent it; no
                        // parsing or rounding is applied.
                        weightNumber.setText(record.optString("muscle"));
                        weightUnit.setText("");
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" +
                                data.optString("order") + "次测量");
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);//数据源
                        // The single standard positions topLine. A missing muscle_standard yields
                        // "" and Float.parseFloat throws before any chart or chip update happens.
                        up = Float.parseFloat(record.optString("muscle_standard"));
                        topLine.setValue(up + "");
                        topLine.setyValue(up);
                        itemStatus.setText(record.optString("muscle_result"));
                        // Badge rule: red for 高, 重, 胖 or 大, blue for 低, 瘦 or 小, green otherwise,
                        // with red winning when both kinds appear.
                        if (itemStatus.getText().toString().contains("高") || itemStatus.getText().toString().contains("重")
                                || itemStatus.getText().toString().contains("胖") || itemStatus.getText().toString().contains("大")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.red_background, itemStatus);
                        } else if (itemStatus.getText().toString().contains("低") || itemStatus.getText().toString().contains("瘦") || itemStatus.getText().toString().contains("小")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.blue_background, itemStatus);
                        } else {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.green_background, itemStatus);
                        }
                        list = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);//日期集合
                        // Emptying the adapter's data here leaves the strip empty until the addAll
                        // at the end, if a later parse throws.
                        adapter.getDatas().clear();
                        // Example trace: muscle values "38.1", "39.4", "38.7" give min 38.1 and
                        // max 39.4. Each node's number is set from the same string.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getMuscle()));
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getMuscle());
                            }
                            if (i == 0 || max < Float.parseFloat(value.get(i).getMuscle())) {
                                max = Float.parseFloat(value.get(i).getMuscle());
                            }
                            if (min > Float.parseFloat(value.get(i).getMuscle())) {
                                min = Float.parseFloat(value.get(i).getMuscle());
                            }
                        }
                        // With up 40.0, max rises from 39.4 to 40.0 so the standard line fits on
                        // the chart.
                        if (up > max) {
                            max = up;
                        }
                        // lower stays 0 on this screen, so min becomes 0 and the axis runs from 0
                        // to 70.0 in the example.
                        if (lower < min) {
                            min = lower;
                        }
                        // Both lines and the curve get the identical (max + 30, min) pair, keeping
                        // their scales aligned.
                        topLine.setMaxMin(max + 30, min);
                        bottomLine.setMaxMin(max + 30, min);
                        linkedView.setReferValue(max + 30, min);
                        Logger.e("最新", max + "," + min);
                        // Panel headings are fixed Chinese text; only the trailing part comes from
                        // the record.
                        healthRange.setText(Html.fromHtml("<h6>健康肌肉量范围</h6></br>" + record.optString("range")));
                        weightChange.setText(Html.fromHtml("<h6>肌肉量变化</h6></br>" + record.optString("change")));
                        weightMeaning.setText(Html.fromHtml("<h6>肌肉量的意义</h6></br>" + record.optString("notes")));
                        dataAWeek.setText(Html.fromHtml("<h6>健康指导</h6></br>" + record.optString("remark") + "\n" + record.optString("tips")));
                        //查看右图历史数据进行时间追溯，其它指导语句更新
                        if (!ActivityUtil.isSpace(itemId)) {//与右图一致
                            // With an itemId, chips whose addtimes equal the record's date are
                            // checked and pos moves to the last one.
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    pos = j;
                                    list.get(j).setChecked(true);
                                }
                            }
                        }
                        // With a date, the chip at pos is checked and any node whose date and
                        // muscle string both match the record's is selected.
                        if (!ActivityUtil.isSpace(datetime)) {//与测量时间一致
                            if (!list.isEmpty() && pos < list.size()) {
                                list.get(pos).setChecked(true);
                            }
                            for (int i = 0; i < value.size(); i++) {
                                if (datetime.equals(ActivityUtil.timeStampTpDate(value.get(i).getAddtime()))
                                        && record.optString("muscle").equals(value.get(i).getMuscle())) {
                                    linkedView.setCheckedNode(i);
                                }
                            }
                        }
                        // The curve gets the nodes whose numbers were set in the loop above.
                        linkedView.setNodeData(value);
                        // Refills the adapter from this load's chips, which now carry the checked
                        // flags.
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        break;
                    // The toast text is the server's msg field.
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // The screen keeps its previous content on error; only a log line is written.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Stops the indicator and logs the shared params.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString() + "");
            }
        });
    }

    /**
     * Loads the visceral-fat analysis: visceral_fat, visceral_fat_standard and visceral_fat_result
     * feed the headline, the single line and the badge. No unit is shown.
     */
    private void get_visceral_fat(String datetime, String itemId) {
        // The indicator shown here is paired with stopLoading in onFinished.
        MSSLoader.showLoading(context);
        // Token plus the date or id select which record the server returns.
        params = ConstantUtil.get_visceral_fatParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取内脏脂肪分析", result.toString());
                // Non-"1" statuses only toast the server's msg.
                switch (result.optString("status")) {
                    case "1":
                        // Both data and its "rcord" object are required by the code that follows.
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        // The headline is the raw visceral_fat string from the record.
                        weightNumber.setText(record.optString("visceral_fat"));
                        weightUnit.setText("");
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" +
                                data.optString("order") + "次测量");
                        // The chart array is parsed into NodeBean objects; each carries a
                        // visceral_fat string that is converted in the loop below.
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);//数据源
                        // One standard only. For example, "9" becomes up 9.0 and the caption
                        // "9.0".
                        up = Float.parseFloat(record.optString("visceral_fat_standard"));
                        topLine.setValue(up + "");
                        topLine.setyValue(up);
                        itemStatus.setText(record.optString("visceral_fat_result"));
                        // Same colour rule as the other result-text loaders; the first matching
                        // group wins.
                        if (itemStatus.getText().toString().contains("高") || itemStatus.getText().toString().contains("重")
                                || itemStatus.getText().toString().contains("胖") || itemStatus.getText().toString().contains("大")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.red_background, itemStatus);
                        } else if (itemStatus.getText().toString().contains("低") || itemStatus.getText().toString().contains("瘦") || itemStatus.getText().toString().contains("小")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.blue_background, itemStatus);
                        } else {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.green_background, itemStatus);
                        }
                        // Parsed dates replace list; their checked flags are set further down.
                        list = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);//日期集合
                        adapter.getDatas().clear();
                        // Example: values "9", "10", "8" leave min 8.0 and max 10.0.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getVisceral_fat()));
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getVisceral_fat());
                            }
                            if (i == 0 || max < Float.parseFloat(value.get(i).getVisceral_fat())) {
                                max = Float.parseFloat(value.get(i).getVisceral_fat());
                            }
                            if (min > Float.parseFloat(value.get(i).getVisceral_fat())) {
                                min = Float.parseFloat(value.get(i).getVisceral_fat());
                            }
                        }
                        // With up 9.0 below max 10.0, max stays at 10.0.
                        if (up > max) {
                            max = up;
                        }
                        // lower is 0 on this screen, so min goes from 8.0 to 0.0.
                        if (lower < min) {
                            min = lower;
                        }
                        // The axis becomes 0.0 to 40.0: max 10.0 plus the fixed 30.
                        topLine.setMaxMin(max + 30, min);
                        bottomLine.setMaxMin(max + 30, min);
                        linkedView.setReferValue(max + 30, min);
                        Logger.e("最新", max + "," + min);
                        // Fills the range, change, meaning and guidance panels from the record's
                        // range, change, notes, remark and tips.
                        healthRange.setText(Html.fromHtml("<h6>健康内脏脂肪范围</h6></br>" + record.optString("range")));
                        weightChange.setText(Html.fromHtml("<h6>内脏脂肪变化</h6></br>" + record.optString("change")));
                        weightMeaning.setText(Html.fromHtml("<h6>内脏脂肪的意义</h6></br>" + record.optString("notes")));
                        dataAWeek.setText(Html.fromHtml("<h6>健康指导</h6></br>" + record.optString("remark") + "\n" + record.optString("tips")));
                        //查看右图历史数据进行时间追溯，其它指导语句更新
                        if (!ActivityUtil.isSpace(itemId)) {//与右图一致
                            // Checks chips whose date equals the record's date and moves pos to
                            // the last match; without a match pos is unchanged.
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    pos = j;
                                    list.get(j).setChecked(true);
                                }
                            }
                        }
                        // With a date, the chip at pos is checked when in range, and nodes are
                        // selected by date plus an exact string match on visceral_fat.
                        if (!ActivityUtil.isSpace(datetime)) {//与测量时间一致
                            if (!list.isEmpty() && pos < list.size()) {
                                list.get(pos).setChecked(true);
                            }
                            for (int i = 0; i < value.size(); i++) {
                                if (datetime.equals(ActivityUtil.timeStampTpDate(value.get(i).getAddtime()))
                                        && record.optString("visceral_fat").equals(value.get(i).getVisceral_fat())) {
                                    linkedView.setCheckedNode(i);
                                }
                            }
                        }
                        // Node data is set after the selection calls above.
                        linkedView.setNodeData(value);
                        // The adapter is refilled with the chips parsed for this response.
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        break;
                    // Failure responses leave every view as it was.
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // Only logs; the message is concatenated with "" so a null message logs as "null".
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Stops the indicator started at the top of the method.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString() + "");
            }
        });
    }

    /**
     * Loads the protein-rate analysis. It differs from get_protein only in its field names and in
     * showing "%" after both the headline and the standard line's caption.
     */
    private void get_protein_rate(String datetime, String itemId) {
        // Shows the indicator; onFinished hides it.
        MSSLoader.showLoading(context);
        // The request targets the protein-rate endpoint parameters built by ConstantUtil.
        params = ConstantUtil.get_protein_rateParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取蛋白率分析", result.toString());
                // Status "1" is the only success case.
                switch (result.optString("status")) {
                    case "1":
                        // The record lives under "rcord" inside data.
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        weightNumber.setText(record.optString("protein_rate"));
                        // Percentage metric, so the unit label is "%".
                        weightUnit.setText("%");
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" +
                                data.optString("order") + "次测量");
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);//数据源
                        // The caption appends "%" to the float's text, so a standard of "16" reads
                        // "16.0%".
                        up = Float.parseFloat(record.optString("protein_rate_standard"));
                        topLine.setValue(up + "%");
                        topLine.setyValue(up);
                        itemStatus.setText(record.optString("protein_rate_result"));
                        // Red, blue or green depending on which characters appear in
                        // protein_rate_result, checked in that order.
                        if (itemStatus.getText().toString().contains("高") || itemStatus.getText().toString().contains("重")
                                || itemStatus.getText().toString().contains("胖") || itemStatus.getText().toString().contains("大")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.red_background, itemStatus);
                        } else if (itemStatus.getText().toString().contains("低") || itemStatus.getText().toString().contains("瘦") || itemStatus.getText().toString().contains("小")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.blue_background, itemStatus);
                        } else {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.green_background, itemStatus);
                        }
                        // Chips for the new response.
                        list = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);//日期集合
                        adapter.getDatas().clear();
                        // Example: "15.8", "16.3" give min 15.8 and max 16.3.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getProtein_rate()));
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getProtein_rate());
                            }
                            if (i == 0 || max < Float.parseFloat(value.get(i).getProtein_rate())) {
                                max = Float.parseFloat(value.get(i).getProtein_rate());
                            }
                            if (min > Float.parseFloat(value.get(i).getProtein_rate())) {
                                min = Float.parseFloat(value.get(i).getProtein_rate());
                            }
                        }
                        // With up 16.0, max stays 16.3.
                        if (up > max) {
                            max = up;
                        }
                        // lower is 0 here, so min becomes 0.0.
                        if (lower < min) {
                            min = lower;
                        }
                        // The axis runs from 0.0 to 46.3, so the curve occupies roughly the upper
                        // third of the chart.
                        topLine.setMaxMin(max + 30, min);
                        bottomLine.setMaxMin(max + 30, min);
                        linkedView.setReferValue(max + 30, min);
                        Logger.e("最新", max + "," + min);
                        // Panel texts come from the record's range, change, notes, remark and
                        // tips.
                        healthRange.setText(Html.fromHtml("<h6>健康蛋白率范围</h6></br>" + record.optString("range")));
                        weightChange.setText(Html.fromHtml("<h6>蛋白率变化</h6></br>" + record.optString("change")));
                        weightMeaning.setText(Html.fromHtml("<h6>蛋白率的意义</h6></br>" + record.optString("notes")));
                        dataAWeek.setText(Html.fromHtml("<h6>健康指导</h6></br>" + record.optString("remark") + "\n" + record.optString("tips")));
                        //查看右图历史数据进行时间追溯，其它指导语句更新
                        if (!ActivityUtil.isSpace(itemId)) {//与右图一致
                            // Locates the chip for an itemId load by comparing dates, and moves
                            // pos to it.
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    pos = j;
                                    list.get(j).setChecked(true);
                                }
                            }
                        }
                        // For a date load, checks the chip at pos and selects nodes matching both
                        // the date and the protein_rate string.
                        if (!ActivityUtil.isSpace(datetime)) {//与测量时间一致
                            if (!list.isEmpty() && pos < list.size()) {
                                list.get(pos).setChecked(true);
                            }
                            for (int i = 0; i < value.size(); i++) {
                                if (datetime.equals(ActivityUtil.timeStampTpDate(value.get(i).getAddtime()))
                                        && record.optString("protein_rate").equals(value.get(i).getProtein_rate())) {
                                    linkedView.setCheckedNode(i);
                                }
                            }
                        }
                        // The curve receives the freshly numbered nodes.
                        linkedView.setNodeData(value);
                        // The adapter's list is refilled from list.
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        break;
                    // The server's msg is shown as a short toast.
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // Logged only.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Hides the indicator.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString() + "");
            }
        });
    }

    /**
     * Loads the basal-metabolism analysis: metabolize, metabolize_standard and metabolize_result,
     * with "kcal" as the unit on the headline and on the standard caption.
     */
    private void get_metabolize(String datetime, String itemId) {
        // Indicator on; onFinished turns it off.
        MSSLoader.showLoading(context);
        // Builds the request from the stored token and the date or id.
        params = ConstantUtil.get_metabolizeParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取基础代谢分析", result.toString());
                // Only status "1" updates the screen.
                switch (result.optString("status")) {
                    case "1":
                        // data and "rcord" must exist for the code below.
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        weightNumber.setText(record.optString("metabolize"));
                        // The unit label is fixed to "kcal".
                        weightUnit.setText("kcal");
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" +
                                data.optString("order") + "次测量");
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);//数据源
                        // The caption reads e.g. "1500.0kcal" for a standard of "1500".
                        up = Float.parseFloat(record.optString("metabolize_standard"));
                        topLine.setValue(up + "kcal");
                        topLine.setyValue(up);
                        itemStatus.setText(record.optString("metabolize_result"));
                        // The badge colour comes from the characters in metabolize_result.
                        if (itemStatus.getText().toString().contains("高") || itemStatus.getText().toString().contains("重")
                                || itemStatus.getText().toString().contains("胖") || itemStatus.getText().toString().contains("大")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.red_background, itemStatus);
                        } else if (itemStatus.getText().toString().contains("低") || itemStatus.getText().toString().contains("瘦") || itemStatus.getText().toString().contains("小")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.blue_background, itemStatus);
                        } else {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.green_background, itemStatus);
                        }
                        // The date chips are parsed before the adapter is emptied.
                        list = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);//日期集合
                        adapter.getDatas().clear();
                        // Example: "1480", "1512", "1495" give min 1480.0 and max 1512.0.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getMetabolize()));
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getMetabolize());
                            }
                            if (i == 0 || max < Float.parseFloat(value.get(i).getMetabolize())) {
                                max = Float.parseFloat(value.get(i).getMetabolize());
                            }
                            if (min > Float.parseFloat(value.get(i).getMetabolize())) {
                                min = Float.parseFloat(value.get(i).getMetabolize());
                            }
                        }
                        // With up 1500.0, max stays 1512.0.
                        if (up > max) {
                            max = up;
                        }
                        // lower is 0 here, so min drops to 0.0 and the axis covers 0 to 1542.0.
                        if (lower < min) {
                            min = lower;
                        }
                        // The 30 of headroom is small beside values in the thousands, so the
                        // highest point sits close to the top.
                        topLine.setMaxMin(max + 30, min);
                        bottomLine.setMaxMin(max + 30, min);
                        linkedView.setReferValue(max + 30, min);
                        Logger.e("最新", max + "," + min);
                        // Panel headings are fixed; the bodies come from the record.
                        healthRange.setText(Html.fromHtml("<h6>健康基础代谢率范围</h6></br>" + record.optString("range")));
                        weightChange.setText(Html.fromHtml("<h6>基础代谢率变化</h6></br>" + record.optString("change")));
                        weightMeaning.setText(Html.fromHtml("<h6>基础代谢率的意义</h6></br>" + record.optString("notes")));
                        dataAWeek.setText(Html.fromHtml("<h6>健康指导</h6></br>" + record.optString("remark") + "\n" + record.optString("tips")));
                        //查看右图历史数据进行时间追溯，其它指导语句更新
                        if (!ActivityUtil.isSpace(itemId)) {//与右图一致
                            // With an itemId, pos follows the chip whose date matches the record.
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    pos = j;
                                    list.get(j).setChecked(true);
                                }
                            }
                        }
                        // With a date, the chip at pos and the nodes matching both the date and
                        // the metabolize string are selected.
                        if (!ActivityUtil.isSpace(datetime)) {//与测量时间一致
                            if (!list.isEmpty() && pos < list.size()) {
                                list.get(pos).setChecked(true);
                            }
                            for (int i = 0; i < value.size(); i++) {
                                if (datetime.equals(ActivityUtil.timeStampTpDate(value.get(i).getAddtime()))
                                        && record.optString("metabolize").equals(value.get(i).getMetabolize())) {
                                    linkedView.setCheckedNode(i);
                                }
                            }
                        }
                        // Hands the nodes to the curve.
                        linkedView.setNodeData(value);
                        // Refills the strip's data.
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        break;
                    // Shows msg for any status other than "1".
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // Logged only; the view state is untouched.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Indicator off and params logged.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString() + "");
            }
        });
    }

    /**
     * Loads the subcutaneous-fat analysis. It is a two-line metric: subcutaneous_fat_upper and
     * subcutaneous_fat_lower place both lines, and the headline and captions use "%".
     */
    private void get_subcutaneous_fat(String datetime, String itemId) {
        // Indicator shown until onFinished.
        MSSLoader.showLoading(context);
        // Request built from the token and the date or id.
        params = ConstantUtil.get_subcutaneous_fatParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取皮下脂肪分析", result.toString());
                // Non-"1" responses only toast.
                switch (result.optString("status")) {
                    case "1":
                        // The "rcord" object is required.
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        weightNumber.setText(record.optString("subcutaneous_fat"));
                        // Percentage metric.
                        weightUnit.setText("%");
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" +
                                data.optString("order") + "次测量");
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);//数据源
                        // Both bounds must parse. A missing upper or lower makes Float.parseFloat
                        // throw, and the chart is then left as it was.
                        up = Float.parseFloat(record.optString("subcutaneous_fat_upper"));
                        lower = Float.parseFloat(record.optString("subcutaneous_fat_lower"));
                        // Captions such as "20.0%" and "12.0%" come from float-to-string
                        // conversion plus "%".
                        topLine.setValue(up + "%");
                        bottomLine.setValue(lower + "%");
                        topLine.setyValue(up);
                        bottomLine.setyValue(lower);
                        itemStatus.setText(record.optString("subcutaneous_fat_result"));
                        // The badge follows the characters in subcutaneous_fat_result, using the
                        // shared red, blue, green rule.
                        if (itemStatus.getText().toString().contains("高") || itemStatus.getText().toString().contains("重")
                                || itemStatus.getText().toString().contains("胖") || itemStatus.getText().toString().contains("大")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.red_background, itemStatus);
                        } else if (itemStatus.getText().toString().contains("低") || itemStatus.getText().toString().contains("瘦") || itemStatus.getText().toString().contains("小")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.blue_background, itemStatus);
                        } else {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.green_background, itemStatus);
                        }
                        // New chips.
                        list = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);//日期集合
                        adapter.getDatas().clear();
                        // Example: "18.2", "19.0", "17.6" give min 17.6 and max 19.0.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getSubcutaneous_fat()));
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getSubcutaneous_fat());
                            }
                            if (i == 0 || max < Float.parseFloat(value.get(i).getSubcutaneous_fat())) {
                                max = Float.parseFloat(value.get(i).getSubcutaneous_fat());
                            }
                            if (min > Float.parseFloat(value.get(i).getSubcutaneous_fat())) {
                                min = Float.parseFloat(value.get(i).getSubcutaneous_fat());
                            }
                        }
                        // With up 20.0, max rises to 20.0.
                        if (up > max) {
                            max = up;
                        }
                        // Here lower is a real bound. With lower 12.0, min drops from 17.6 to
                        // 12.0, so both lines and the curve fit.
                        if (lower < min) {
                            min = lower;
                        }
                        // The axis becomes 12.0 to 50.0.
                        topLine.setMaxMin(max + 30, min);
                        bottomLine.setMaxMin(max + 30, min);
                        linkedView.setReferValue(max + 30, min);
                        Logger.e("最新", max + "," + min);
                        // Panels are filled from range, change, notes, remark and tips.
                        healthRange.setText(Html.fromHtml("<h6>健康皮下脂肪范围</h6></br>" + record.optString("range")));
                        weightChange.setText(Html.fromHtml("<h6>皮下脂肪变化</h6></br>" + record.optString("change")));
                        weightMeaning.setText(Html.fromHtml("<h6>皮下脂肪的意义</h6></br>" + record.optString("notes")));
                        dataAWeek.setText(Html.fromHtml("<h6>健康指导</h6></br>" + record.optString("remark") + "\n" + record.optString("tips")));
                        //查看右图历史数据进行时间追溯，其它指导语句更新
                        if (!ActivityUtil.isSpace(itemId)) {//与右图一致
                            // For an itemId load, the matching chip is checked and pos set to it.
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    pos = j;
                                    list.get(j).setChecked(true);
                                }
                            }
                        }
                        // For a date load, the chip at pos is checked, and nodes are selected by
                        // date plus an exact subcutaneous_fat string.
                        if (!ActivityUtil.isSpace(datetime)) {//与测量时间一致
                            if (!list.isEmpty() && pos < list.size()) {
                                list.get(pos).setChecked(true);
                            }
                            for (int i = 0; i < value.size(); i++) {
                                if (datetime.equals(ActivityUtil.timeStampTpDate(value.get(i).getAddtime()))
                                        && record.optString("subcutaneous_fat").equals(value.get(i).getSubcutaneous_fat())) {
                                    linkedView.setCheckedNode(i);
                                }
                            }
                        }
                        // Selection is set before the data; both refer to indexes in value.
                        linkedView.setNodeData(value);
                        // Refills the adapter.
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        break;
                    // Toast with the server's message.
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // Logged only.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Stops the indicator.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString() + "");
            }
        });
    }

    /**
     * Loads the fat-mass analysis. It also stores the server's weight and height unit choices in
     * preferences before labelling the values with ActivityUtil.getWeightUnit.
     */
    private void get_fat(String datetime, String itemId) {
        // Indicator on.
        MSSLoader.showLoading(context);
        // Request for the fat endpoint.
        params = ConstantUtil.get_fatParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取脂肪量分析", result.toString());
                // Only status "1" updates views and preferences.
                switch (result.optString("status")) {
                    case "1":
                        // data and "rcord" are both needed.
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        weightNumber.setText(record.optString("fat"));
                        // WEIGHT_UNIT becomes "1" only when weight_unit_str is exactly 斤 (jin);
                        // any other or missing value stores "0". The preference is written before
                        // getWeightUnit is called for the labels below.
                        if (data.optString("weight_unit_str").equals("斤")) {
                            PreUtil.putString(ProjectDetailActivity.this, Constant.WEIGHT_UNIT, "1");
                        } else {
                            PreUtil.putString(ProjectDetailActivity.this, Constant.WEIGHT_UNIT, "0");
                        }
                        // HEIGHT_UNIT becomes "1" only for 英寸 (inch), otherwise "0". This loader
                        // does not use it itself.
                        if (data.optString("size_unit_str").equals("英寸")) {
                            PreUtil.putString(ProjectDetailActivity.this, Constant.HEIGHT_UNIT, "1");
                        } else {
                            PreUtil.putString(ProjectDetailActivity.this, Constant.HEIGHT_UNIT, "0");
                        }
                        // Headline unit from the stored preference.
                        weightUnit.setText(ActivityUtil.getWeightUnit(ProjectDetailActivity.this));
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" +
                                data.optString("order") + "次测量");
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);//数据源
                        // Two bounds, each shown with the weight unit appended to the float's
                        // text.
                        up = Float.parseFloat(record.optString("fat_upper"));
                        lower = Float.parseFloat(record.optString("fat_lower"));
                        topLine.setValue(up + ActivityUtil.getWeightUnit(ProjectDetailActivity.this));
                        bottomLine.setValue(lower + ActivityUtil.getWeightUnit(ProjectDetailActivity.this));
                        topLine.setyValue(up);
                        bottomLine.setyValue(lower);
                        itemStatus.setText(record.optString("fat_result"));
                        // Badge colour follows fat_result.
                        if (itemStatus.getText().toString().contains("高") || itemStatus.getText().toString().contains("重")
                                || itemStatus.getText().toString().contains("胖") || itemStatus.getText().toString().contains("大")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.red_background, itemStatus);
                        } else if (itemStatus.getText().toString().contains("低") || itemStatus.getText().toString().contains("瘦") || itemStatus.getText().toString().contains("小")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.blue_background, itemStatus);
                        } else {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.green_background, itemStatus);
                        }
                        // New chips for the strip.
                        list = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);//日期集合
                        adapter.getDatas().clear();
                        // Example: "14.0", "15.5" give min 14.0 and max 15.5.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getFat()));
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getFat());
                            }
                            if (i == 0 || max < Float.parseFloat(value.get(i).getFat())) {
                                max = Float.parseFloat(value.get(i).getFat());
                            }
                            if (min > Float.parseFloat(value.get(i).getFat())) {
                                min = Float.parseFloat(value.get(i).getFat());
                            }
                        }
                        // With up 16.0, max becomes 16.0.
                        if (up > max) {
                            max = up;
                        }
                        // With lower 10.0, min becomes 10.0.
                        if (lower < min) {
                            min = lower;
                        }
                        // The axis becomes 10.0 to 46.0.
                        topLine.setMaxMin(max + 30, min);
                        bottomLine.setMaxMin(max + 30, min);
                        linkedView.setReferValue(max + 30, min);
                        Logger.e("最新", max + "," + min);
                        // Panel texts come from the record.
                        healthRange.setText(Html.fromHtml("<h6>健康脂肪量范围</h6></br>" + record.optString("range")));
                        weightChange.setText(Html.fromHtml("<h6>脂肪量变化</h6></br>" + record.optString("change")));
                        weightMeaning.setText(Html.fromHtml("<h6>脂肪量的意义</h6></br>" + record.optString("notes")));
                        dataAWeek.setText(Html.fromHtml("<h6>健康指导</h6></br>" + record.optString("remark") + "\n" + record.optString("tips")));
                        //查看右图历史数据进行时间追溯，其它指导语句更新
                        if (!ActivityUtil.isSpace(itemId)) {//与右图一致
                            // Locates the chip for an itemId load, by date.
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    pos = j;
                                    list.get(j).setChecked(true);
                                }
                            }
                        }
                        // Date load: checks the chip at pos and selects nodes whose date and fat
                        // string match the record's.
                        if (!ActivityUtil.isSpace(datetime)) {//与测量时间一致
                            if (!list.isEmpty() && pos < list.size()) {
                                list.get(pos).setChecked(true);
                            }
                            for (int i = 0; i < value.size(); i++) {
                                if (datetime.equals(ActivityUtil.timeStampTpDate(value.get(i).getAddtime()))
                                        && record.optString("fat").equals(value.get(i).getFat())) {
                                    linkedView.setCheckedNode(i);
                                }
                            }
                        }
                        // Curve data set after numbering.
                        linkedView.setNodeData(value);
                        // Adapter refill.
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        break;
                    // Toast on failure status.
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // Logged only.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Indicator off.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString() + "");
            }
        });
    }

    /**
     * Loads the bone-mass analysis. Like get_fat it stores the unit preferences first, then shows
     * a single bone_standard line labelled with the weight unit.
     */
    private void get_bone(String datetime, String itemId) {
        // Indicator on.
        MSSLoader.showLoading(context);
        // Request for the bone endpoint.
        params = ConstantUtil.get_boneParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取骨量分析", result.toString());
                // Status gate.
                switch (result.optString("status")) {
                    case "1":
                        // The record lives under "rcord".
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        weightNumber.setText(record.optString("bone"));
                        // Same unit mapping as get_fat: "1" for 斤, otherwise "0".
                        if (data.optString("weight_unit_str").equals("斤")) {
                            PreUtil.putString(ProjectDetailActivity.this, Constant.WEIGHT_UNIT, "1");
                        } else {
                            PreUtil.putString(ProjectDetailActivity.this, Constant.WEIGHT_UNIT, "0");
                        }
                        // "1" for 英寸, otherwise "0".
                        if (data.optString("size_unit_str").equals("英寸")) {
                            PreUtil.putString(ProjectDetailActivity.this, Constant.HEIGHT_UNIT, "1");
                        } else {
                            PreUtil.putString(ProjectDetailActivity.this, Constant.HEIGHT_UNIT, "0");
                        }
                        // Headline unit read back from the preference just written.
                        weightUnit.setText(ActivityUtil.getWeightUnit(ProjectDetailActivity.this));
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" +
                                data.optString("order") + "次测量");
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);//数据源
                        // One standard. A value of "2.5" becomes up 2.5 and a caption of "2.5"
                        // followed by the weight unit.
                        up = Float.parseFloat(record.optString("bone_standard"));
                        topLine.setValue(up + ActivityUtil.getWeightUnit(ProjectDetailActivity.this));
                        topLine.setyValue(up);
                        itemStatus.setText(record.optString("bone_result"));
                        // Badge colour follows bone_result.
                        if (itemStatus.getText().toString().contains("高") || itemStatus.getText().toString().contains("重")
                                || itemStatus.getText().toString().contains("胖") || itemStatus.getText().toString().contains("大")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.red_background, itemStatus);
                        } else if (itemStatus.getText().toString().contains("低") || itemStatus.getText().toString().contains("瘦") || itemStatus.getText().toString().contains("小")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.blue_background, itemStatus);
                        } else {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.green_background, itemStatus);
                        }
                        // New chips.
                        list = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);//日期集合
                        adapter.getDatas().clear();
                        // Example: "2.4", "2.6" give min 2.4 and max 2.6.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getBone()));
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getBone());
                            }
                            if (i == 0 || max < Float.parseFloat(value.get(i).getBone())) {
                                max = Float.parseFloat(value.get(i).getBone());
                            }
                            if (min > Float.parseFloat(value.get(i).getBone())) {
                                min = Float.parseFloat(value.get(i).getBone());
                            }
                        }
                        // With up 2.5, max stays 2.6.
                        if (up > max) {
                            max = up;
                        }
                        // lower is 0 on this screen, so min becomes 0.0.
                        if (lower < min) {
                            min = lower;
                        }
                        // The axis becomes 0.0 to 32.6, so values near 2.5 sit low on the chart.
                        topLine.setMaxMin(max + 30, min);
                        bottomLine.setMaxMin(max + 30, min);
                        linkedView.setReferValue(max + 30, min);
                        Logger.e("最新", max + "," + min);
                        // Panels from the record.
                        healthRange.setText(Html.fromHtml("<h6>健康骨量范围</h6></br>" + record.optString("range")));
                        weightChange.setText(Html.fromHtml("<h6>骨量变化</h6></br>" + record.optString("change")));
                        weightMeaning.setText(Html.fromHtml("<h6>骨量的意义</h6></br>" + record.optString("notes")));
                        dataAWeek.setText(Html.fromHtml("<h6>健康指导</h6></br>" + record.optString("remark") + "\n" + record.optString("tips")));
                        //查看右图历史数据进行时间追溯，其它指导语句更新
                        if (!ActivityUtil.isSpace(itemId)) {//与右图一致
                            // For an itemId load, pos follows the chip whose date matches.
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    pos = j;
                                    list.get(j).setChecked(true);
                                }
                            }
                        }
                        // For a date load, nodes are matched on date and on the exact bone string.
                        if (!ActivityUtil.isSpace(datetime)) {//与测量时间一致
                            if (!list.isEmpty() && pos < list.size()) {
                                list.get(pos).setChecked(true);
                            }
                            for (int i = 0; i < value.size(); i++) {
                                if (datetime.equals(ActivityUtil.timeStampTpDate(value.get(i).getAddtime()))
                                        && record.optString("bone").equals(value.get(i).getBone())) {
                                    linkedView.setCheckedNode(i);
                                }
                            }
                        }
                        // Curve data.
                        linkedView.setNodeData(value);
                        // Adapter refill.
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        break;
                    // Toast on failure status.
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // Logged only.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Indicator off.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString() + "");
            }
        });
    }

    /**
     * Loads the body-water analysis: water, water_standard and water_result, shown as a percentage
     * with one line.
     */
    private void get_water(String datetime, String itemId) {
        // Indicator on.
        MSSLoader.showLoading(context);
        // Request for the water endpoint.
        params = ConstantUtil.get_waterParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取水分分析", result.toString());
                // Status gate.
                switch (result.optString("status")) {
                    case "1":
                        // data and "rcord" required.
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        weightNumber.setText(record.optString("water"));
                        // Percentage unit.
                        weightUnit.setText("%");
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" +
                                data.optString("order") + "次测量");
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);//数据源
                        // Caption such as "55.0%".
                        up = Float.parseFloat(record.optString("water_standard"));
                        topLine.setValue(up + "%");
                        topLine.setyValue(up);
                        itemStatus.setText(record.optString("water_result"));
                        // Badge colour follows water_result.
                        if (itemStatus.getText().toString().contains("高") || itemStatus.getText().toString().contains("重")
                                || itemStatus.getText().toString().contains("胖") || itemStatus.getText().toString().contains("大")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.red_background, itemStatus);
                        } else if (itemStatus.getText().toString().contains("低") || itemStatus.getText().toString().contains("瘦") || itemStatus.getText().toString().contains("小")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.blue_background, itemStatus);
                        } else {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.green_background, itemStatus);
                        }
                        // New chips.
                        list = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);//日期集合
                        adapter.getDatas().clear();
                        // Example: "52.1", "54.3" give min 52.1 and max 54.3.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getWater()));
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getWater());
                            }
                            if (i == 0 || max < Float.parseFloat(value.get(i).getWater())) {
                                max = Float.parseFloat(value.get(i).getWater());
                            }
                            if (min > Float.parseFloat(value.get(i).getWater())) {
                                min = Float.parseFloat(value.get(i).getWater());
                            }
                        }
                        // With up 55.0, max rises to 55.0.
                        if (up > max) {
                            max = up;
                        }
                        // lower is 0 on this screen, so min becomes 0.0.
                        if (lower < min) {
                            min = lower;
                        }
                        // The axis becomes 0.0 to 85.0.
                        topLine.setMaxMin(max + 30, min);
                        bottomLine.setMaxMin(max + 30, min);
                        linkedView.setReferValue(max + 30, min);
                        Logger.e("最新", max + "," + min);
                        // Panels from the record.
                        healthRange.setText(Html.fromHtml("<h6>健康水分率范围</h6></br>" + record.optString("range")));
                        weightChange.setText(Html.fromHtml("<h6>水分率变化</h6></br>" + record.optString("change")));
                        weightMeaning.setText(Html.fromHtml("<h6>水分率的意义</h6></br>" + record.optString("notes")));
                        dataAWeek.setText(Html.fromHtml("<h6>健康指导</h6></br>" + record.optString("remark") + "\n" + record.optString("tips")));
                        //查看右图历史数据进行时间追溯，其它指导语句更新

                        if (!ActivityUtil.isSpace(itemId)) {//与右图一致
                            // For an itemId load, the chip matching the record's date is checked.
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    pos = j;
                                    list.get(j).setChecked(true);
                                }
                            }
                        }
                        // For a date load, chip and node selection follow the date and the water
                        // string.
                        if (!ActivityUtil.isSpace(datetime)) {//与测量时间一致
                            if (!list.isEmpty() && pos < list.size()) {
                                list.get(pos).setChecked(true);
                            }
                            for (int i = 0; i < value.size(); i++) {
                                if (datetime.equals(ActivityUtil.timeStampTpDate(value.get(i).getAddtime()))
                                        && record.optString("water").equals(value.get(i).getWater())) {
                                    linkedView.setCheckedNode(i);
                                }
                            }
                        }
                        // Curve data.
                        linkedView.setNodeData(value);
                        // Adapter refill.
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        break;
                    // Toast on failure status.
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // Logged only.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Indicator off.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString() + "");
            }
        });
    }

    /**
     * Loads the muscle-rate analysis: muscle_rate, muscle_rate_standard and muscle_rate_result,
     * shown as a percentage with one line.
     */
    private void get_muscle_rate(String datetime, String itemId) {
        // Indicator on.
        MSSLoader.showLoading(context);
        // Request for the muscle-rate endpoint.
        params = ConstantUtil.get_muscle_rateParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取肌肉率分析", result.toString());
                // Status gate.
                switch (result.optString("status")) {
                    case "1":
                        // data and "rcord" required.
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        weightNumber.setText(record.optString("muscle_rate"));
                        // Percentage unit.
                        weightUnit.setText("%");
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" +
                                data.optString("order") + "次测量");
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);//数据源
                        // Caption such as "40.0%".
                        up = Float.parseFloat(record.optString("muscle_rate_standard"));
                        topLine.setValue(up + "%");
                        topLine.setyValue(up);
                        itemStatus.setText(record.optString("muscle_rate_result"));
                        // Badge colour follows muscle_rate_result.
                        if (itemStatus.getText().toString().contains("高") || itemStatus.getText().toString().contains("重")
                                || itemStatus.getText().toString().contains("胖") || itemStatus.getText().toString().contains("大")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.red_background, itemStatus);
                        } else if (itemStatus.getText().toString().contains("低") || itemStatus.getText().toString().contains("瘦") || itemStatus.getText().toString().contains("小")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.blue_background, itemStatus);
                        } else {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.green_background, itemStatus);
                        }
                        // New chips.
                        list = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);//日期集合
                        adapter.getDatas().clear();
                        // Example: "41.0", "42.2" give min 41.0 and max 42.2.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getMuscle_rate()));
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getMuscle_rate());
                            }
                            if (i == 0 || max < Float.parseFloat(value.get(i).getMuscle_rate())) {
                                max = Float.parseFloat(value.get(i).getMuscle_rate());
                            }
                            if (min > Float.parseFloat(value.get(i).getMuscle_rate())) {
                                min = Float.parseFloat(value.get(i).getMuscle_rate());
                            }
                        }
                        // With up 40.0, max stays 42.2.
                        if (up > max) {
                            max = up;
                        }
                        // lower is 0 on this screen, so min becomes 0.0.
                        if (lower < min) {
                            min = lower;
                        }
                        // The axis becomes 0.0 to 72.2.
                        topLine.setMaxMin(max + 30, min);
                        bottomLine.setMaxMin(max + 30, min);
                        linkedView.setReferValue(max + 30, min);
                        Logger.e("最新", max + "," + min);
                        // Panels from the record.
                        healthRange.setText(Html.fromHtml("<h6>健康肌肉率范围</h6></br>" + record.optString("range")));
                        weightChange.setText(Html.fromHtml("<h6>肌肉率变化</h6></br>" + record.optString("change")));
                        weightMeaning.setText(Html.fromHtml("<h6>肌肉率的意义</h6></br>" + record.optString("notes")));
                        dataAWeek.setText(Html.fromHtml("<h6>健康指导</h6></br>" + record.optString("remark") + "\n" + record.optString("tips")));
                        //查看右图历史数据进行时间追溯，其它指导语句更新

                        if (!ActivityUtil.isSpace(itemId)) {//与右图一致
                            // For an itemId load, pos moves to the chip with the record's date.
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    pos = j;
                                    list.get(j).setChecked(true);
                                }
                            }
                        }
                        // For a date load, nodes are matched on date and on the muscle_rate
                        // string.
                        if (!ActivityUtil.isSpace(datetime)) {//与测量时间一致
                            if (!list.isEmpty() && pos < list.size()) {
                                list.get(pos).setChecked(true);
                            }
                            for (int i = 0; i < value.size(); i++) {
                                if (datetime.equals(ActivityUtil.timeStampTpDate(value.get(i).getAddtime()))
                                        && record.optString("muscle_rate").equals(value.get(i).getMuscle_rate())) {
                                    linkedView.setCheckedNode(i);
                                }
                            }
                        }
                        // Curve data.
                        linkedView.setNodeData(value);
                        // Adapter refill.
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        break;
                    // Toast on failure status.
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // Logged only.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Indicator off.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString() + "");
            }
        });
    }

    /**
     * Loads the obesity-level analysis. The headline shows fat_levels, while the curve, both lines
     * and node matching use the record's and nodes' bmi fields. The status badge and the range and
     * change panels are hidden.
     */
    private void get_fat_levels(String datetime, String itemId) {
        // Indicator on.
        MSSLoader.showLoading(context);
        // Request for the fat-levels endpoint.
        params = ConstantUtil.get_fat_levelsParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取肥胖等级分析", result.toString());
                // Status gate.
                switch (result.optString("status")) {
                    case "1":
                        // data and "rcord" required.
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        weightNumber.setText(record.optString("fat_levels"));
                        // No unit for this metric.
                        weightUnit.setText("");
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" +
                                data.optString("order") + "次测量");
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);//数据源
                        // The bounds come from bmi_upper and bmi_lower, so the lines sit at BMI
                        // values, e.g. 24.0 and 18.5.
                        up = Float.parseFloat(record.optString("bmi_upper"));
                        lower = Float.parseFloat(record.optString("bmi_lower"));
                        topLine.setValue(up + "");
                        bottomLine.setValue(lower + "");
                        topLine.setyValue(up);
                        bottomLine.setyValue(lower);
                        // The badge is hidden instead of coloured, and nothing in this class makes
                        // it visible again.
                        itemStatus.setVisibility(View.GONE);
                        // New chips.
                        list = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);//日期集合
                        adapter.getDatas().clear();
                        // Each node's number is parsed from its bmi string. Example: "22.0",
                        // "23.1" give min 22.0 and max 23.1.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getBmi()));
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getBmi());
                            }
                            if (i == 0 || max < Float.parseFloat(value.get(i).getBmi())) {
                                max = Float.parseFloat(value.get(i).getBmi());
                            }
                            if (min > Float.parseFloat(value.get(i).getBmi())) {
                                min = Float.parseFloat(value.get(i).getBmi());
                            }
                        }
                        // With up 24.0, max becomes 24.0.
                        if (up > max) {
                            max = up;
                        }
                        // With lower 18.5, min becomes 18.5.
                        if (lower < min) {
                            min = lower;
                        }
                        // The axis becomes 18.5 to 54.0.
                        topLine.setMaxMin(max + 30, min);
                        bottomLine.setMaxMin(max + 30, min);
                        linkedView.setReferValue(max + 30, min);
                        Logger.e("最新", max + "," + min);
                        // Only the meaning and guidance panels are filled; the other two are
                        // hidden on the following lines.
                        weightMeaning.setText(Html.fromHtml("<h6>肥胖等级的意义</h6></br>" + record.optString("notes")));
                        healthRange.setVisibility(View.GONE);
                        weightChange.setVisibility(View.GONE);
                        dataAWeek.setText(Html.fromHtml("<h6>健康指导</h6></br>" + record.optString("remark") + "\n" + record.optString("tips")));
                        //查看右图历史数据进行时间追溯，其它指导语句更新

                        if (!ActivityUtil.isSpace(itemId)) {//与右图一致
                            // For an itemId load, the chip matching the record's date is checked.
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    pos = j;
                                    list.get(j).setChecked(true);
                                }
                            }
                        }
                        // For a date load, nodes are matched on date and on the record's bmi
                        // string, not on fat_levels.
                        if (!ActivityUtil.isSpace(datetime)) {//与测量时间一致
                            if (!list.isEmpty() && pos < list.size()) {
                                list.get(pos).setChecked(true);
                            }
                            for (int i = 0; i < value.size(); i++) {
                                if (datetime.equals(ActivityUtil.timeStampTpDate(value.get(i).getAddtime()))
                                        && record.optString("bmi").equals(value.get(i).getBmi())) {
                                    linkedView.setCheckedNode(i);
                                }
                            }
                        }
                        // Curve data.
                        linkedView.setNodeData(value);
                        // Adapter refill.
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        break;
                    // Toast on failure status.
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // Logged only.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Indicator off.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString() + "");
            }
        });
    }

    /**
     * Loads the body-fat-rate analysis with upper and lower bounds, shown as percentages.
     */
    private void get_body_fat(String datetime, String itemId) {
        // Indicator on.
        MSSLoader.showLoading(context);
        // Request for the body-fat endpoint.
        params = ConstantUtil.get_body_fatParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取体脂率分析", result.toString());
                // Status gate.
                switch (result.optString("status")) {
                    case "1":
                        // data and "rcord" required.
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        weightNumber.setText(record.optString("body_fat"));
                        // Percentage unit.
                        weightUnit.setText("%");
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" +
                                data.optString("order") + "次测量");
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);//数据源
                        // Both bounds must parse; captions read like "25.0%" and "10.0%".
                        up = Float.parseFloat(record.optString("body_fat_upper"));
                        lower = Float.parseFloat(record.optString("body_fat_lower"));
                        topLine.setValue(up + "%");
                        bottomLine.setValue(lower + "%");
                        topLine.setyValue(up);
                        bottomLine.setyValue(lower);
                        itemStatus.setText(record.optString("body_fat_result"));
                        // Badge colour follows body_fat_result.
                        if (itemStatus.getText().toString().contains("高") || itemStatus.getText().toString().contains("重")
                                || itemStatus.getText().toString().contains("胖") || itemStatus.getText().toString().contains("大")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.red_background, itemStatus);
                        } else if (itemStatus.getText().toString().contains("低") || itemStatus.getText().toString().contains("瘦") || itemStatus.getText().toString().contains("小")) {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.blue_background, itemStatus);
                        } else {
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.green_background, itemStatus);
                        }
                        // New chips.
                        list = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);//日期集合
                        adapter.getDatas().clear();
                        // Example: "21.5", "22.8" give min 21.5 and max 22.8.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getBody_fat()));
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getBody_fat());
                            }
                            if (i == 0 || max < Float.parseFloat(value.get(i).getBody_fat())) {
                                max = Float.parseFloat(value.get(i).getBody_fat());
                            }
                            if (min > Float.parseFloat(value.get(i).getBody_fat())) {
                                min = Float.parseFloat(value.get(i).getBody_fat());
                            }
                        }
                        // With up 25.0, max becomes 25.0.
                        if (up > max) {
                            max = up;
                        }
                        // With lower 10.0, min becomes 10.0.
                        if (lower < min) {
                            min = lower;
                        }
                        // The axis becomes 10.0 to 55.0.
                        topLine.setMaxMin(max + 30, min);
                        bottomLine.setMaxMin(max + 30, min);
                        linkedView.setReferValue(max + 30, min);
                        Logger.e("最新", max + "," + min);
                        // Panels from the record.
                        weightChange.setText(Html.fromHtml("<h6>体脂率变化</h6></br>" + record.optString("change")));
                        weightMeaning.setText(Html.fromHtml("<h6>体脂率的意义</h6></br>" + record.optString("notes")));
                        healthRange.setText(Html.fromHtml("<h6>健康体脂率范围</h6></br>" + record.optString("range")));
                        dataAWeek.setText(Html.fromHtml("<h6>健康指导</h6></br>" + record.optString("remark") + "\n" + record.optString("tips")));
                        //查看右图历史数据进行时间追溯，其它指导语句更新
                        if (!ActivityUtil.isSpace(itemId)) {//与右图一致
                            // Checks each chip whose date matches and sets pos; the order of these
                            // two statements does not affect the result.
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    list.get(j).setChecked(true);
                                    pos = j;
                                }
                            }
                        }
                        // For a date load, nodes are matched on date and on the body_fat string.
                        if (!ActivityUtil.isSpace(datetime)) {//与测量时间一致
                            if (!list.isEmpty() && pos < list.size()) {
                                list.get(pos).setChecked(true);
                            }
                            for (int i = 0; i < value.size(); i++) {
                                if (datetime.equals(ActivityUtil.timeStampTpDate(value.get(i).getAddtime()))
                                        && record.optString("body_fat").equals(value.get(i).getBody_fat())) {
                                    linkedView.setCheckedNode(i);
                                }
                            }
                        }
                        // Curve data.
                        linkedView.setNodeData(value);
                        // Adapter refill.
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        break;
                    // Toast on failure status.
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // Logged only.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Indicator off.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString() + "");
            }
        });
    }

    /**
     * Loads the BMI analysis. Unlike the result-text loaders, it derives the badge by comparing
     * the record's bmi with the two bounds.
     */
    private void get_bmi(String datetime, String itemId) {
        // Indicator on.
        MSSLoader.showLoading(context);
        // Request for the BMI endpoint.
        params = ConstantUtil.get_bmiParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取体重分析", result.toString());
                // Status gate.
                switch (result.optString("status")) {
                    case "1":
                        // data and "rcord" required.
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        weightNumber.setText(record.optString("bmi"));
                        // BMI has no unit.
                        weightUnit.setText("");
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" +
                                data.optString("order") + "次测量");
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);//数据源
                        // Bounds for both lines; captions read like "24.0" and "18.5".
                        up = Float.parseFloat(record.optString("bmi_upper"));
                        lower = Float.parseFloat(record.optString("bmi_lower"));
                        topLine.setValue(up + "");
                        bottomLine.setValue(lower + "");
                        topLine.setyValue(up);
                        bottomLine.setyValue(lower);
                        // Comparisons are strict: a BMI of 24.0 with up 24.0 is 正常 (normal), and
                        // 24.1 is 高 (high, red). Below lower gives 低 (low, blue). A missing bmi
                        // field throws in parseFloat here.
                        if (Float.parseFloat(record.optString("bmi")) > up) {
                            itemStatus.setText("高");
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.red_background, itemStatus);
                        } else if (Float.parseFloat(record.optString("bmi")) < lower) {
                            itemStatus.setText("低");
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.blue_background, itemStatus);
                        } else {
                            itemStatus.setText("正常");
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.green_background, itemStatus);
                        }
                        // New chips.
                        list = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);//日期集合
                        adapter.getDatas().clear();
                        // Example: "23.0", "24.1" give min 23.0 and max 24.1.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getBmi()));
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getBmi());
                            }
                            if (i == 0 || max < Float.parseFloat(value.get(i).getBmi())) {
                                max = Float.parseFloat(value.get(i).getBmi());
                            }
                            if (min > Float.parseFloat(value.get(i).getBmi())) {
                                min = Float.parseFloat(value.get(i).getBmi());
                            }
                        }
                        // With up 24.0, max stays 24.1.
                        if (up > max) {
                            max = up;
                        }
                        // With lower 18.5, min becomes 18.5.
                        if (lower < min) {
                            min = lower;
                        }
                        // The axis becomes 18.5 to 54.1.
                        topLine.setMaxMin(max + 30, min);
                        bottomLine.setMaxMin(max + 30, min);
                        linkedView.setReferValue(max + 30, min);
                        Logger.e("最新", max + "," + min);
                        // Panels from the record.
                        weightChange.setText(Html.fromHtml("<h6>BMI变化</h6></br>" + record.optString("change")));
                        weightMeaning.setText(Html.fromHtml("<h6>BMI的意义</h6></br>" + record.optString("notes")));
                        healthRange.setText(Html.fromHtml("<h6>健康BMI范围</h6></br>" + record.optString("range")));
                        dataAWeek.setText(Html.fromHtml("<h6>健康指导</h6></br>" + record.optString("remark") + "\n" + record.optString("tips")));
                        //查看右图历史数据进行时间追溯，其它指导语句更新
                        if (!ActivityUtil.isSpace(itemId)) {//与右图一致
                            // For an itemId load, pos follows the chip with the record's date.
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    list.get(j).setChecked(true);
                                    pos = j;
                                }
                            }
                        }
                        // For a date load, nodes are matched on date and on the bmi string.
                        if (!ActivityUtil.isSpace(datetime)) {//与测量时间一致
                            if (!list.isEmpty() && pos < list.size()) {
                                list.get(pos).setChecked(true);
                            }
                            for (int i = 0; i < value.size(); i++) {
                                if (datetime.equals(ActivityUtil.timeStampTpDate(value.get(i).getAddtime()))
                                        && record.optString("bmi").equals(value.get(i).getBmi())) {
                                    linkedView.setCheckedNode(i);
                                }
                            }
                        }
                        // Curve data.
                        linkedView.setNodeData(value);
                        // Adapter refill.
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        break;
                    // Toast on failure status.
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // Logged only.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Indicator off.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString() + "");
            }
        });
    }

    /**
     * Loads the weight analysis. It stores the unit preferences like get_fat, then derives the
     * badge by comparing weight with the two bounds, as get_bmi does.
     */
    private void get_weight(String datetime, String itemId) {
        // Indicator on.
        MSSLoader.showLoading(context);
        // Request for the weight endpoint.
        params = ConstantUtil.get_weightParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取体重分析", result.toString());
                // Status gate.
                switch (result.optString("status")) {
                    case "1":
                        // data and "rcord" required.
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        weightNumber.setText(record.optString("weight"));
                        // "1" for 斤, otherwise "0", written before the unit label is read back.
                        if (data.optString("weight_unit_str").equals("斤")) {
                            PreUtil.putString(ProjectDetailActivity.this, Constant.WEIGHT_UNIT, "1");
                        } else {
                            PreUtil.putString(ProjectDetailActivity.this, Constant.WEIGHT_UNIT, "0");
                        }
                        // "1" for 英寸, otherwise "0".
                        if (data.optString("size_unit_str").equals("英寸")) {
                            PreUtil.putString(ProjectDetailActivity.this, Constant.HEIGHT_UNIT, "1");
                        } else {
                            PreUtil.putString(ProjectDetailActivity.this, Constant.HEIGHT_UNIT, "0");
                        }
                        // Headline unit from the stored preference.
                        weightUnit.setText(ActivityUtil.getWeightUnit(ProjectDetailActivity.this));
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" +
                                data.optString("order") + "次测量");
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);//数据源
                        // Both bounds are labelled with the weight unit.
                        up = Float.parseFloat(record.optString("weight_upper"));
                        lower = Float.parseFloat(record.optString("weight_lower"));
                        topLine.setValue(up + ActivityUtil.getWeightUnit(ProjectDetailActivity.this));
                        bottomLine.setValue(lower + ActivityUtil.getWeightUnit(ProjectDetailActivity.this));
                        topLine.setyValue(up);
                        bottomLine.setyValue(lower);
                        // Strictly above up is 超重 (overweight, red), strictly below lower is 偏低
                        // (low, blue), and anything else, including the bounds themselves, is 正常.
                        // Example: 70.0 with bounds 50.0 and 70.0 is normal.
                        if (Float.parseFloat(record.optString("weight")) > up) {
                            itemStatus.setText("超重");
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.red_background, itemStatus);
                        } else if (Float.parseFloat(record.optString("weight")) < lower) {
                            itemStatus.setText("偏低");
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.blue_background, itemStatus);
                        } else {
                            itemStatus.setText("正常");
                            ColorAndImageUtil.changeTextViewBackGround(ProjectDetailActivity.this, R.drawable.green_background, itemStatus);
                        }
                        // New chips.
                        list = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);//日期集合
                        adapter.getDatas().clear();
                        // Example: "68.0", "69.5", "67.2" give min 67.2 and max 69.5.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getWeight()));
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getWeight());
                            }
                            if (i == 0 || max < Float.parseFloat(value.get(i).getWeight())) {
                                max = Float.parseFloat(value.get(i).getWeight());
                            }
                            if (min > Float.parseFloat(value.get(i).getWeight())) {
                                min = Float.parseFloat(value.get(i).getWeight());
                            }
                        }
                        // With up 70.0, max becomes 70.0.
                        if (up > max) {
                            max = up;
                        }
                        // With lower 50.0, min becomes 50.0.
                        if (lower < min) {
                            min = lower;
                        }
                        // The axis becomes 50.0 to 100.0.
                        topLine.setMaxMin(max + 30, min);
                        bottomLine.setMaxMin(max + 30, min);
                        linkedView.setReferValue(max + 30, min);
                        Logger.e("最新", max + "," + min);
                        // Panels from the record.
                        weightChange.setText(Html.fromHtml("<h6>体重变化</h6></br>" + record.optString("change")));
                        weightMeaning.setText(Html.fromHtml("<h6>体重的意义</h6></br>" + record.optString("notes")));
                        healthRange.setText(Html.fromHtml("<h6>健康体重范围</h6></br>" + record.optString("range")));
                        dataAWeek.setText(Html.fromHtml("<h6>健康指导</h6></br>" + record.optString("remark") + "\n" + record.optString("tips")));
                        //查看右图历史数据进行时间追溯，其它指导语句更新
                        if (!ActivityUtil.isSpace(itemId)) {//与右图一致
                            // For an itemId load, the chip matching the record's date is checked
                            // and pos set.
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    list.get(j).setChecked(true);
                                    pos = j;
                                }
                            }
                        }
                        // For a date load, nodes are matched on date and on the weight string.
                        if (!ActivityUtil.isSpace(datetime)) {//与测量时间一致
                            if (!list.isEmpty() && pos < list.size()) {
                                list.get(pos).setChecked(true);
                            }
                            for (int i = 0; i < value.size(); i++) {
                                if (datetime.equals(ActivityUtil.timeStampTpDate(value.get(i).getAddtime()))
                                        && record.optString("weight").equals(value.get(i).getWeight())) {
                                    linkedView.setCheckedNode(i);
                                }
                            }
                        }
                        // Curve data.
                        linkedView.setNodeData(value);
                        // Adapter refill.
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        break;
                    // Toast on failure status.
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // Logged only.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Indicator off.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString() + "");
            }
        });
    }


    /**
     * Handles the back button and the two date-stepping buttons. Both steppers reload by the
     * chip's date with an empty id, so the loaders check the chip at the new pos instead of
     * searching by itemid.
     */
    @OnClick({R.id.back, R.id.next_btn, R.id.previous_btn})
    public void onViewClicked(View view) {
        // Back hands closing over to AppManager.
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.next_btn:
                // At index 0 the strip's end has been reached, and a toast (没有更多数据了, no more data)
                // replaces the load. Example: with pos 2, a tap moves pos to 1 and loads chip 1's
                // date.
                if (pos != 0) {
                    pos--;
                    // pos is changed before the request is sent. The cast relies on the loaders
                    // only ever adding DateTime entries to the adapter's data.
                    DateTime time = (DateTime) adapter.getDatas().get(pos);
                    // Same title-to-loader mapping as afterCreate, but with an empty itemId.
                    switch (str_title) {
                        case "体重分析":
                            get_weight(time.getAddtimes(), "");
                            break;
                        case "体脂率分析":
                            get_body_fat(time.getAddtimes(), "");
                            break;
                        case "肥胖等级分析":
                            get_fat_levels(time.getAddtimes(), "");
                            break;
                        case "BMI分析":
                            get_bmi(time.getAddtimes(), "");
                            break;
                        case "脂肪量分析":
                            get_fat(time.getAddtimes(), "");
                            break;
                        case "水分分析":
                            get_water(time.getAddtimes(), "");
                            break;
                        case "骨量分析":
                            get_bone(time.getAddtimes(), "");
                            break;
                        case "肌肉率分析":
                            get_muscle_rate(time.getAddtimes(), "");
                            break;
                        case "内脏脂肪分析":
                            get_visceral_fat(time.getAddtimes(), "");
                            break;
                        case "基础代谢分析":
                            get_metabolize(time.getAddtimes(), "");
                            break;
                        case "皮下脂肪分析":
                            get_subcutaneous_fat(time.getAddtimes(), "");
                            break;
                        case "蛋白率分析":
                            get_protein_rate(time.getAddtimes(), "");
                            break;
                        case "蛋白量分析":
                            get_protein(time.getAddtimes(), "");
                            break;
                        case "肌肉量分析":
                            get_muscle(time.getAddtimes(), "");
                            break;
                    }
                } else {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.previous_btn:
                // Moves one date chip toward the end of the date list and reloads that date. The
                // only bound checked is pos against the last index of the adapter's data, which
                // is refilled on every successful load. Passing an empty
                // itemId makes the loaders skip the itemid matching and mark the chip at pos
                // instead.
                if (pos < adapter.getDatas().size() - 1) {
                    pos++;
                    // The loaders only add DateTime entries to the adapter's data, so this cast
                    // holds.
                    DateTime time = (DateTime) adapter.getDatas().get(pos);
                    switch (str_title) {
                        case "体重分析":
                            get_weight(time.getAddtimes(), "");
                            break;
                        case "体脂率分析":
                            get_body_fat(time.getAddtimes(), "");
                            break;
                        case "肥胖等级分析":
                            get_fat_levels(time.getAddtimes(), "");
                            break;
                        case "BMI分析":
                            get_bmi(time.getAddtimes(), "");
                            break;
                        case "脂肪量分析":
                            get_fat(time.getAddtimes(), "");
                            break;
                        case "水分分析":
                            get_water(time.getAddtimes(), "");
                            break;
                        case "骨量分析":
                            get_bone(time.getAddtimes(), "");
                            break;
                        case "肌肉率分析":
                            get_muscle_rate(time.getAddtimes(), "");
                            break;
                        case "内脏脂肪分析":
                            get_visceral_fat(time.getAddtimes(), "");
                            break;
                        case "基础代谢分析":
                            get_metabolize(time.getAddtimes(), "");
                            break;
                        case "皮下脂肪分析":
                            get_subcutaneous_fat(time.getAddtimes(), "");
                            break;
                        case "蛋白率分析":
                            get_protein_rate(time.getAddtimes(), "");
                            break;
                        case "蛋白量分析":
                            get_protein(time.getAddtimes(), "");
                            break;
                        case "肌肉量分析":
                            get_muscle(time.getAddtimes(), "");
                            break;
                    }
                } else {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onClick(int position) {
        Logger.e("点击", linkedView.getCheckedNode() + "," + position);
        // position indexes the node list LinkedView holds from the last setNodeData. The node's
        // itemid drives the reload, and the empty date skips the loader's date branch, so pos is
        // recomputed from the chip whose date matches the returned record.
        String itemId = ((NodeBean) linkedView.getNodeData().get(position)).getItemid();
        // Same mapping from title to loader as the other switches; an unmatched title loads
        // nothing.
        switch (str_title) {
            case "体重分析":
                get_weight("", itemId);
                break;
            case "体脂率分析":
                get_body_fat("", itemId);
                break;
            case "肥胖等级分析":
                get_fat_levels("", itemId);
                break;
            case "BMI分析":
                get_bmi("", itemId);
                break;
            case "脂肪量分析":
                get_fat("", itemId);
                break;
            case "水分分析":
                get_water("", itemId);
                break;
            case "骨量分析":
                get_bone("", itemId);
                break;
            case "肌肉率分析":
                get_muscle_rate("", itemId);
                break;
            case "内脏脂肪分析":
                get_visceral_fat("", itemId);
                break;
            case "基础代谢分析":
                get_metabolize("", itemId);
                break;
            case "皮下脂肪分析":
                get_subcutaneous_fat("", itemId);
                break;
            case "蛋白率分析":
                get_protein_rate("", itemId);
                break;
            case "蛋白量分析":
                get_protein("", itemId);
                break;
            case "肌肉量分析":
                get_muscle("", itemId);
                break;
        }
    }

    @Override
    public void onClick(View view, int position) {

        // Only taps on a chip's date view are handled; taps on other view ids do nothing.
        switch (view.getId()) {
            case R.id.date:
                // pos is set before the request so that the loader's date branch checks this chip
                // once the response arrives.
                pos = position;
                // Reads the chip from the adapter's data, the same list the steppers index.
                DateTime time = (DateTime) adapter.getDatas().get(position);
                switch (str_title) {
                    case "体重分析":
                        get_weight(time.getAddtimes(), "");
                        break;
                    case "体脂率分析":
                        get_body_fat(time.getAddtimes(), "");
                        break;
                    case "肥胖等级分析":
                        get_fat_levels(time.getAddtimes(), "");
                        break;
                    case "BMI分析":
                        get_bmi(time.getAddtimes(), "");
                        break;
                    case "脂肪量分析":
                        get_fat(time.getAddtimes(), "");
                        break;
                    case "水分分析":
                        get_water(time.getAddtimes(), "");
                        break;
                    case "骨量分析":
                        get_bone(time.getAddtimes(), "");
                        break;
                    case "肌肉率分析":
                        get_muscle_rate(time.getAddtimes(), "");
                        break;
                    case "内脏脂肪分析":
                        get_visceral_fat(time.getAddtimes(), "");
                        break;
                    case "基础代谢分析":
                        get_metabolize(time.getAddtimes(), "");
                        break;
                    case "皮下脂肪分析":
                        get_subcutaneous_fat(time.getAddtimes(), "");
                        break;
                    case "蛋白率分析":
                        get_protein_rate(time.getAddtimes(), "");
                        break;
                    case "蛋白量分析":
                        get_protein(time.getAddtimes(), "");
                        break;
                    case "肌肉量分析":
                        get_muscle(time.getAddtimes(), "");
                        break;
                }
                break;
        }

    }
}
