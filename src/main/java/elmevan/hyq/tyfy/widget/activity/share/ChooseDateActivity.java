/*
 * Shows a month calendar and, for the chosen day, a list of share records, so the user can pick
 * two records to compare. initData posts the year and month to the server and files each returned
 * day's records in reportList under an unpadded "year-month-day" key. init then marks every cached
 * day on the calendar. Day selection rebuilds the list from reportList, and a month change fetches
 * only when that month has no cached key. Taps on a row's add label fill or empty two slots
 * (itemId1/data1, itemId2/data2), and the compare button needs both filled before it opens
 * ShareStyle2Activity.
 */
package elmevan.hyq.tyfy.widget.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.ShareData;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 选择日期以后再生成分享图片
 */
public class ChooseDateActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, OnClickListener, CalendarView.OnMonthChangeListener {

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
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_data1)
    TextView tvData1;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.tv_data2)
    TextView tvData2;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Fixed items are 1-based.
     */
    LinearLayoutManager manager;
    CommonsAdapter adapter;

    private int mYear;
    private int mMonth;

    /**
     * Cache of fetched records keyed "year-month-day" with no zero padding, e.g. month 3, day 7 of
     * year Y is "Y-3-7"; onCalendarSelect and onMonthChange build keys the same way, so all three
     * formats must stay identical.
     */
    HashMap<String , List<ShareData>> reportList;

    /**
     * Never cleared, so marks from earlier months stay on the calendar; keyed by
     * Calendar.toString(), so re-marking a date replaces its entry.
     */
    Map<String, Calendar> map = new HashMap<>();   //有数据的日期

    /**
     * An empty (or blank, per isSpace) id means the slot is free; the slot checks in onClick and
     * onViewClicked rely on this.
     */
    String itemId1 = "";
    String itemId2 = "";

    /**
     * The records handed to ShareStyle2Activity when comparing.
     */
    ShareData data1;
    ShareData data2;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_date;
    }

    /**
     * Initial state is the calendar's current month: title, mYear/mMonth and the first fetch all
     * use it.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        reportList = new HashMap<>();
        title.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new CommonsAdapter<ShareData>(this, new ArrayList(),this);
        recyclerView.setAdapter(adapter);

        mYear = calendarView.getCurYear();
        mMonth = calendarView.getCurMonth();

        initData(calendarView.getCurYear() + "", calendarView.getCurMonth() + "");
    }

    @Override
    protected void getIntentValue() {

    }

    /**
     * 获取服务器数据
     */
    protected void initData(final String year, final String month) {
        // Stopped in onFinished, which the callback reaches after success or error, so the loader
        // does not stay up on failure.
        MSSLoader.showLoading(this);
        final RequestParams params = ConstantUtil.get_data_bymonthParams(PreUtil.getString(this, Constant.TOKEN,""),year, month);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {

                Logger.e("分享结果", object.toString());
                // Only status "1" is handled; any other status leaves cache, list and calendar
                // marks unchanged.
                switch (object.optString("status")) {
                    case "1":
                        JSONObject user = object.optJSONObject("data").optJSONObject("user");

                        String nickname = user.optString("truename");  //名字
                        PreUtil.putString(ChooseDateActivity.this, Constant.NICKNAME, nickname);

                        // Drops the first two characters of nameIDcard before prefixing BASE_URL.
                        // A value shorter than two characters leaves BASE_URL alone.
                        String nameIDcard = user.optString("nameIDcard");
                        String avatar = Constant.BASE_URL + (nameIDcard.length() >= 2 ? nameIDcard.substring(2) : "");  //头像
                        PreUtil.putString(ChooseDateActivity.this, Constant.AVATAR, avatar);

                        String download = Constant.BASE_URL + user.optString("download_code"); //二维码
                        PreUtil.putString(ChooseDateActivity.this, Constant.DOWNLOAD, download);


                        // Keys of "list" are day numbers; parseInt turns e.g. "07" into 7 so the
                        // stored key matches the one built from Calendar.getDay(), and a
                        // non-numeric key would throw here.
                        JSONObject jsonObject = object.optJSONObject("data").optJSONObject("list");
                        Iterator<String> it = jsonObject.keys();

                        while (it.hasNext()) {
                            String key = it.next();
                            JSONArray value = jsonObject.optJSONArray(key);
                            List<ShareData> datalist = JSON.parseArray(value.toString(),ShareData.class);
                            // year and month come from int concatenation in the callers, so they
                            // are already unpadded.
                            reportList.put(year + "-" + month + "-" + Integer.parseInt(key), datalist);
                            Logger.e("key: ", key + "," + datalist.size());

                            // Only the entry for the calendar's selected date is
                            // shown immediately. Other days appear when selected.
                            Calendar selected = calendarView.getSelectedCalendar();
                            if (selected.getYear() == Integer.parseInt(year) && selected.getMonth() == Integer.parseInt(month)
                                    && selected.getDay() == Integer.parseInt(key)) {
                                adapter.getDatas().clear();
                                adapter.getDatas().addAll(datalist);
                                adapter.notifyDataSetChanged();
                            }

                        }
                        // Runs after the loop so the scheme map is pushed to the calendar once
                        // with all days of this response.
                        init();
                        break;
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", "" + throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.getUri());
            }
        });
    }

    /**
     * 在日历上标记有数据的日期
     */
    private void init() {

        // Rebuilds marks from the whole cache, not only the month just fetched.
        int year;
        int month;
        int day;

        for (String key : reportList.keySet()) {
            String[] parts = key.split("-");
            Logger.e("ss-key", key);
            year = Integer.parseInt(parts[0]);
            month = Integer.parseInt(parts[1]);
            day = Integer.parseInt(parts[2]);

            // Every cached day gets the same scheme color and an empty scheme text.
            map.put(getSchemeCalendar(year, month, day, 0xFF40db25, "").toString(), getSchemeCalendar(year, month, day, 0xFF40db25, ""));
        }
        Logger.e("map", map.size() + "");
        calendarView.setSchemeDate(map);
    }



    /**
     * 设置事件标记日期
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);

        return calendar;
    }

    /**
     * Only back and tv_compare have cases; clicks on tv_data1 and tv_data2 reach this method but
     * do nothing.
     */
    @OnClick({R.id.back, R.id.tv_data1, R.id.tv_compare, R.id.tv_data2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_compare:
                // Slot 1 is checked first, so with both slots empty the user is told about data 1.
                if(ActivityUtil.isSpace(itemId1)){
                    Toast.makeText(this, "请加入数据1",Toast.LENGTH_SHORT).show();
                    return;
                }else if(ActivityUtil.isSpace(itemId2)){
                    Toast.makeText(this, "请加入数据2",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both records go as extras, so ShareData must be Serializable or Parcelable for
                // putExtra to accept it.
                startActivity(new Intent(this, ShareStyle2Activity.class).putExtra("data1",data1).putExtra("data2", data2)
                                .putExtra("type", "0"));
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        Logger.e("sssssssss", "sssssssssssss");
    }

    /**
     * Only reads the cache; a day in a month that has not been fetched shows an empty list until
     * onMonthChange triggers initData.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        title.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        adapter.getDatas().clear();
        // Missing key leaves the list empty because it was cleared just before.
        if (reportList.containsKey(mYear + "-" + mMonth + "-" + calendar.getDay())) {
            adapter.getDatas().addAll(reportList.get(mYear + "-" + mMonth + "-" + calendar.getDay()));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Row callback from CommonsAdapter; position indexes the list currently shown, i.e. the
     * selected day's records.
     */
    @Override
    public void onClick(View view, int position) {
        ShareData data = (ShareData) adapter.getDatas().get(position);
        switch (view.getId()) {
            case R.id.tv_add:
                TextView tv = (TextView)view;
                Logger.e("ddd",tv.getText().toString());
                // The label text decides between adding and removing, so it must match the text
                // the adapter shows for a record not yet added.
                if(tv.getText().toString().equals("加入对比")){
                    // Adding is refused only when both slots are taken; otherwise slot 1 is filled
                    // first, then slot 2.
                    if(!(ActivityUtil.isSpace(itemId1) || ActivityUtil.isSpace(itemId2))){
                        Toast.makeText(this, "请先取消选中的数据再选择",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    data.setIsadd(true);
                    if(ActivityUtil.isSpace(itemId1)){
                        itemId1 = data.getItemid();
                        data1 = data;
                        tvData1.setText(ActivityUtil.timeStampTpDate(data.getAddtime()));
                        tvData1.setTextColor(getResources().getColor(R.color.white));
                        tvData1.setBackgroundResource(R.drawable.green_background);
                    }else if(ActivityUtil.isSpace(itemId2)){
                        itemId2 = data.getItemid();
                        data2 = data;
                        tvData2.setText(ActivityUtil.timeStampTpDate(data.getAddtime()));
                        tvData2.setTextColor(getResources().getColor(R.color.white));
                        tvData2.setBackgroundResource(R.drawable.green_background);
                    }
                }else {
                    // Removal frees whichever slot holds this record's item id; if neither
                    // matches, only the record's flag is reset.
                    if(data.getItemid().equals(itemId1)){
                        tvData1.setText("请加入数据1");
                        tvData1.setTextColor(getResources().getColor(R.color.gray_7f));
                        tvData1.setBackgroundResource(R.drawable.gray_frame_tran);
                        itemId1 = "";
                    }else if(data.getItemid().equals(itemId2)){
                        tvData2.setText("请加入数据2");
                        tvData2.setTextColor(getResources().getColor(R.color.gray_7f));
                        tvData2.setBackgroundResource(R.drawable.gray_frame_tran);
                        itemId2 = "";
                    }
                    data.setIsadd(false);
                }
                // Redraws rows so each label follows the record's isadd flag.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Clears the list right away because the previously selected day may belong to the old month.
     */
    @Override
    public void onMonthChange(int year, int month) {
        adapter.getDatas().clear();
        adapter.notifyDataSetChanged();
        boolean flag = false;
        for (String k : reportList.keySet()) {
            // 带上末尾的"-"，避免1月误匹配10、11、12月的数据
            if (k.startsWith(year + "-" + month + "-")) {
                flag = true;
            }
        }
        // A month whose response had no days leaves no key, so returning to it fetches again each
        // time.
        if (!flag) {
            initData(year + "", month + "");
        }
    }
}
