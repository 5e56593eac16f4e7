/*
 * Shows one body-shape analysis record fetched from the server and lets the user step through the
 * record dates listed in a horizontal strip. The first load uses the item id and date from the
 * launching intent. Each later load comes from the previous or next button or a tapped date, sends
 * only a date, and moves pos before the request. A successful response fills the text fields, the
 * two body-fat lines, the date strip and the checked shape box, then records pos in shownPos. A
 * failed request puts pos back to shownPos.
 */
package elmevan.hyq.tyfy.widget.activity.measure;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.DateTime;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.widget.view.SpacesItemDecoration;
import elmevan.hyq.tyfy.widget.view.StandardLineView;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShapeActivity extends BaseActivity implements OnClickListener {
    /**
     * Adapter over DateTime rows for the date strip; pos and position index its getDatas list, not
     * the dateTimes field.
     */
    CommonsAdapter adapter;
    @BindView(R.id.weight_number)
    TextView weightNumber;
    @BindView(R.id.date)
    TextView date;
    /**
     * Request of the latest get_shape call, kept as a field so onFinished can log it; a newer call
     * replaces it.
     */
    RequestParams params;
    @BindView(R.id.type1)
    CheckedTextView type1;
    @BindView(R.id.type2)
    CheckedTextView type2;
    @BindView(R.id.type3)
    CheckedTextView type3;
    @BindView(R.id.type4)
    CheckedTextView type4;
    @BindView(R.id.type5)
    CheckedTextView type5;
    @BindView(R.id.type6)
    CheckedTextView type6;
    @BindView(R.id.type7)
    CheckedTextView type7;
    @BindView(R.id.type8)
    CheckedTextView type8;
    @BindView(R.id.type9)
    CheckedTextView type9;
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
    @BindView(R.id.top_line)
    StandardLineView topLine;
    @BindView(R.id.bottom_line)
    StandardLineView bottomLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.previous_btn)
    TextView previousBtn;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.weight_change)
    TextView weightChange;
    @BindView(R.id.health_range)
    TextView healthRange;
    @BindView(R.id.weight_meaning)
    TextView weightMeaning;
    LinearLayoutManager manager;
    List<DateTime> dateTimes;
    /**
     * Index into the adapter's rows of the date being requested. The buttons and taps change it
     * before the request is sent, and onSuccess checks that row.
     */
    int pos = 0;
    // Index of the row shown by the last successful load.
    int shownPos = 0;
    /**
     * Intent extras used only for the first load; every later load passes an empty item id.
     */
    String itemid = "";
    String time = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shape;
    }

    @Override
    protected void getIntentValue() {
        // Writes to the bound title view, so it relies on binding having run before this method is
        // called.
        title.setText("体型分析");
        itemid = getIntent().getStringExtra(Constant.ID);
        time = getIntent().getStringExtra(Constant.DATETIME);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The third argument reverses the layout, so row 0 sits at the right end in a
        // left-to-right layout and higher indexes extend leftwards.
        manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        recyclerView.setLayoutManager(manager);
        dateTimes = new ArrayList<>();
        adapter = new CommonsAdapter<>(this, dateTimes, this);
        recyclerView.addItemDecoration(new SpacesItemDecoration(5));
        recyclerView.setAdapter(adapter);
        // Initial load from the intent's date and item id; getStringExtra gives null for an extra
        // that was not supplied.
        get_shape(time, itemid);
    }

    /***
     * 获取体型
     */
    private void get_shape(String datetime, String itemId) {
        MSSLoader.showLoading(context);
        // Sends the stored token, or an empty string when none is saved.
        params = ConstantUtil.get_shapeParams(PreUtil.getString(context, Constant.TOKEN, ""), datetime, itemId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取体型", result.toString());
                // Only status "1" counts as success. Any other status shows the server's msg and
                // leaves the other views as they were, the shape boxes included.
                switch (result.optString("status")) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        JSONObject record = data.optJSONObject("rcord");
                        Logger.e("shijian", "" + record.optString("addtime"));
                        weightChange.setText(record.optString("remark"));
                        weightMeaning.setText(record.optString("notes"));
                        healthRange.setText(record.optString("tips"));
                        weightNumber.setText(record.optString("shape"));
                        // The date line joins the formatted addtime with data's order value inside
                        // the measurement-count text.
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")) + "   第" + data.optString("order") + "次测量");
                        topLine.setContent("体脂率偏高区");
                        bottomLine.setContent("体脂率偏低区");
                        topLine.setValue(record.optString("body_fat_upper") + "%");
                        bottomLine.setValue(record.optString("body_fat_lower") + "%");
                        // parseFloat throws NumberFormatException when a bound is missing, because
                        // optString then yields an empty string.
                        topLine.setyValue(Float.parseFloat(record.optString("body_fat_upper")));
                        bottomLine.setyValue(Float.parseFloat(record.optString("body_fat_lower")));
                        // The parsed list holds fresh DateTime objects, so checks set on earlier
                        // rows are gone and only the rows chosen below end up checked.
                        dateTimes = JSON.parseArray(data.optJSONArray("dates").toString(), DateTime.class);
                        adapter.getDatas().clear();
                        // First-load branch: the row whose date matches the record's addtime
                        // becomes pos. If several rows match, each is checked and pos ends on the
                        // last one. Example: rows dated A, B, C and a record from B give pos 1.
                        if (!ActivityUtil.isSpace(itemId)) {
                            for (int i = 0; i < dateTimes.size(); i++) {
                                if (dateTimes.get(i).getAddtimes().equals(ActivityUtil.timeStampTpDate(record.optString("addtime")))) {
                                    pos = i;
                                    dateTimes.get(i).setChecked(true);
                                }
                            }
                        }
                        // Date-driven loads keep the pos the caller set and check that row. The
                        // bounds test covers a list that came back shorter than pos, in which case
                        // no row is checked.
                        if (!ActivityUtil.isSpace(datetime)) {
                            if (!dateTimes.isEmpty() && pos < dateTimes.size()) {
                                dateTimes.get(pos).setChecked(true);
                            }
                        }
                        adapter.getDatas().addAll(dateTimes);
                        adapter.notifyDataSetChanged();
                        // The shown row changes only here, and onError falls back to this value.
                        shownPos = pos;
                        // Both lines receive the same range, with the upper bound passed first and
                        // the lower second.
                        topLine.setMaxMin(Float.parseFloat(record.optString("body_fat_upper")), Float.parseFloat(record.optString("body_fat_lower")));
                        bottomLine.setMaxMin(Float.parseFloat(record.optString("body_fat_upper")), Float.parseFloat(record.optString("body_fat_lower")));
                        // All nine shape boxes are cleared only here, so a failed load keeps the
                        // shown record's box. At most one is then checked, and a shape string that
                        // matches no case leaves all of them unchecked.
                        type1.setChecked(false);
                        type2.setChecked(false);
                        type3.setChecked(false);
                        type4.setChecked(false);
                        type5.setChecked(false);
                        type6.setChecked(false);
                        type7.setChecked(false);
                        type8.setChecked(false);
                        type9.setChecked(false);
                        switch (record.optString("shape")) {
                            case "标准型":
                                type5.setChecked(true);
                                break;
                            case "偏瘦":
                                type7.setChecked(true);

                                break;
                            case "缺乏肌肉型":
                                type4.setChecked(true);

                                break;
                            case "健美肌肉型":
                                type9.setChecked(true);

                                break;
                            case "隐形肥胖":
                                type1.setChecked(true);

                                break;
                            case "偏胖型":
                                type2.setChecked(true);

                                break;
                            case "结实型偏胖":
                                type3.setChecked(true);

                                break;
                            case "偏瘦肌肉型":
                                type8.setChecked(true);

                                break;
                            case "标准肌肉型":
                                type6.setChecked(true);

                                break;
                        }
                        break;

                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                // Undoes the pos move made by a button or tap. Example: shownPos is 2, previous
                // sets pos to 3, the request fails, and pos returns to 2, so the next step starts
                // from the row still on screen.
                pos = shownPos;
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * ShapeActivity_ViewBinding attaches listeners for these same three ids; the switch below
     * tells them apart by view id.
     */
    @OnClick({R.id.back, R.id.next_btn, R.id.previous_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.next_btn:
                // next moves toward row 0 and previous toward the last row, and each refuses at
                // its end. With 5 rows, next stops at pos 0 and previous at pos 4.
                if (pos == 0) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                }
                pos--;
                // An empty item id makes onSuccess keep this pos instead of searching the rows by
                // date.
                get_shape(((DateTime) adapter.getDatas().get(pos)).getAddtimes(), "");
                break;
            case R.id.previous_btn:
                if (pos >= adapter.getItemCount() - 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                }
                pos++;
                get_shape(((DateTime) adapter.getDatas().get(pos)).getAddtimes(), "");
                break;
        }
    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.date:
                pos = position;
                get_shape(((DateTime) adapter.getDatas().get(position)).getAddtimes(), "");
                break;
        }
    }
}
