/*
 * Shows the signed-in member's latest body measurement report and lets the user page through
 * records, open detail screens and switch the active family member. afterCreate builds the
 * seven-entry fat-grade and drinking-slot grids, registers with EventBus and calls getData.
 * getData posts the token to the record endpoint and, on status "1", fills the text views, saves
 * the unit preferences, redraws the three line charts and ticks the matching fat grade. Every
 * getData ends by scheduling check(), which fetches the profile and caches age, height, sex and
 * nickname through PreUtil. Picking a member in the family popup sends a switch request; on
 * success a "switch_user" event comes back to this fragment and it reloads with a fresh getData.
 */
package elmevan.hyq.tyfy.widget.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseFragment;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.DrinkWater;
import elmevan.hyq.tyfy.model.Family;
import elmevan.hyq.tyfy.model.FatGrade;
import elmevan.hyq.tyfy.model.NodeBean;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.DateUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.measure.DrinkingActivity;
import elmevan.hyq.tyfy.widget.activity.measure.FoodSuggestActivity;
import elmevan.hyq.tyfy.widget.activity.measure.MesureReportActivity;
import elmevan.hyq.tyfy.widget.activity.measure.ProjectDetailActivity;
import elmevan.hyq.tyfy.widget.activity.measure.SportSuggestActivity;
import elmevan.hyq.tyfy.widget.activity.member.AddFamilyActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.widget.view.CustomPopWindow;
import elmevan.hyq.tyfy.widget.view.LineChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own pull-to-refresh listener, routed to onRefresh, and as the item click listener
 * for the family popup list, routed to onItemClick. Every network call goes through xUtils
 * x.http().post with parameters built by ConstantUtil from the stored token.
 */
