/*
 * Shows and edits a person's profile (nickname, sex, birth date, height, weight) that it loads
 * from and saves to a server over xUtils HTTP. afterCreate posts the stored token and itemid and
 * fills the views from the reply. Picker dialogs opened from onViewClicked write only into those
 * views, and the right_text click posts all the shown values back. When itemid is blank, the
 * results are also cached in PreUtil; otherwise a save broadcasts a "family_refresh" event. The
 * load relies on getIntentValue having set itemid, and the handlers share sexType and today's date
 * through fields.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.DateUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.view.wheel.HeightPopwindow;
import elmevan.hyq.tyfy.widget.view.wheel.WeightPopwindow;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PersonInfomationActivity extends BaseActivity {

    @BindView(R.id.back)
    Button back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right)
    LinearLayout right;

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.nickname)
    EditText nickname;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.birth)
    TextView birth;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.height_unit)
    TextView heightUnit;
    @BindView(R.id.weight_unit)
    TextView weightUnit;
    @BindView(R.id.height_layout)
    RelativeLayout heightLayout;
    @BindView(R.id.weight_layout)
    RelativeLayout weightLayout;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.btn_add)
    Button btnAdd;

    List<String> heightList;
    /**
     * Kept in fields so the cancel callback can dismiss the height popup; a new popup replaces the
     * old one on each click.
     */
    HeightPopwindow heightPopwindow;
    WeightPopwindow weightPopwindow;
    final ArrayList<String> firstData = new ArrayList<>();
    final ArrayList<String> secondData = new ArrayList<>();

    /**
     * Filled from selectedDate in afterCreate. month comes from Calendar.MONTH and is zero-based
     * (January is 0), which is why the pickers add 1.
     */
    int years;
    int month;
    int day;

    @Override
    protected void getIntentValue() {
        title.setText("个人信息");
        rightText.setText("保存");
        // A blank id, as ActivityUtil.isSpace judges it, selects the caching branch on load and
        // save; a non-blank id selects the other branch.
        itemid = getIntent().getStringExtra(Constant.ID);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // selectedDate is set when the field is initialised, so these hold the date the activity
        // instance was created, not the date of a later click.
        years=selectedDate.get(Calendar.YEAR);
        month=selectedDate.get(Calendar.MONTH);
        day=selectedDate.get(Calendar.DAY_OF_MONTH);
        MSSLoader.showLoading(this);
        // The token falls back to an empty string when none is stored.
        final RequestParams  params = ConstantUtil.get_balanceParams(PreUtil.getString(this,Constant.TOKEN,""),itemid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                String values=result.optString("status");
                Logger.e("获取个人信息", result.toString());
                // Only status "1" fills the views; any other status shows the server's msg text
                // and leaves the fields as they are.
                switch (values) {
                    case "1":
                        JSONObject object=result.optJSONObject("data");
                nickname.setText(object.optString("nicename"));
                birth.setText(object.optString("birthday"));
                height.setText(object.optString("height"));
                weight.setText(object.optString("target_weight"));
                // sexType keeps the server's raw value for the next save. "1" shows 男 and any
                // other value, including an empty one, shows 女.
                sexType=object.optString("sex");
                if(object.optString("sex").equals("1")){
                    sex.setText("男");
                }else{
                    sex.setText("女");
                }
                // Age in whole years from birth text "Y-MM-DD" to the date the screen was built.
                if(!ActivityUtil.isSpace(birth.getText().toString())&&birth.getText().toString().contains("-")){
                    // The age is cached in PreUtil under AGE for use outside this screen.
                    int age=DateUtil.age(birth.getText().toString(),selectedDate);
                    PreUtil.putInt(PersonInfomationActivity.this,Constant.AGE,age);
                    Logger.e("年龄1",""+age);
                }

                // The response's units are written in the block below first; the labels then use
                // the units in PreUtil.
                if(ActivityUtil.isSpace(itemid)) {
                    PreUtil.putString(PersonInfomationActivity.this, Constant.WEIGHT_UNIT, object.optString("weight_unit"));
                    PreUtil.putString(PersonInfomationActivity.this, Constant.HEIGHT_UNIT, object.optString("size_unit"));
                    PreUtil.putString(PersonInfomationActivity.this, Constant.WEIGHT, weight.getText().toString());
                    PreUtil.putString(PersonInfomationActivity.this, Constant.HEIGHT, height.getText().toString());
                    PreUtil.putString(PersonInfomationActivity.this, Constant.SEX, sexType);
                }
                // With a non-blank itemid nothing was written above, so these labels show whatever
                // units were stored earlier rather than the reply's units.
                heightUnit.setText(ActivityUtil.getHeightUnit(PersonInfomationActivity.this));
                weightUnit.setText(ActivityUtil.getWeightUnit(PersonInfomationActivity.this));
                        break;
                    default:
                        Toast.makeText(PersonInfomationActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed load is only logged, and the views keep their layout defaults.
                Logger.e("失败", "" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the loading indicator
                // stops in every case.
                MSSLoader.stopLoading();
                Logger.e("参数",params.toString());
            }
        });
    }

    /**
     * Uses the same coding as the sex picker's index, where 0 is 女 and 1 is 男, and the load maps
     * "1" to 男 in the same way.
     */
    String sexType="0";

    /**
     * Serves as "today" both for the picker ranges and as the reference date in DateUtil.age.
     */
    Calendar selectedDate = Calendar.getInstance();
    @OnClick({R.id.back, R.id.right_text, R.id.head, R.id.birth, R.id.height_layout, R.id.weight_layout, R.id.sex, R.id.tv_wechat, R.id.tv_qq, R.id.tv_weibo, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Posts "ScaleBack" before finishing, so subscribers get the event even if the
                // screen closes without a save.
                EventBus.getDefault().post(new MessageEvent("ScaleBack"));
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.height_layout:
                // Seeds the popup with the current height text and the stored height unit, using
                // "0" when no unit is stored.
                heightPopwindow = new HeightPopwindow(this, height.getText().toString(), PreUtil.getString(this, Constant.HEIGHT_UNIT, "0"));
                heightPopwindow.setAddresskListener(new HeightPopwindow.OnGroupCListener() {
                    @Override
                    public void onConfirm(String CProvince) {
                        // Confirming changes only the text view; nothing is sent until right_text
                        // is clicked.
                        height.setText(CProvince);
                    }

                    @Override
                    public void onCancle() {

                        heightPopwindow.dismiss();
                    }
                });
                heightPopwindow.isOutDismiss(true);
                heightPopwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.weight_layout:
                // Splits the weight text into its whole and decimal parts for the two wheels. For
                // example, "65.5" gives "65" and "5", while "65" has no dot and goes to the else
                // branch with decimal "0".
                if (weight.getText().toString().contains(".")) {
                    String[] ss = weight.getText().toString().split("\\.");
                    Logger.e("sssddd", ss.length + "," + weight.getText().toString());
                    weightPopwindow = new WeightPopwindow(this, ss[0], ss[1], PreUtil.getString(this, Constant.WEIGHT_UNIT, "0"));
                } else {
                    weightPopwindow = new WeightPopwindow(this, weight.getText().toString(), "0", PreUtil.getString(this, Constant.WEIGHT_UNIT, "0"));
                }
                weightPopwindow.setAddresskListener(new WeightPopwindow.OnGroupCListener() {
                    @Override
                    public void onConfirm(String NProvince, String CCity) {
                        // Rebuilds the text from the two wheel values, for example "65" and "5"
                        // become "65.5".
                        weight.setText(NProvince + "." + CCity);
                    }

                    @Override
                    public void onCancle() {
                    }
                });
                weightPopwindow.isOutDismiss(true);

                weightPopwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.birth:
                // A blank birth text, or one without "-", opens the picker at today; otherwise the
                // picker starts at the parsed date.
                if (ActivityUtil.isSpace(birth.getText().toString())||!birth.getText().toString().contains("-")){
                    Logger.e("年月日",years+"-"+month+"-"+day);
                    final DatePicker picker = new DatePicker(this,DatePicker.YEAR_MONTH_DAY); // 显示年月日
                    picker.setDividerVisible(false); // 不显示分割线
                    picker.setCycleDisable(true); // 禁用循环
                    // Allows dates from January 1 of the year one hundred years before the current
                    // one, up to today.
                    picker.setRangeStart(years-100, 1, 1); // 开始日期
                    // month+1 turns Calendar's zero-based month into the 1-based month the picker
                    // expects.
                    picker.setRangeEnd(years, month+1, day); // 结束日期
                    picker.setTitleTextColor(getResources().getColor(R.color.gray_7f));
                    picker.setCancelTextColor(getResources().getColor(R.color.gray_7f));
                    picker.setSubmitTextColor(getResources().getColor(R.color.green_99cc00));
                    picker.setLabelTextColor(getResources().getColor(R.color.black_2c2b2b));
                    picker.setTextColor(getResources().getColor(R.color.green_99cc00),getResources().getColor(R.color.gray_7f));

                    picker.setSelectedItem(years, month+1, day);
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // Stored as year-month-day joined by "-". This is the form that the
                            // split below and DateUtil.age read back.
                            birth.setText(year + "-" + month + "-" + day);
                        }
                    });
                    picker.show();
                }else{

                    // The birth text is non-blank and contains "-" in this branch, so it is always
                    // split. It must have three numeric parts, or parseInt below fails.
                    String[] ss = new String[3];
                    if (!ActivityUtil.isSpace(birth.getText().toString())) {
                        ss = birth.getText().toString().split("-");
                    }

                    final DatePicker picker = new DatePicker(this,DatePicker.YEAR_MONTH_DAY); // 显示年月日
                    picker.setDividerVisible(false); // 不显示分割线
                    picker.setCycleDisable(true); // 禁用循环
                    picker.setRangeStart(years - 100, 1, 1); // 开始日期
                    picker.setRangeEnd(years, month + 1, day); // 结束日期
                    picker.setTitleTextColor(getResources().getColor(R.color.gray_7f));
                    picker.setCancelTextColor(getResources().getColor(R.color.gray_7f));
                    picker.setSubmitTextColor(getResources().getColor(R.color.green_99cc00));
                    picker.setLabelTextColor(getResources().getColor(R.color.black_2c2b2b));
                    picker.setTextColor(getResources().getColor(R.color.green_99cc00), getResources().getColor(R.color.gray_7f));

                    picker.setSelectedItem(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]), Integer.parseInt(ss[2]));
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            birth.setText(year + "-" + month + "-" + day);
                        }
                    });
                    picker.show();

                }
                break;
            case R.id.sex:// 创建条件选择器
                // The order sets the indexes: 0 is 女 and 1 is 男, and that index becomes sexType.
                final List<String> sex = new ArrayList<>();
                sex.add("女");
                sex.add("男");
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置

                        PersonInfomationActivity.this.sex.setText(sex.get(options1));
                        // Choosing 男 gives "1", which matches the value the load treats as male.
                        sexType=options1+"";
                    }
                })
                        .setOutSideCancelable(false)
                        .build();
                pvOptions.setPicker(sex);//添加数据源
                pvOptions.show();
                break;
            case R.id.tv_wechat:

                break;
            case R.id.tv_qq:
                break;
            case R.id.tv_weibo:
                break;
            case R.id.btn_add:
                break;
        case R.id.right_text:
            MSSLoader.showLoading(this);
            // Sends the displayed texts as they are, together with sexType, the stored device name
            // and the stored units, each with a default when missing.
            final RequestParams  params1 = ConstantUtil.update_balanceParams(PreUtil.getString(this,Constant.TOKEN,""),
                    itemid,sexType,nickname.getText().toString(),birth.getText().toString(),height.getText().toString(),
                    weight.getText().toString(),PreUtil.getString(this, Constant.DEVICENAME, ""),
                    PreUtil.getString(this, Constant.WEIGHT_UNIT, "0"),PreUtil.getString(this, Constant.HEIGHT_UNIT, "0"));
            x.http().post(params1, new Callback.CommonCallback<JSONObject>() {

                @Override
                public void onSuccess(JSONObject result) {
                    String values=result.optString("status");
                    Logger.e("获取个人信息", result.toString());
                    // The server's msg is shown for every status, including failures.
                    Toast.makeText(PersonInfomationActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();

                    switch (values) {
                        case "1":
                            // Age is recomputed from the saved birth text in the same way as on
                            // load.
                            if(!ActivityUtil.isSpace(birth.getText().toString())&&birth.getText().toString().contains("-")){
                                int age=DateUtil.age(birth.getText().toString(),selectedDate);
                                PreUtil.putInt(PersonInfomationActivity.this,Constant.AGE,age);
                                Logger.e("年龄1",""+age);
                            }
                            // A blank itemid caches the saved weight, height and sex and sets FLAG
                            // to "1". Otherwise "family_refresh" tells subscribers to reload.
                            if(ActivityUtil.isSpace(itemid)) {

                                PreUtil.putString(PersonInfomationActivity.this, Constant.WEIGHT, weight.getText().toString());
                                PreUtil.putString(PersonInfomationActivity.this, Constant.HEIGHT, height.getText().toString());
                                PreUtil.putString(PersonInfomationActivity.this, Constant.SEX, sexType);
                                PreUtil.putString(PersonInfomationActivity.this, Constant.FLAG, "1");
                            }else{
                                EventBus.getDefault().post(new MessageEvent("family_refresh"));

                            }

                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Logger.e("失败", "" + ex.getMessage());
                    // A save error shows a fixed failure message; the text views keep the unsaved
                    // edits.
                    Toast.makeText(PersonInfomationActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Stops the loading indicator that was shown before the save request, whatever
                    // its outcome.
                    MSSLoader.stopLoading();
                    Logger.e("参数",params1.toString());
                }
            });

                break;
            default:
                break;
        }
    }

    /**
     * Set by getIntentValue and read by both the load and the save requests.
     */
    String itemid;

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound by the @BindView fields above.
        return R.layout.activity_person_infomation;
    }
}
