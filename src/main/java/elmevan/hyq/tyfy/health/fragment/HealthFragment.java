/*
 * Drives a health dashboard screen whose cards are filled from two sources: a server home-page
 * summary fetched over HTTP, and history and live step data read from a band through the YCBT SDK.
 * When a band is connected, baseOrderSet sends band settings, some of them taken from the server
 * device profile. Each syncHis method then pulls one history set, uploads it through saveHisData
 * and, on the UI thread, shows the newest record; some sets are shown only when that record is
 * from today. A successful sport upload calls getHomePage again, so the server summary refreshes
 * the step, sleep, blood, heart and temperature cards. Shared fields hold the step goal, the kept
 * Celsius temperature and the latest live step figures, and EventBus messages switch the connect
 * state and the display units.
 */
package elmevan.hyq.tyfy.health.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yucheng.ycbtsdk.Response.BleDataResponse;
import com.yucheng.ycbtsdk.Response.BleRealDataResponse;
import com.yucheng.ycbtsdk.YCBTClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseFragment;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.activity.health.BloodPressure2Activity;
import elmevan.hyq.tyfy.health.activity.health.HeartRateActivity;
import elmevan.hyq.tyfy.health.activity.health.HeartTestActivity;
import elmevan.hyq.tyfy.health.activity.health.SleepActivity;
import elmevan.hyq.tyfy.health.activity.health.StepsActivity;
import elmevan.hyq.tyfy.health.activity.member.device.DeviceListActivity;
import elmevan.hyq.tyfy.health.step.view.StepArcView;
import elmevan.hyq.tyfy.health.util.DialogUtils;
import elmevan.hyq.tyfy.health.util.TimeUtil;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.health.util.YCBTUtil;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Registers itself as the refresh and load-more listener in afterCreate. Several cards are written
 * both from server data and from band data, so whichever source answers last decides what they
 * show.
 */
