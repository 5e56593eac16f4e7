/*
 * Collects a new family member's name, sex, birthday, height and weight, then posts them to the
 * server with the stored token, device name and units. getIntentValue fills in the title and the
 * unit labels, and the birthday field opens a date picker. The save button checks that the four
 * text fields are filled before sending. The reply's msg is always shown; a successful reply also
 * notifies subscribers and closes the screen.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.Locale;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 添加家庭成员: nickname, sex ("1" 男, "0" 女 as in PersonInfomationActivity), birthday, height and
 * target weight go to add_balance with the stored units and device name. On status "1"
 * "family_refresh" is posted and the screen closes.
 */
public class AddFamilyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.tv_height_unit)
    TextView tvHeightUnit;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_weight_unit)
    TextView tvWeightUnit;
    /**
     * Holds the last request built on save.
     */
    RequestParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_family;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("添加成员");
        // The labels come from ActivityUtil, while the request reads the unit settings from
        // PreUtil.
        tvHeightUnit.setText(ActivityUtil.getHeightUnit(this));
        tvWeightUnit.setText(ActivityUtil.getWeightUnit(this));
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_left, R.id.tv_birthday, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_birthday:
                // The picker opens on 1 January, thirty years before the current year; its month
                // argument is zero-based, so 0 means January.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // The picker reports months from 0, hence month + 1: choosing 5 March 1990
                        // gives month 2 and the text "1990-03-05".
                        tvBirthday.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR) - 30, 0, 1).show();
                break;
            case R.id.btn_save:
                // Any entry that ActivityUtil.isSpace rejects stops the save with a prompt; sex
                // needs no check, because one of the radio choices is read either way.
                if (ActivityUtil.isSpace(etName.getText().toString()) || ActivityUtil.isSpace(tvBirthday.getText().toString())
                        || ActivityUtil.isSpace(etHeight.getText().toString()) || ActivityUtil.isSpace(etWeight.getText().toString())) {
                    Toast.makeText(this, "请将信息填写完整", Toast.LENGTH_SHORT).show();
                    return;
                }
                MSSLoader.showLoading(this);
                // Sex is "1" when rbMan is checked and "0" otherwise. The units default to "0",
                // and the token and device name default to an empty string when nothing is stored.
                params = ConstantUtil.add_balanceParams(PreUtil.getString(this, Constant.TOKEN, ""), rbMan.isChecked() ? "1" : "0",
                        etName.getText().toString(), tvBirthday.getText().toString(), etHeight.getText().toString(),
                        etWeight.getText().toString(), PreUtil.getString(this, Constant.DEVICENAME, ""),
                        PreUtil.getString(this, Constant.WEIGHT_UNIT, "0"), PreUtil.getString(this, Constant.HEIGHT_UNIT, "0"));
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("添加成员", result.toString());
                        // msg is shown for every reply, whatever its status.
                        Toast.makeText(AddFamilyActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        if ("1".equals(result.optString("status"))) {
                            EventBus.getDefault().post(new MessageEvent("family_refresh"));
                            // Closes this instance by reference, after the event has been posted.
                            AppManager.getAppManager().finishActivity(AddFamilyActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Errors are only logged; the user sees no message beyond the loader
                        // disappearing.
                        Logger.e("失败", ex.getMessage() + "");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Hides the loader however the request ended.
                        MSSLoader.stopLoading();
                    }
                });
                break;
        }
    }
}