public class ReportFragment extends BaseFragment implements OnRefreshListener, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.date_change_layout)
    LinearLayout dateChangeLayout;
    @BindView(R.id.previous_btn)
    Button previousBtn;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.next_btn)
    Button nextBtn;
    Calendar selectedDate;
    @BindView(R.id.fatGrade_recyclerView)
    RecyclerView fatGradeRecyclerView;
    List<FatGrade> fatGradeList = new ArrayList<>();
    GridLayoutManager fatManager;
    @BindView(R.id.drink_recyclerView)
    RecyclerView drinkRecyclerView;
    List<DrinkWater> drinkList = new ArrayList<>();
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.weight_layout)
    RelativeLayout weightLayout;
    @BindView(R.id.tv_weight_unit)
    TextView tvWeightUnit;
    @BindView(R.id.weight1_layout)
    LinearLayout weight1Layout;
    @BindView(R.id.bmi)
    TextView bmi;
    @BindView(R.id.bmi__layout)
    LinearLayout bmiLLayout;
    @BindView(R.id.bmi_)
    TextView bmi_;
    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.fatGrade_lineChartView)
    LineChartView fatGradeLineChartView;
    @BindView(R.id.bodyFatPercent_lineChartView)
    LineChartView bodyFatPercentLineChartView;
    @BindView(R.id.weight_lineChartView)
    LineChartView weightLineChartView;
    @BindView(R.id.fat_grade)
    TextView fatGrade;
    @BindView(R.id.food_suggest)
    TextView foodSuggest;    CommonsAdapter fatAdapter;
    @BindView(R.id.weight_text)
    TextView weightText;
    @BindView(R.id.water)
    TextView water;
    @BindView(R.id.drink_layout)
    LinearLayout drinkLayout;
    @BindView(R.id.body_fat_layout)
    LinearLayout bodyFatLayout;
    @BindView(R.id.fat_grade_layout)
    LinearLayout fatGradeLayout;
    CommonsAdapter drinkAdapter;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    Context context;
    @BindView(R.id.scrollView3)
    HorizontalScrollView scrollView3;
    @BindView(R.id.scrollView1)
    HorizontalScrollView scrollView1;
    @BindView(R.id.scrollView2)
    HorizontalScrollView scrollView2;
    GridLayoutManager drinkManager;
    /**
     * Holds the last family list fetched for the popup. onItemClick uses its size as the loop
     * bound while reading members from the adapter, so both come from the same fetch.
     */
    List<Family> familyList;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.insturction)
    TextView insturction;
    @BindView(R.id.bmi_layout)
    RelativeLayout bmiLayout;
    @BindView(R.id.shape_layout)
    RelativeLayout shapeLayout;
    @BindView(R.id.sport_suggest)
    TextView sportSuggest;
    /**
     * Holds the most recently shown family popup. It is dismissed by the add-user link and after a
     * successful member switch.
     */
    CustomPopWindow popWindow;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Set by each successful getData and passed unchanged to SportSuggestActivity. They stay null
     * until the first load succeeds.
     */
    String heart_rate_upper;
    String heart_rate_lower;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.getMessage()){
            case "switch_user":
                MSSLoader.showLoading(context);
                getData("","",null);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in afterCreate. Each view creation registers once and each
        // view destruction unregisters once, so a recreated view does not receive the event twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Fills the header's right image with the default avatar; tapping it opens the family
        // popup.
        rightImg.setImageResource(R.mipmap.morentouxiang);
        // selectedDate is read once here and reused by check() to turn a birthday into an age. It
        // is not refreshed while the fragment lives.
        selectedDate = Calendar.getInstance();
        title.setText("简报");
        // Seven columns match the seven fat grades and the seven drinking slots, so each grid lays
        // out as a single row.
        fatManager = new GridLayoutManager(context, 7);
        drinkManager = new GridLayoutManager(context, 7);
        fatGradeRecyclerView.setLayoutManager(fatManager);
        drinkRecyclerView.setLayoutManager(drinkManager);
        // Only pull-down refresh is enabled. It calls onRefresh, which passes the layout to
        // getData so onFinished can end the refresh animation.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        EventBus.getDefault().register(this);

        initFatGrade();
        initDrink();
        // The first load sends an empty addTime and itemid, which requests the current record
        // rather than a specific one.
        getData("", "", null);

    }

    /**
     * Holds the chart nodes from the last successful load. The next and previous buttons page by
     * taking the itemid of its first or last node.
     */
    List<NodeBean> list;
    /**
     * Holds the itemid of the record on screen, "" until a load succeeds. The report and analysis
     * screens receive it as Constant.ID.
     */
    String itemid = "";
    /**
     * These lists are final and reused: each load clears and refills the same objects and passes
     * them to setData again.
     */
    final ArrayList<LineChartView.Data> weightValue = new ArrayList<>();
    final ArrayList<LineChartView.Data> bmiValue = new ArrayList<>();
    final ArrayList<LineChartView.Data> bodyfatValue = new ArrayList<>();

    private void getData(String addTime, final String itemid, final RefreshLayout refreshLayout) {
        // Clears every fat-grade tick before the request. A response whose fat_levels matches none
        // of the seven labels then leaves no grade ticked, instead of keeping the previous one.
        for (int i = 0; i < fatGradeList.size(); i++) {
            FatGrade fatGrade = fatGradeList.get(i);
            fatGrade.setChecked(false);
        }
        MSSLoader.showLoading(context);
        // The token comes from preferences, defaulting to "" when none is stored. addTime and
        // itemid pick which record the server returns.
        final RequestParams params = ConstantUtil.get_recordParams(PreUtil.getString(context, Constant.TOKEN, ""), addTime, itemid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取测量结果", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        // With status "1" the data layout replaces the no-data layout. Any other
                        // status reverses this in the default branch.
                        noDataLayout.setVisibility(View.GONE);
                        dataLayout.setVisibility(View.VISIBLE);
                        JSONObject data = result.optJSONObject("data");
                        JSONObject rcord = data.optJSONObject("rcord");
                        Logger.e("shijian", "" + rcord.optString("addtime"));
                        // Writes the field, not the parameter of the same name: the record's own
                        // itemid becomes the id used by later clicks.
                        ReportFragment.this.itemid = rcord.optString("itemid");
                        weight.setText(rcord.optString("weight"));
                        // Unit labels are stored as flags: "斤" stores WEIGHT_UNIT "1" and any
                        // other text stores "0". The same applies to "英寸" for HEIGHT_UNIT. The
                        // preference is written before getWeightUnit(context) fills the unit
                        // label.
                        if (data.optString("weight_unit_str").equals("斤")) {
                            PreUtil.putString(context, Constant.WEIGHT_UNIT, "1");
                        } else {
                            PreUtil.putString(context, Constant.WEIGHT_UNIT, "0");
                        }
                        if (data.optString("size_unit_str").equals("英寸")) {
                            PreUtil.putString(context, Constant.HEIGHT_UNIT, "1");
                        } else {
                            PreUtil.putString(context, Constant.HEIGHT_UNIT, "0");
                        }
                        tvWeightUnit.setText(ActivityUtil.getWeightUnit(context));
                        source.setText(rcord.optString("score"));
                        bmi.setText(rcord.optString("bmi"));
                        date.setText(ActivityUtil.timeStampTpDateAndTime(rcord.optString("addtime")));
                        JSONArray chart = data.optJSONArray("chart");
                        list = JSON.parseArray(chart.toString(), NodeBean.class);
                        // The three series are cleared on every load, so an empty chart draws
                        // empty lines instead of the previous load's values.
                        weightValue.clear();
                        bmiValue.clear();
                        bodyfatValue.clear();
                        if (!list.isEmpty()) {
                            // Walks the nodes from last to first, so each series is drawn in the
                            // reverse of the response order. Values of zero or below are dropped
                            // per series, so the three lines can differ in length. For example,
                            // nodes with weights 60, 0, 62 give a weight series 62, 60.
                            // Float.parseFloat throws on a null or non-numeric field.
                            for (int i = list.size() - 1; i >= 0; i--) {
                                NodeBean nodeBean = list.get(i);
                                if (Float.parseFloat(nodeBean.getWeight()) > 0) {
                                    weightValue.add(new LineChartView.Data(Float.parseFloat(nodeBean.getWeight())));
                                }
                                if (Float.parseFloat(nodeBean.getBmi()) > 0) {
                                    bmiValue.add(new LineChartView.Data(Float.parseFloat(nodeBean.getBmi())));
                                }
                                if (Float.parseFloat(nodeBean.getBody_fat()) > 0) {
                                    bodyfatValue.add(new LineChartView.Data(Float.parseFloat(nodeBean.getBody_fat())));

                                }
                            }
                        }
                        // The BMI series feeds the chart bound as fatGrade_lineChartView. Tapping
                        // that chart opens the "BMI分析" screen.
                        bodyFatPercentLineChartView.setData(bodyfatValue);
                        weightLineChartView.setData(weightValue);
                        fatGradeLineChartView.setData(bmiValue);
                        fatGrade.setText(rcord.optString("fat_levels"));
                        // Labels map to fatGradeList indexes in the order initFatGrade adds them,
                        // from 0 for "偏瘦" to 6 for "Ⅲ度肥胖". An unknown label ticks nothing, and
                        // notifyDataSetChanged then redraws the cleared state.
                        switch (rcord.optString("fat_levels")) {
                            case "标准":
                                fatGradeList.get(1).setChecked(true);
                                break;
                            case "偏瘦":
                                fatGradeList.get(0).setChecked(true);
                                break;
                            case "超重":
                                fatGradeList.get(2).setChecked(true);
                                break;
                            case "肥胖前期":
                                fatGradeList.get(3).setChecked(true);
                                break;
                            case "Ⅰ度肥胖":
                                fatGradeList.get(4).setChecked(true);
                                break;
                            case "Ⅱ度肥胖":
                                fatGradeList.get(5).setChecked(true);
                                break;
                            case "Ⅲ度肥胖":
                                fatGradeList.get(6).setChecked(true);
                                break;
                        }
                        fatAdapter.notifyDataSetChanged();
                        // The basal metabolism figure is inserted into a fixed sentence. The
                        // protein range is constant text.
                        foodSuggest.setText("您的基本代谢是" + rcord.optString("metabolize") + "大卡，\n蛋白质每日摄入量为50~80克");
                        ReportFragment.this.heart_rate_lower = rcord.optString("heart_rate_lower");
                        ReportFragment.this.heart_rate_upper = rcord.optString("heart_rate_upper");
                        sportSuggest.setText("您每天最佳的运动心率是" + heart_rate_lower +
                                "bpm-" + heart_rate_upper + "bpm,建议每天保持30分钟左右的运动量");
                        // Target weight and remaining weight are followed by the server's unit
                        // string, so they match the unit flag saved above.
                        insturction.setText("目标体重：" + rcord.optString("weight_standard") + data.optString("weight_unit_str") + ",距离目标体重还有" + rcord.optString("weight_control") + data.optString("weight_unit_str"));
                        Logger.e("dddsds", heart_rate_lower + "," + heart_rate_upper);

                        break;

                    // Any status other than "1" shows the no-data layout and the server message.
                    // The charts, list and itemid keep whatever the previous load left.
                    default:
                        noDataLayout.setVisibility(View.VISIBLE);
                        dataLayout.setVisibility(View.GONE);
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged. onFinished still runs, so the loader stops, the
                // refresh finishes and check is scheduled even after an error.
                Logger.e("失败", "" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // refreshLayout is null for every call except onRefresh, so only a pull-down
                // refresh is finished here.
                if(refreshLayout != null){
                    refreshLayout.finishRefresh();
                }

                // check runs 10 ms later as a separate message on this thread's looper. The
                // profile request therefore starts after this callback has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        check();
                    }
                }, 10);
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    private void check() {
        // Requests the balance endpoint with the stored token and an empty second argument. The
        // response carries the profile fields cached below.
        final RequestParams params = ConstantUtil.get_balanceParams(PreUtil.getString(context, Constant.TOKEN, ""), "");
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取个人信息", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        // FLAG records whether the profile request succeeded: "1" on status "1",
                        // "0" on status "0". Any other status leaves it as it was.
                        PreUtil.putString(context, Constant.FLAG, "1");
                        JSONObject data = result.optJSONObject("data");
                        // The birthday is read as year-month-day and turned into whole years at
                        // selectedDate. A birthday that is blank or has no '-' leaves the stored
                        // AGE unchanged.
                        if (!ActivityUtil.isSpace(data.optString("birthday")) && data.optString("birthday").contains("-")) {
                            int age = DateUtil.age(data.optString("birthday"), selectedDate);
                            PreUtil.putInt(context, Constant.AGE, age);
                            Logger.e("年龄1", "" + age);
                        }
                        // Constant.WEIGHT receives target_weight, not the measured weight shown in
                        // the report. Height, sex and nicename are stored as strings exactly as
                        // returned.
                        PreUtil.putString(context, Constant.WEIGHT, data.optString("target_weight"));
                        PreUtil.putString(context, Constant.HEIGHT, data.optString("height"));
                        PreUtil.putString(context, Constant.SEX, data.optString("sex"));
                        PreUtil.putString(context, Constant.NICKNAME, data.optString("nicename"));
                        break;
                    case "0":
                        PreUtil.putString(context, Constant.FLAG, "0");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", "" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Stops the loader again, since getData's onFinished already stopped it before
                // this request ended.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the attaching context. Every preference call, adapter, intent and toast in this
        // fragment reads this field.
        this.context = context;
    }

    /**
     * 1.偏痩 2.標準 3.超重 4.肥胖前期 5.I度肥胖 6.Ⅱ度肥胖 7.Ⅲ度肥胖
     */
    private void initFatGrade() {
        // The add order fixes the indexes that getData's fat_levels switch ticks, so reordering
        // these lines changes which picture is highlighted.
        fatGradeList.add(new FatGrade(R.drawable.fat1, "偏瘦"));
        fatGradeList.add(new FatGrade(R.drawable.fat2, "标准"));
        fatGradeList.add(new FatGrade(R.drawable.fat3, "超重"));
        fatGradeList.add(new FatGrade(R.drawable.fat4, "肥胖前期"));
        fatGradeList.add(new FatGrade(R.drawable.fat5, "Ⅰ度肥胖"));
        fatGradeList.add(new FatGrade(R.drawable.fat6, "Ⅱ度肥胖"));
        fatGradeList.add(new FatGrade(R.drawable.fat7, "Ⅲ度肥胖"));
        fatAdapter = new CommonsAdapter<>(context, fatGradeList);
        fatGradeRecyclerView.setAdapter(fatAdapter);
    }

    /**
     * 6:00-8:30,8:30-11:00,11:00-12:50,12:50-15:00,15:00-17:30,17:30-21:00,21:00-6:00
     */
    private void initDrink() {
        // Each entry pairs a slot start time with its suggested volume, seven slots in day order
        // starting at 6:00.
        drinkList.add(new DrinkWater(R.drawable.water_green_gray, "6:00", "317ml"));
        drinkList.add(new DrinkWater(R.drawable.water_green_gray, "8:30", "278ml"));
        drinkList.add(new DrinkWater(R.drawable.water_green_gray, "11:00", "304ml"));
        drinkList.add(new DrinkWater(R.drawable.water_green_gray, "12:50", "278ml"));
        drinkList.add(new DrinkWater(R.drawable.water_green_gray, "15:00", "310ml"));
        drinkList.add(new DrinkWater(R.drawable.water_green_gray, "17:30", "306ml"));
        drinkList.add(new DrinkWater(R.drawable.water_green_gray, "21:00", "287ml"));
        int pos1 = 0;
        int hour = ActivityUtil.getHour(new Date());
        Logger.e("当前小时", "" + hour);
        // Slot boundaries use whole hours only. 8:00–8:29 already counts as the 8:30 slot, and
        // hour 12 selects index 2 (11:00). Hours 0–5 fall in the 21:00-6:00 slot, index 6.
        if (hour >= 6 && hour < 8) {
            pos1 = 0;
        } else if (hour >= 8 && hour < 11) {
            pos1 = 1;
        } else if (hour >= 11 && hour < 13) {
            pos1 = 2;
        } else if (hour >= 13 && hour < 15) {
            pos1 = 3;
        } else if (hour >= 15 && hour < 17) {
            pos1 = 4;
        } else if (hour >= 17 && hour < 21) {
            pos1 = 5;
        } else if (hour >= 21 || hour < 6) {
            pos1 = 6;
        }
        pos = pos1;
        // Only the current slot is checked. pos keeps the index so the drink screen opens on the
        // same slot.
        drinkList.get(pos).setCheck(true);
        drinkAdapter = new CommonsAdapter<>(context, drinkList);
        Logger.e("iiiiii", "" + pos);

        drinkRecyclerView.setAdapter(drinkAdapter);
    }

    /**
     * Drinking slot index, 0 to 6, chosen in initDrink from the hour at view creation. It is not
     * updated while the fragment lives.
     */
    int pos = 0;

    @OnClick({R.id.back, R.id.right_img, R.id.sport_layout, R.id.drink_layout, R.id.weight_lineChartView, R.id.shape_layout, R.id.food_layout, R.id.bodyFatPercent_lineChartView, R.id.fatGrade_lineChartView, R.id.fat_grade_layout, R.id.next_btn, R.id.previous_btn, R.id.weight_layout, R.id.bmi_layout})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back finishes through AppManager rather than the fragment's host reference.
                AppManager.getAppManager().finishActivity();
                break;
            // The BMI, shape and weight blocks all open the same measurement report for the record
            // currently shown.
            case R.id.bmi_layout:
                startActivity(new Intent(context, MesureReportActivity.class).putExtra(Constant.ID, itemid));
                break;
            case R.id.shape_layout:
                startActivity(new Intent(context, MesureReportActivity.class).putExtra(Constant.ID, itemid));
                break;
            case R.id.weight_layout:
                startActivity(new Intent(context, MesureReportActivity.class).putExtra(Constant.ID, itemid));
                break;
            case R.id.right_img:
                // Fetches the family member list first, then builds and shows the popup anchored
                // on the avatar. A non-"1" status only shows the server message.
                final RequestParams params1 = ConstantUtil.get_api_get_familyParams(PreUtil.getString(context, Constant.TOKEN, ""));
                x.http().post(params1, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("家庭模式结果", result.toString());
                        switch (result.optString("status")) {
                            case "1":
                                familyList = JSON.parseArray(result.optJSONArray("data").toString(), Family.class);
                                initPop(view, familyList);
                                break;
                            default:
                                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Logger.e("失败", "" + ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数", params1.toString());
                    }
                });
                break;
            case R.id.weight_lineChartView:
                startActivity(new Intent(context, ProjectDetailActivity.class).putExtra(Constant.TITLE, "体重分析").putExtra(Constant.ID, itemid));
                break;
            case R.id.bodyFatPercent_lineChartView:
                // Unlike the weight and BMI charts, body fat and fat grade analysis open without a
                // Constant.ID extra.
                startActivity(new Intent(context, ProjectDetailActivity.class).putExtra(Constant.TITLE, "体脂率分析"));
                break;
            case R.id.sport_layout:
                // Passes the heart rate bounds from the last successful load, which are null
                // before any load has succeeded.
                startActivity(new Intent(context, SportSuggestActivity.class)
                        .putExtra("heart_rate_lower",heart_rate_lower)
                        .putExtra("heart_rate_upper",heart_rate_upper)
                );
                break;
            case R.id.fatGrade_lineChartView:
                startActivity(new Intent(context, ProjectDetailActivity.class).putExtra(Constant.TITLE, "BMI分析").putExtra(Constant.ID, itemid));
                break;
            case R.id.drink_layout:
                startActivity(new Intent(context, DrinkingActivity.class)
                        .putExtra(Constant.POS, pos)
                );
                break;
            case R.id.food_layout:
                startActivity(new Intent(context, FoodSuggestActivity.class));
                break;
            case R.id.fat_grade_layout:
                startActivity(new Intent(context, ProjectDetailActivity.class).putExtra(Constant.TITLE, "肥胖等级分析"));
                break;
            case R.id.next_btn:
                // Paging needs a full page: with no loaded chart or fewer than 20 nodes it only
                // shows a toast. Otherwise next requests the record around the first node's
                // itemid.
                if (list == null || list.size() < 20) {
                    Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!list.isEmpty()){
                getData("", list.get(0).getItemid(),null);
                }
                break;
            case R.id.previous_btn:
                // Same guard as next. Previous uses the last node's itemid, the opposite end of
                // the chart list.
                if (list == null || list.size() < 20) {
                    Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!list.isEmpty()) {
                    getData("", list.get(list.size() - 1).getItemid(), null);
                }
                break;
        }
    }


    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Reloads the newest record and hands over the refresh layout so getData's onFinished can
        // stop the animation.
        getData("","",refreshlayout);
    }

    private void initPop(View view, List<Family> familyList) {
        //设置contentView
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_family, null);
        TextView tvAddUser = contentView.findViewById(R.id.tv_add_user);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Replaces the adapter field each time, so onItemClick reads members from the most
        // recently shown list.
        adapter = new CommonsAdapter<>(context, familyList, "choose");
        recyclerView.setAdapter(adapter);
        tvAddUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, AddFamilyActivity.class));
                // Dismissing right after starting AddFamilyActivity closes the popup; the family
                // list reloads on the next avatar tap.
                popWindow.dissmiss();
            }
        });
        adapter.setOnItemClickListener(this);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Logger.e("位置", "" + location[0] + "," + location[1] + "," + width + "," + height + "," + view.getWidth());
        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .enableBackgroundDark(false)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) //设置PopupWindow的LayoutParams
                .create().showAsDropDown(view, 0, 0);//显示PopupWindow
    }

    CommonsAdapter<Family> adapter;

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Resolves the tapped member from the adapter and posts a switch request with its itemid.
        // The loader runs until onFinished.
        final Family family = adapter.getDatas().get(position);
        final String memberItemid = family.getItemid();
        MSSLoader.showLoading(context);
        final RequestParams params1 = ConstantUtil.get_api_get_switch_userParams(PreUtil.getString(context, Constant.TOKEN, ""), memberItemid);
        x.http().post(params1, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("家庭模式结果", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        // On success, clears the first member whose mof is "1" and sets mof "1" on
                        // the chosen one, so at most one member stays marked. For example, A "1"
                        // and B "0", tapping B, gives A "0" and B "1".
                        for (int i = 0; i < familyList.size(); i++) {
                            Family family = adapter.getDatas().get(i);
                            if (family.getMof().equals("1")) {
                                family.setMof("0");
                                break;
                            }
                        }
                        family.setMof("1");
                        adapter.notifyDataSetChanged();
                        // Posting "switch_user" makes onEventMainThread reload the report for the
                        // newly active member before the popup closes.
                        EventBus.getDefault().post(new MessageEvent("switch_user"));
                        popWindow.dissmiss();
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", "" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params1.toString());
            }
        });
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

}