public class HealthFragment<T> extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.ll_connect)
    LinearLayout llConnect;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_sport_distance)
    TextView tvSportDistance;
    @BindView(R.id.d_unit)
    TextView dUnit;
    @BindView(R.id.tv_sport_time)
    TextView tvSportTime;
    @BindView(R.id.tv_sport_calorie)
    TextView tvSportCalorie;
    @BindView(R.id.stepCircle)
    StepArcView stepCircle;
    @BindView(R.id.step)
    TextView step;
    @BindView(R.id.target)
    TextView target;
    @BindView(R.id.ll_heart_test)
    RelativeLayout llHeartTest;
    @BindView(R.id.tv_hrv)
    TextView tvHrv;
    @BindView(R.id.tv_breath)
    TextView tvBreath;
    @BindView(R.id.tv_oxygen)
    TextView tvOxygen;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.t_unit)
    TextView tUnit;
    @BindView(R.id.ll_sleep)
    LinearLayout llSleep;
    @BindView(R.id.ll_breath)
    LinearLayout llBreath;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_heart_rate)
    RelativeLayout llHeartRate;
    @BindView(R.id.ll_oxygen)
    RelativeLayout llOxygen;
    @BindView(R.id.ll_temperature)
    RelativeLayout llTemperature;
    @BindView(R.id.ll_blood_pressure)
    RelativeLayout llBloodPressure;
    /**
     * Loading dialog built in afterCreate and shown by initData, so initData must not run before
     * afterCreate.
     */
    private Dialog mLoading;
    @BindView(R.id.tv_blood)
    TextView tvBlood;
    @BindView(R.id.tv_sleep_time)
    TextView tvSleepTime;
    @BindView(R.id.tv_sleep_hour)
    TextView tvSleepHour;
    @BindView(R.id.tv_sleep_min)
    TextView tvSleepMin;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    /**
     * Chooses whether initData ends the gesture with finishRefresh (true) or finishLoadMore
     * (false).
     */
    boolean isRefresh = true;
    int page = 1;

    /**
     * Step goal kept as text from the home-page data. It starts at "0", so the ring falls back to
     * the 7000-step default until that data arrives; every use parses it with Integer.parseInt
     * after a blank check.
     */
    private String target_steps = "0";
    /**
     * Also set by the TemperatureUpdate event and by the home-page data. getDevice declares a
     * local with the same name, so the interval it sends to the band never reaches this field.
     */
    private int temperature_interval = 10;          //体温间隔
    /**
     * Written together with the display by syncHisAll and getHomePage, and by UnitSetting just
     * before it switches to ℉, so a later switch back to ℃ can show the decimal value again.
     */
    private double temperature;                     //摄氏体温，单位切换时用
    /**
     * heart_report and heart_temp are copied from the home-page data. optInt gives 0 for a missing
     * key, which replaces the 1 and 150 starting values.
     */
    private int heart_report = 1;
    private int heart_temp = 150;
    /**
     * Touched only in onDestroyView, which calls onFinish on it when it is non-null.
     */
    private CountDownTimer timer;

    /**
     * Keeps the attached context in the inherited field that every dialog, toast, intent and unit
     * read in this class uses.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Registering on EventBus comes first, so connect and unit messages are caught from the start.
     * The ring is drawn at 0 of 7000 until real data arrives, and load-more is turned off, so only
     * pull-to-refresh reaches initData.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        stepCircle.setCurrentCount(7000,0);                 //设置运动目标
        smartrefresh.setOnRefreshLoadMoreListener(this);
        smartrefresh.setEnableLoadMore(false);
        mLoading = DialogUtils.createLoadingDialog(context, "正在同步数据...");
        // State 3 shows the connect bar and skips band setup; any other state runs baseOrderSet at
        // once and hides the bar. onResume later applies its own test, against 10, to the same
        // bar.
        if (YCBTClient.connectState() == 3) {
            llConnect.setVisibility(View.VISIBLE);
        } else {
            baseOrderSet();
            llConnect.setVisibility(View.GONE);
        }
        // The server summary is requested whatever the band state is, so the cards can fill even
        // with no band.
        getHomePage();
    }


    /**
     * Reached only if load-more is enabled again, since afterCreate and onRefresh both turn it
     * off. It leaves page alone and runs the same band sync as a refresh.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        isRefresh = false;
        initData(refreshlayout);
    }

    /**
     * Resets page to 1, keeps load-more off and runs a full band sync. The layout is passed on so
     * that initData can end the gesture.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        isRefresh = true;
        smartrefresh.setEnableLoadMore(false);
        initData(refreshlayout);
    }

    /**
     * Closes the live step push, requests all five history sets, then reopens the push, so the
     * history reads are requested while the push is off. Replies come back later through the
     * callbacks, which move to the UI thread before touching views. A null layout, as passed by
     * the ConnectEvent message, skips the finish calls.
     */
    private void initData(RefreshLayout refreshlayout) {
        Log.e("手环", "刷新");
        mLoading.show();
        YCBTUtil.appRealSportFromDevice(0, new BleDataResponse() {     //关闭实时运动步数推送
            @Override
            public void onDataResponse(int code, float ratio, HashMap resultMap) {
                if (code == 0) {
                    Log.e("手环关闭实时", code + "");
                }
            }
        });
        syncHisAll();
        syncHisHeart();
        syncHisStep();
        syncHisBlood();
        syncHisSleep();
        openRegisterRealStepData();                            //实时监听运动步数数据
        mLoading.dismiss();
        if (refreshlayout != null) {
            if (isRefresh) {
                refreshlayout.finishRefresh();
            } else {
                refreshlayout.finishLoadMore();
            }
        }
    }

    /**
     * Only state 10 hides the connect bar here. Any other state shows the bar each time the screen
     * returns, including states that afterCreate treated as connected.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (YCBTClient.connectState() != 10) {
            llConnect.setVisibility(View.VISIBLE);
        } else {
            llConnect.setVisibility(View.GONE);
        }

    }

    /**
     * One handler for all the bound clicks, chosen by view id. Several cards open
     * HeartRateActivity and differ only in the Constant.TITLE extra they pass.
     */
    @OnClick({R.id.back, R.id.ll_breath, R.id.ll_sleep, R.id.stepCircle, R.id.ll_connect, R.id.ll_heart_rate, R.id.ll_temperature, R.id.ll_oxygen, R.id.ll_blood_pressure, R.id.ll_heart_test, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back does not finish anything here; it posts backHome on EventBus and leaves the
                // response to whatever handles that message.
                EventBus.getDefault().post(new MessageEvent("backHome"));
                break;
            case R.id.ll_breath://呼吸频率
                startActivity(new Intent(context, HeartRateActivity.class).putExtra(Constant.TITLE, "呼吸频率"));
                break;
            case R.id.ll_sleep:
                startActivity(new Intent(context, SleepActivity.class));
                break;
            case R.id.stepCircle://运动
                // Passes the goal text and the latest live step, distance and calorie figures.
                // These ints stay 0 until the first live push fills them.
                startActivity(new Intent(context, StepsActivity.class).putExtra("target_steps", target_steps)
                        .putExtra("nowStep", nowStep)
                        .putExtra("nowdesm", nowdesm)
                        .putExtra("nowkcal", nowkcal));
                break;
            case R.id.ll_connect:
                startActivity(new Intent(context, DeviceListActivity.class));
                break;
            case R.id.ll_oxygen://血氧
                //实时监测
                YCBTClient.getRealBloodOxygen(new BleDataResponse() {
                    @Override
                    public void onDataResponse(int code, float ratio, HashMap resultMap) {
                        Logger.e("xxxxxxxxx血氧", code + "---" + resultMap.toString());
                        if (code == 0) {
                            int bloodOxygenIsTest = (int) resultMap.get("bloodOxygenIsTest");
                            int bloodOxygenValue = (int) resultMap.get("bloodOxygenValue");
                        }
                    }
                });
                startActivity(new Intent(context, HeartRateActivity.class).putExtra(Constant.TITLE, "血氧"));
                break;
            case R.id.ll_heart_test:
                startActivity(new Intent(context, HeartTestActivity.class));
                break;
            case R.id.ll_heart_rate:
                startActivity(new Intent(context, HeartRateActivity.class).putExtra(Constant.TITLE, "心率"));
                break;
            case R.id.ll_blood_pressure:
                startActivity(new Intent(context, BloodPressure2Activity.class));
                break;
            case R.id.ll_temperature:
                startActivity(new Intent(context, HeartRateActivity.class).putExtra(Constant.TITLE, "温度"));
                break;
            default:
                break;
        }
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread, and the view updates
     * below rely on these messages being posted from the main thread. The switch is on the message
     * text, and unknown messages are ignored.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.getMessage()) {
            case "TemperatureUpdate":
                // A result that is not a number makes parseInt throw NumberFormatException.
                temperature_interval = Integer.parseInt(event.getResult());
                break;
            case "DisConnected":
                llConnect.setVisibility(View.VISIBLE);
                break;
            case "ConnectEvent":
                // Reconfigures the band, hides the bar and resyncs. initData gets null because no
                // refresh gesture is active.
                baseOrderSet();
                llConnect.setVisibility(View.GONE);
                initData(null);
                break;
            case "UnitSetting":
                // readUnit(4) == 1 selects ℉. The check against the current unit text stops a
                // repeated event from converting twice. For example, 36.5 is kept in temperature
                // and shown as (int)(36.5 * 1.8 + 32) = 97.
                if (Tools.readUnit(4, context) == 1) {
                    if (!tUnit.getText().toString().trim().equals("℉")) {
                        double temp = Double.parseDouble(tvTemperature.getText().toString().trim());
                        temperature = temp;
                        tvTemperature.setText(((int) (temp * 1.8 + 32)) + "");
                        tUnit.setText("℉");
                    }
                } else {
                    if (!tUnit.getText().toString().trim().equals("℃")) {
                        // Shows again the Celsius value kept when the ℉ text was made, not one
                        // converted back from the whole-degree ℉ text.
                        tvTemperature.setText(temperature + "");
                        tUnit.setText("℃");
                    }
                }
                // readUnit(1) == 1 selects miles, and the distance text on screen is converted in
                // place. The unit-text check again stops a second conversion.
                if (Tools.readUnit(1, context) == 1) {
                    if (!dUnit.getText().toString().trim().equals("英里")) {
                        dUnit.setText("英里");
                        // The comma replace lets parseDouble read text that String.format wrote
                        // with a comma decimal separator under the default locale.
                        double desm = Double.parseDouble(tvSportDistance.getText().toString().trim().replace(',', '.'));
                        // For example, "2.500" km becomes 2.5 * 1000 / 1609.344 = 1.553 miles.
                        tvSportDistance.setText((String.format("%.3f", (float) desm * 1000 / 1609.344f)));
                    }
                } else {
                    if (!dUnit.getText().toString().trim().equals("千米")) {
                        dUnit.setText("千米");
                        double desm = Double.parseDouble(tvSportDistance.getText().toString().trim().replace(',', '.'));
                        // For example, 1.553 miles becomes 1.553 * 1609.344 / 1000 = 2.499 km.
                        tvSportDistance.setText((String.format("%.3f", (float) desm * 1609.344f / 1000)));
                    }
                }
                break;
            case "SportEnd":
                // After a sport session ends, the live step push is turned on again and its
                // callback is registered again.
                openRegisterRealStepData();                            //实时监听运动步数数据
                break;
            default:
                break;
        }
    }

    /**
     * 基本指令设置-每次连接后手动配置 根据需求选择
     */
    private void baseOrderSet() {
        // Shows the global loader. The onFinished of saveHisData and of getHomePage stop it, so
        // the first of those requests to finish hides it.
        MSSLoader.showLoading(context);
        // Commands go out one after another without waiting on each reply. The live push is closed
        // first and reopened by openRegisterRealStepData at the end, after the history syncs have
        // been requested.
        YCBTUtil.appRealSportFromDevice(0, new BleDataResponse() {     //关闭实时运动步数推送
            @Override
            public void onDataResponse(int code, float ratio, HashMap resultMap) {
                if (code == 0) {
                    Log.e("手环关闭实时", code + "");
                }
            }
        });
        //同步语言
        YCBTClient.settingLanguage(1, new BleDataResponse() {
            @Override
            public void onDataResponse(int code, float ratio, HashMap resultMap) {
                Log.e("手环", "同步语言结束" + code);
            }
        });
        //设置温度监测模式
        YCBTClient.appTemperatureMeasure(2, new BleDataResponse() {
            @Override
            public void onDataResponse(int code, float ratio, HashMap resultMap) {
                Log.e("手环", "设置温度监测模式" + code);
            }
        });
        //同步设备设置
        getDevice();

        //设置无感数据采集
        YCBTClient.settingPpgCollect(1, 60, 60, new BleDataResponse() {
            @Override
            public void onDataResponse(int code, float ratio, HashMap resultMap) {
                Log.e("手环", "设置无感数据采集" + code);
            }
        });

        syncHisAll();

        syncHisHeart();

        syncHisStep();

        syncHisBlood();

        syncHisSleep();

        openRegisterRealStepData();                            //实时监听运动步数数据
    }

    /**
     * Enables the live step push, then registers the callback that keeps the figures in nowStep,
     * nowdesm and nowkcal and redraws the ring, distance and calorie views. It runs after every
     * sync and on SportEnd, and registers the callback again each time.
     */
    private void openRegisterRealStepData() {
        YCBTUtil.appRealSportFromDevice(1, new BleDataResponse() {     //开启实时运动步数推送
            @Override
            public void onDataResponse(int code, float ratio, HashMap resultMap) {
                if (code == 0) {
                    Log.e("手环开启实时", code + "");
                }
            }
        });
        //实时监听运动步数数据
        YCBTClient.appRegisterRealDataCallBack(new BleRealDataResponse() {
            @Override
            public void onRealDataResponse(int dataType, HashMap hashMap) {
                Log.e("手环开启实时", dataType + "");
                if (hashMap == null || hashMap.size() <= 0) {
                    return;

                }
                // View updates run on the UI thread. A push that arrives while the fragment is
                // detached is dropped.
                runOnUiThreadIfAttached(new Runnable() {
                    @Override
                    public void run() {
                        // The casts expect the SDK to give these values as Integers. The figures
                        // are stored before the views change, so a tap on the ring passes the
                        // latest values.
                        int sportStep = (int) hashMap.get("sportStep");
                        int sportDistance = (int) hashMap.get("sportDistance");
                        int sportCalorie = (int) hashMap.get("sportCalorie");
                        nowStep = sportStep;
                        nowdesm = sportDistance;
                        nowkcal = sportCalorie;
                        Log.e("手环开启实时", "实时监听步数 sportStep = " + sportStep + " ,sportDistance = " + sportDistance + " ,sportCalorie = " + sportCalorie);
                        // A blank goal or a goal of 0 falls back to a 7000-step ring, the same
                        // default set in afterCreate.
                        if (ActivityUtil.isSpace(target_steps) || Integer.parseInt(target_steps) == 0) {
                            stepCircle.setCurrentCount(7000, sportStep);                 //设置运动目标
                        } else {
                            stepCircle.setCurrentCount(Integer.parseInt(target_steps), sportStep);                 //设置运动目标
                        }

                        // The distance is divided by 1000 for km or by 1609.344 for miles. For
                        // example, 2500 shows as 2.500 km or as 1.553 mi.
                        if (Tools.readUnit(1, context) == 1) {
                            dUnit.setText("英里");
                            tvSportDistance.setText((String.format("%.3f", (float) sportDistance / 1609.344f)));
                        } else {
                            dUnit.setText("千米");
                            tvSportDistance.setText((String.format("%.3f", (float) sportDistance / 1000f)));
                        }
                        tvSportCalorie.setText(sportCalorie + "");
                    }
                });
            }
        });
    }

    /**
     * Band callbacks come from the SDK and may arrive after the fragment has left its activity;
     * those are dropped.
     */
    private void runOnUiThreadIfAttached(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }

    /**
     * Posts the profile request built from the stored token. On status "1", each setting whose
     * flag is 1 is sent to the band, and a flag other than 1 sends no command for that setting.
     * Any other status shows the server's msg as a toast.
     */
    private void getDevice() {
        RequestParams params = ConstantUtil.watch_profile_listParams(PreUtil.getString(context, Constant.TOKEN, ""));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject object) {
                Logger.e("我的设备", object.toString());
                switch (object.optString("status")) {
                    case "1":
                        JSONObject data = object.optJSONObject("data");
                        //抬腕亮屏
                        if (data.optInt("screen_on") == 1) {     //1开启 0关闭
                            YCBTUtil.settingHandWear(1, new BleDataResponse() {
                                @Override
                                public void onDataResponse(int code, float ratio, HashMap result) {
                                    Log.e("手环", "设置抬腕亮屏" + code);
                                }
                            });
                        }
                        // 温度报警
                        if (data.optInt("temperature_report") == 1) {
                            // optInt gives 0 for a missing or zero value, which falls back to 38;
                            // for example, 37 is sent as 37.
                            int temperature_temp = data.optInt("temperature_temp") == 0 ? 38 : data.optInt("temperature_temp");      //报警温度

                            YCBTUtil.settingTemperatureAlarm(true, temperature_temp, new BleDataResponse() {
                                @Override
                                public void onDataResponse(int code, float ratio, HashMap result) {
                                    Log.e("手环", "设置温度报警温度" + code + "----" + temperature_temp);
                                }
                            });
                        }
                        // 温度监测
                        if (data.optInt("temperature_monitor") == 1) {
                            // This local shadows the field, so the interval reaches only the band.
                            // A zero or missing value falls back to 10.
                            int temperature_interval = data.optInt("temperature_interval") == 0 ? 10 : data.optInt("temperature_interval");          //间隔时间
                            YCBTClient.settingTemperatureMonitor(true, temperature_interval, new BleDataResponse() {
                                @Override
                                public void onDataResponse(int code, float ratio, HashMap result) {
                                    Log.e("手环", "设置10分钟间隔采集温度" + code + "----" + temperature_interval);
                                }
                            });
                        }


                        // 心率检测
                        if (data.optInt("heart_monitor") == 1) {
                            // A zero or missing interval falls back to 10 before it is sent.
                            int heart_interval = data.optInt("heart_interval") == 0 ? 10 : data.optInt("heart_interval");          //间隔时间
                            YCBTClient.settingHeartMonitor(1, heart_interval, new BleDataResponse() {
                                @Override
                                public void onDataResponse(int code, float ratio, HashMap resultMap) {
                                    Log.e("手环", "设置10分钟间隔采集心率" + code + "----" + heart_interval);
                                }
                            });
                        }

                        // 心率报警
                        if (data.optInt("heart_report") == 1) {
                            // A zero or missing value falls back to 150. Like the interval above,
                            // this local shadows the field of the same name, so the heart_temp
                            // field is not changed here.
                            int heart_temp = data.optInt("heart_temp") == 0 ? 150 : data.optInt("heart_temp");      //报警心率
                            YCBTUtil.settingHeartAlarm(1, heart_temp, 30, new BleDataResponse() {
                                @Override
                                public void onDataResponse(int code, float ratio, HashMap result) {
                                    Log.e("手环", "设置危险心率预警" + "----" + heart_temp);
                                }
                            });
                        }


                        break;
                    default:
                        // Any status other than "1" only shows the server message; no band
                        // settings are sent.
                        Toast.makeText(context, object.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Concatenating with "" turns a null message into the text null before it is
                // logged.
                Logger.e("失败", throwable.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                // Logs the request whatever the outcome. Unlike saveHisData and getHomePage, this
                // request does not stop the loader.
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * 实时同步体温
     */
    private void getRealTemp() {
        // Reads one live temperature, shows it in the chosen unit and uploads the raw text.
        // tempValue is expected to be a String that parseDouble can read.
        YCBTClient.getRealTemp(new BleDataResponse() {
            @Override
            public void onDataResponse(int code, float ratio, HashMap hashMap) {
                if (code == 0) {
                    Log.e("手环实时温度", hashMap.toString());
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Tools.readUnit(4, context) == 1) {
                                tUnit.setText("℉");
                                double tempValue = Double.parseDouble((String) hashMap.get("tempValue"));
                                tvTemperature.setText(((int) (tempValue * 1.8 + 32)) + "");
                            } else {
                                tUnit.setText("℃");
                                double tempValue = Double.parseDouble((String) hashMap.get("tempValue"));
                                tvTemperature.setText(tempValue + "");
                            }
                            // System.currentTimeMillis() / 1000 gives whole seconds, which matches
                            // the seconds unit given for saveHisTemp.
                            saveHisTemp("temp_update", (String) hashMap.get("tempValue"), System.currentTimeMillis() / 1000);
                        }
                    });
                }
            }
        });
    }

    /**
     * 同步其他数据
     */
    private void syncHisAll() {
        // Each syncHis method takes the same path: request one history set by type code, turn the
        // list into JSON with Gson, then on the UI thread upload it under its action name and show
        // the newest record.
        YCBTClient.healthHistoryData(1289, new BleDataResponse() {     //血氧/hrv/温度/呼吸频率历史数据
            @Override
            public void onDataResponse(int code, float ratio, HashMap resultMap) {
                // A null map is only logged. The code argument is not checked, so a non-null map
                // with a non-zero code is still processed.
                if (null != resultMap) {
                    ArrayList<HashMap<String, Object>> resultDatas = (ArrayList<HashMap<String, Object>>) resultMap.get("data");
                    String data = new Gson().toJson(resultDatas);
                    Log.e("手环同步其它", data);
                    runOnUiThreadIfAttached(new Runnable() {
                        @Override
                        public void run() {
                            // The upload comes before the empty check, so an empty list is still
                            // sent to the server.
                            saveHisData(data, "other_update");
                            if (resultDatas.isEmpty()) return;
                            // Takes the last record as the newest one, and an empty list shows
                            // nothing. Values are shown only when that record's start time is
                            // today; older data leaves the server values in place.
                            HashMap<String, Object> healthBean = resultDatas.get(resultDatas.size() - 1);
                            if (TimeUtil.isToday((long) healthBean.get("startTime"))) {
                                tvBreath.setText(healthBean.get("respiratoryRateValue") + "");
                                tvOxygen.setText(healthBean.get("OOValue") + "");
                                tvHrv.setText(healthBean.get("hrvValue") + "");

                                // The temperature is rebuilt as text: a whole part of 36 and a
                                // fraction of 5 give "36.5". A fraction of 0x0F leaves it at 0,
                                // which shows as 0.0 ℃ or as (int)(0 * 1.8 + 32) = 32 ℉.
                                int tempIntValue = (int) healthBean.get("tempIntValue");
                                int tempFloatValue = (int) healthBean.get("tempFloatValue");
                                double temp = 0;
                                if (tempFloatValue != 0x0F) {
                                    String v = tempIntValue + "." + tempFloatValue;
                                    temp = Double.parseDouble(v);
                                }
                                temperature = temp;
                                if (Tools.readUnit(4, context) == 1) {
                                    tUnit.setText("℉");
                                    tvTemperature.setText(((int) (temp * 1.8 + 32)) + "");
                                } else {
                                    tUnit.setText("℃");
                                    tvTemperature.setText(temp + "");
                                }
                            }
                        }
                    });

                } else {
                    Log.e("history", "no ..Oxygen..data....");
                }
            }
        });
    }

    /**
     * 同步睡眠页面
     */
    private void syncHisSleep() {
        YCBTClient.healthHistoryData(1284, new BleDataResponse() {     //睡眠历史数据
            @Override
            public void onDataResponse(int code, float ratio, HashMap resultMap) {
                if (null != resultMap) {
                    ArrayList<HashMap<String, Object>> resultDatas = (ArrayList<HashMap<String, Object>>) resultMap.get("data");
                    String data = new Gson().toJson(resultDatas);
                    Log.e("手环同步历史睡眠", data);
                    runOnUiThreadIfAttached(new Runnable() {
                        @Override
                        public void run() {
                            saveHisData(data, "sleep_update");
                            // Unlike the oxygen, blood and heart sets, sleep is shown without a
                            // today check on the newest record.
                            if (resultDatas.isEmpty()) return;
                            HashMap<String, Object> healthBean = resultDatas.get(resultDatas.size() - 1);
                            // startTime and endTime go straight into Date, so they are read as
                            // epoch milliseconds and formatted in the default time zone, giving
                            // text such as 23:10-07:05.
                            tvSleepTime.setText(new SimpleDateFormat("HH:mm").format(new Date((long) healthBean.get("startTime")))
                                    + "-" + new SimpleDateFormat("HH:mm").format(new Date((long) healthBean.get("endTime"))));
                            // The light and deep totals are added and split by TimeUtil.getHmDate:
                            // index 0 goes to the hour view and index 1 to the minute view.
                            int total = (int) healthBean.get("lightSleepTotal") + (int) healthBean.get("deepSleepTotal");
                            tvSleepHour.setText(TimeUtil.getHmDate(total)[0] + "");
                            tvSleepMin.setText(TimeUtil.getHmDate(total)[1] + "");
                        }
                    });

                } else {
                    Log.e("history", "no ..sleep..data....");
                }
            }
        });

    }

    /**
     * 同步步数页面
     */
    private void syncHisStep() {
        YCBTClient.healthHistoryData(1282, new BleDataResponse() {     //运动历史数据
            @Override
            public void onDataResponse(int code, float ratio, HashMap resultMap) {

                if (null != resultMap) {
                    ArrayList<HashMap<String, Object>> resultDatas = (ArrayList<HashMap<String, Object>>) resultMap.get("data");
                    String data = new Gson().toJson(resultDatas);
                    Log.e("手环同步历史步数", data);
                    runOnUiThreadIfAttached(new Runnable() {
                        @Override
                        public void run() {
                            // Step history is only uploaded here. The step card changes when
                            // saveHisData gets status "1" for sport_update and calls getHomePage.
                            saveHisData(data, "sport_update");
                        }
                    });

                } else {
                    Log.e("history", "no ..Sport..data....");
                }
            }
        });
    }

    /**
     * 血压
     */
    private void syncHisBlood() {
        YCBTClient.healthHistoryData(1288, new BleDataResponse() {     //血压历史数据
            @Override
            public void onDataResponse(int code, float ratio, HashMap resultMap) {
                if (null != resultMap) {
                    ArrayList<HashMap<String, Object>> resultDatas = (ArrayList<HashMap<String, Object>>) resultMap.get("data");
                    String data = new Gson().toJson(resultDatas);
                    Log.e("手环同步历史血压", data);
                    runOnUiThreadIfAttached(new Runnable() {
                        @Override
                        public void run() {
                            saveHisData(data, "blood_update");
                            if (resultDatas.isEmpty()) return;
                            HashMap<String, Object> healthBean = resultDatas.get(resultDatas.size() - 1);
                            // Shown as bloodDBP/bloodSBP, for example 80/120, and only when the
                            // newest record's bloodStartTime is today; otherwise the server value
                            // stays.
                            if (TimeUtil.isToday((long) healthBean.get("bloodStartTime")))
                                tvBlood.setText(healthBean.get("bloodDBP") + "/" + healthBean.get("bloodSBP"));
                        }
                    });

                } else {
                    Log.e("history", "no ..Blood..data....");
                }
            }
        });
    }

    /**
     * 心脏页面数据
     */
    private void syncHisHeart() {
        YCBTClient.healthHistoryData(1286, new BleDataResponse() {     //心率历史数据
            @Override
            public void onDataResponse(int code, float ratio, HashMap resultMap) {
                if (null != resultMap) {
                    ArrayList<HashMap<String, Object>> resultDatas = (ArrayList<HashMap<String, Object>>) resultMap.get("data");
                    String data = new Gson().toJson(resultDatas);
                    Log.e("手环同步历史心率", data);
                    runOnUiThreadIfAttached(new Runnable() {
                        @Override
                        public void run() {
                            saveHisData(data, "heart_update");
                            if (resultDatas.isEmpty()) return;
                            HashMap<String, Object> healthBean = resultDatas.get(resultDatas.size() - 1);
                            // Heart rate is also shown only when its start time is today;
                            // otherwise the value from the server summary stays.
                            if (TimeUtil.isToday((long) healthBean.get("heartStartTime")))
                                tvHeartRate.setText(healthBean.get("heartValue") + "");
                        }
                    });

                } else {
                    Log.e("history", "no ..Heart..data....");
                }
            }
        });
    }

    /**
     * 同步本地历史数据
     */
    private void saveHisData(final String data, final String action) {
        // Posts one history set with the token and the action name. Every finish stops the global
        // loader, whatever the outcome.
        RequestParams params = ConstantUtil.watch_history_DataParams(PreUtil.getString(context, Constant.TOKEN, ""), action, data);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject object) {
                Logger.e("同步信息-", object.toString());
                switch (object.optString("status")) {
                    case "1":
                        // Only a sport upload with status "1" reloads the home page. That case
                        // then falls into the empty "0" branch and ends there.
                        if (action.equals("sport_update")) getHomePage();
                    case "0":
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", throwable.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Logger.e("参数", params.toString());
                MSSLoader.stopLoading();
            }
        });
    }

    /**
     * 删除手环中的历史数据
     */
    private void deleteHistory(String actionName) {

        // Maps an action name to the band's delete type code. An unknown name leaves 0, and the
        // delete is still sent with that value.
        int dataType = 0;
        if (actionName.equals("sport_update")) {
            dataType = 1344; // 运动类型
        } else if (actionName.equals("blood_update")) {
            dataType = 1347; // 血压
        } else if (actionName.equals("heart_update")) {
            dataType = 1346; // 心脏
        } else if (actionName.equals("sleep_update")) {
            dataType = 1345; // 睡眠
        } else if (actionName.equals("other_update")) {
            dataType = 1348; // 其他类型 血氧/hrv/温度/呼吸频率
        }
        // dataType is reassigned above, so this effectively final copy is what the anonymous
        // callback can capture.
        final int finalDataType = dataType;
        YCBTClient.deleteHealthHistoryData(dataType, new BleDataResponse() {
            @Override
            public void onDataResponse(int code, float ratio, HashMap resultMap) {
                Log.e("手环删除历史数据", code + "--" + finalDataType);
            }
        });
    }

    /**
     * 体温开启时同步数据
     * @param action     温度数据刷新
     * @param data       温度值
     * @param dataAdd    交互发送时间戳  秒
     */
    private void saveHisTemp(final String action, final String data, long dataAdd) {
        // Uploads one temperature reading with its seconds timestamp sent as text. The reply is
        // only logged.
        RequestParams params = ConstantUtil.watch_history_TempParams(PreUtil.getString(context, Constant.TOKEN, ""), action, dataAdd + "", data);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject object) {
                Logger.e("同步信息", object.toString());
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", throwable.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Logger.e("参数", params.toString());
            }
        });
    }

    private void getHomePage() {
        // Loads the server summary for the stored token. A status other than "1", or a missing
        // data object, leaves every view as it is. Each sub-object that is present (other, sleep,
        // blood, heart, sport) refreshes its own card, and an absent one leaves that card
        // unchanged.
        RequestParams params = ConstantUtil.watch_get_homepageParams(PreUtil.getString(context, Constant.TOKEN, ""), "");
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject object) {
                Logger.e("首页信息", object.toString());
                if (!object.optString("status").equals("1")) return;

                if (object.optJSONObject("data") == null) return;

                JSONObject jsonObject = object.optJSONObject("data");
                target_steps = jsonObject.optString("target_steps");                  //目标步数
                // A blank interval falls back to 10. Otherwise optInt reads it, and optInt gives 0
                // for text that is not a number.
                temperature_interval = ActivityUtil.isSpace(jsonObject.optString("temperature_interval")) ? 10 : jsonObject.optInt("temperature_interval");
                heart_report = jsonObject.optInt("heart_report");
                heart_temp = jsonObject.optInt("heart_temp");
                tvTarget.setText("目标" + jsonObject.optString("target_steps"));
                if (jsonObject.optJSONObject("other_data") != null) {
                    tvBreath.setText(jsonObject.optJSONObject("other_data").optString("respiratory_rate_value"));
                    tvOxygen.setText(jsonObject.optJSONObject("other_data").optString("oo_value"));
                    tvHrv.setText(jsonObject.optJSONObject("other_data").optString("hrv_value"));
                    // Rebuilt the same way as in syncHisAll: 36 and 5 give 36.5, and a fraction of
                    // 0x0F leaves 0.
                    int temp_int_value = jsonObject.optJSONObject("other_data").optInt("temp_int_value");
                    int tempFloatValue = jsonObject.optJSONObject("other_data").optInt("temp_float_value");
                    double temp = 0;
                    if (tempFloatValue != 0x0F) {
                        String v = temp_int_value + "." + tempFloatValue;
                        temp = Double.parseDouble(v);
                    }
                    temperature = temp;
                    if (Tools.readUnit(4, context) == 1) {
                        tUnit.setText("℉");
                        tvTemperature.setText(((int) (temp * 1.8 + 32)) + "");
                    } else {
                        tUnit.setText("℃");
                        tvTemperature.setText(temp + "");
                    }
                }
                if (jsonObject.optJSONObject("sleep_data") != null) {
                    // start_time and end_time go straight into Date as milliseconds. optLong gives
                    // 0 for a missing key, and 0 formats as the epoch in the local zone.
                    tvSleepTime.setText(new SimpleDateFormat("HH:mm").format(new Date(jsonObject.optJSONObject("sleep_data").optLong("start_time")))
                            + "-" + new SimpleDateFormat("HH:mm").format(new Date(jsonObject.optJSONObject("sleep_data").optLong("end_time"))));
                    int total = jsonObject.optJSONObject("sleep_data").optInt("light_sleep_total") + jsonObject.optJSONObject("sleep_data").optInt("deep_sleep_total");
                    tvSleepHour.setText(TimeUtil.getHmDate(total)[0] + "");
                    tvSleepMin.setText(TimeUtil.getHmDate(total)[1] + "");
                }

                if (jsonObject.optJSONObject("blood_data") != null) {
                    tvBlood.setText(jsonObject.optJSONObject("blood_data").optString("blood_dbp")
                            + "/" + jsonObject.optJSONObject("blood_data").optString("blood_sbp"));
                }

                if (jsonObject.optJSONObject("heart_data") != null) {
                    tvHeartRate.setText(jsonObject.optJSONObject("heart_data").optString("heart_value") + "");
                }

                if (jsonObject.optJSONObject("sport_data") != null) {

                    // As in the real-time callback, a missing or zero target falls back to a
                    // 7000-step ring.
                    int goal = ActivityUtil.isSpace(target_steps) ? 0 : Integer.parseInt(target_steps);
                    stepCircle.setCurrentCount(goal == 0 ? 7000 : goal, jsonObject.optJSONObject("sport_data").optInt("sport_step"));                 //设置运动目标

                    if (Tools.readUnit(1, context) == 1) {
                        dUnit.setText("英里");
                        // Divided the same way as in the live callback; for example, 5000 shows as
                        // 5.000 km or as 3.107 mi.
                        tvSportDistance.setText((String.format("%.3f", (float) jsonObject.optJSONObject("sport_data").optInt("sport_distance") / 1609.344f)));
                    } else {
                        dUnit.setText("千米");
                        tvSportDistance.setText((String.format("%.3f", (float) jsonObject.optJSONObject("sport_data").optInt("sport_distance") / 1000f)));
                    }
                    tvSportCalorie.setText(jsonObject.optJSONObject("sport_data").optString("sport_calorie") + "");
                    // total_time is divided by 60 with integer division, so 330 gives 5.
                    long duration = jsonObject.optJSONObject("sport_data").optLong("total_time") / 60;
                    tvSportTime.setText(duration + "");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", throwable.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Logger.e("参数", params.toString());
                // Stops the global loader that baseOrderSet may have shown.
                MSSLoader.stopLoading();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_fragment_health;
    }

    /**
     * Latest live step, distance and calorie figures. They are written only by the live step
     * callback and passed to StepsActivity when the ring is tapped.
     */
    public int nowStep;
    public int nowdesm;
    public int nowkcal;

    @Override
    public void onDestroyView() {
        // Unregistering balances the register call in afterCreate. EventBus keeps a reference to
        // each registered subscriber, so without this it would go on delivering messages to a
        // fragment whose views are gone.
        super.onDestroyView();
        if (timer != null) timer.onFinish();
        EventBus.getDefault().unregister(this);
    }
}
