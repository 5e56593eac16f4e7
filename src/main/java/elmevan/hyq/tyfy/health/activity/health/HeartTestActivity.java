/*
 * Runs a sixty-second heart test. Confirming the wearing tips popup calls startAAA, which resets
 * run state and calls makeStart to open the device stream. Sample lists of type 1541 go to
 * SubObserver, and update, registered in onStart, passes them to perECG, which smooths, scales and
 * clamps every third sample into blist. A drawing thread posts message 4 to move one point at a
 * time from blist into the cardiograph view, while a one-second timer thread drives upTime until
 * sixty ticks call stopHeart. stopHeart requests a diagnosis, after which the handler either saves
 * and uploads the rescaled trace or opens AIFeildActivity.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.Gson;
import com.yucheng.ycbtsdk.AITools;
import com.yucheng.ycbtsdk.Bean.AIDataBean;
import com.yucheng.ycbtsdk.Response.BleAIDiagnosisResponse;
import com.yucheng.ycbtsdk.Response.BleDataResponse;
import com.yucheng.ycbtsdk.Response.BleRealDataResponse;
import com.yucheng.ycbtsdk.YCBTClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.app.MyApplication;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.health.SubObserver;
import elmevan.hyq.tyfy.health.view.WearingTipsPopwindow;
import elmevan.hyq.tyfy.health.view.heart.CardiographView;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.DateUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HeartTestActivity extends BaseActivity implements Observer {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.heart_01)
    TextView heart01;
    @BindView(R.id.heart_02)
    TextView heart02;
    @BindView(R.id.heart_03)
    TextView heart03;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.cardiographView)
    CardiographView cardiographView;
    @BindView(R.id.numberbar)
    NumberProgressBar numberbar;
    @BindView(R.id.tv_danger)
    TextView tvDanger;
    @BindView(R.id.lay_danger)
    LinearLayout layDanger;
    private WearingTipsPopwindow popwindow;
    /**
     * Position in blist of the next point to draw; reset to 0 by startAAA and stopHeart.
     */
    private int index = 0;
    /**
     * Static beep player, created on each popup confirm, started from message 4 and released in
     * stopHeart and onDestroy.
     */
    private static MediaPlayer mp;
    private boolean ready = false;
    private Date currentTime;
    /**
     * Timestamp taken in saveData; it keys the stored trace in preferences, is sent with the
     * upload and is passed to the diagnosis screen.
     */
    private String dateString;

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_heart_test;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        btnLeft.setText("心电检测");
        tvRight.setText("检测记录");

        bleDataResponse = new BleDataResponse() {
            @Override
            public void onDataResponse(int i, float v, HashMap hashMap) {
                Logger.e("这是什么", i + hashMap.toString());
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with delObs in onDestroy, so maps are received from the first start until the
        // activity is destroyed.
        SubObserver.getInstance().addObs(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void update(Observable observable, Object o) {
        // The map must hold dataType as an Integer; if it is absent, unboxing throws
        // NullPointerException.
        Map<String, Object> map = (Map<String, Object>) o;
        int dataType = (int) map.get("dataType");
        if (dataType == 1541) {
            List<Integer> greenList = (List<Integer>) map.get("data");
            perECG(greenList);
        } else if (dataType == 1539) {
            int heartValue = (int) map.get("heartValue");
            int hrv = (int) map.get("hrv");
            int bloodDBP = (int) map.get("bloodDBP");
            int bloodSBP = (int) map.get("bloodSBP");
            Logger.e("抵押", (bloodSBP) + "," + bloodDBP);

            heart01.setText(heartValue + "");
            heart02.setText(hrv + "");
            // Shows the diastolic value first, then the systolic one, followed by a trailing
            // space.
            heart03.setText(bloodDBP + "/" + bloodSBP + " ");
        }

    }

    /**
     * Scaled and clamped copy of blist built by saveData; it is what gets stored and uploaded.
     */
    List<Integer> save_blist = new ArrayList<Integer>();
    /**
     * Static, so it outlives a single run; only onDestroy clears it, and the drawing handler and
     * saveData both read it.
     */
    static List<Integer> blist = new ArrayList<Integer>();
    /**
     * predata and pre_predata hold the last two values of newdata after each step: the scaled
     * value for a kept sample, the raw value otherwise.
     */
    static float predata = 0;
    static float pre_predata = 0;
    /**
     * Seconds elapsed in the current run, incremented by upTime and compared with 60.
     */
    int makeTime = 0;
    static int LastUpdataCnt = 0;
    /**
     * Counts raw samples across calls; it chooses every third sample to keep and closes a span
     * window every 400.
     */
    static int ecg_dataCnt = 0;
    /**
     * Start outside the clamped range of ±400. Because of the else-if below, a rising first value
     * such as 10 sets max_val to 10 and leaves min_val at 500, giving a negative span that is not
     * stored.
     */
    int max_val = -500;
    int min_val = 500;
    static List<Integer> vpp_array = new ArrayList<Integer>();//心电波的峰峰值数组

    public void perECG(List<Integer> greenList) {
        int g_greenList_length = greenList.size();
        // cnt always equals i, so every sample in the list is read in order.
        for (int i = 0, cnt = 0; i < g_greenList_length; i++) {
            int newdata = greenList.get(cnt++);

            //显示比例
            if ((ecg_dataCnt % 3) == 0) {
                // Averages the sample with the two previous values and scales it by 0.007. For 300
                // with previous values 100 and 200, 600 / 3 = 200, times 0.007 gives 1.4,
                // truncated to 1.
                newdata = (int) (((newdata + pre_predata + predata) / 3.0f) * 0.007);

                //限幅
                if (newdata > 400) {
                    newdata = 400;
                }
                if (newdata < -400) {
                    newdata = -400;
                }
                // The timer thread starts only when blist is empty, which is true until the first
                // kept sample after the list was last cleared.
                if (blist.size() == 0) {//如果是第一个数
                    startTime();//开始计时
                }

                // Zeros stand in for samples until blist reaches dangerDataSize + 250. When upTime
                // sees a stall at size 1000, entries 1000 to 1249 are zeroed, so the trace stays
                // flat while the signal settles again.
                if (blist.size() < ( dangerDataSize + 250)) {//去除开头的不稳定点
                    blist.add(0);
                } else {
                    blist.add(newdata);

                    // A sample can move only one bound, because min_val is checked only when
                    // max_val did not change.
                    if (newdata > max_val) {
                        max_val = newdata;
                    } else if (newdata < min_val) {
                        min_val = newdata;
                    }

                }
            }
            pre_predata = predata;
            predata = newdata;

            ecg_dataCnt++;
            // Every 400 raw samples, about 133 of them kept, the window's span is recorded if it
            // is positive, and the bounds are reset.
            if ((ecg_dataCnt % 400) == 0) {
                int Vpp = max_val - min_val;
                if (Vpp > 0) {
                    vpp_array.add(Vpp);
                }
                min_val = 500;
                max_val = -500;
            }
        }
    }

    /**
     * 开始计时60秒
     */
    private void startTime() {
        // Loops while isSatrt is true, sleeping one second and then posting upTime to the UI
        // thread. The flag is checked before the sleep, so one more tick can be posted after the
        // run stops.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isSatrt) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.getStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            upTime();
                        }
                    });
                }
            }
        }).start();
    }

    int dataSize = 0;

    private void upTime() {
        // An unchanged size since the last tick means no sample was kept for a second. The warning
        // layout is shown, and dangerDataSize is set so the next 250 entries are zeroed.
        if (dataSize == blist.size()) {
            dangerDataSize = blist.size();
            findViewById(R.id.lay_danger).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.lay_danger).setVisibility(View.GONE);
        }
        dataSize = blist.size();

        // Rechecked here because the timer thread can post one final tick after the run has ended.
        if (isSatrt) {
            makeTime += 1;
            // Progress is the share of 60 seconds, so 30 ticks give 50.
            numberbar.setProgress((int) (((float) makeTime / 60f) *100f));
            // At 60 seconds the run flag drops, which ends both loops, and the loading dialog
            // stays up until the upload finishes.
            if (makeTime >= 60) {
                isSatrt = false;
                MSSLoader.showLoading(this);
                stopHeart();
            }
        }
    }

    /**
     * Gates both background loops, the drawing step and the text refresh; startAAA sets it, and
     * upTime and onDestroy clear it.
     */
    boolean isSatrt = false;

    /**
     * Size of blist at the last stall, used by perECG to zero the following 250 entries.
     */
    private int dangerDataSize = 0;

    /**
     * Resets per-run counters, the span list, progress and the view's point queue before streaming
     * begins.
     */
    public void startAAA() {
        isSatrt = true;
        dangerDataSize = 0;
        MyApplication.isStartECG = true;
        index = 0;
        LastUpdataCnt = 0;
        ecg_dataCnt = 0;
        vpp_array.clear();
        numberbar.setProgress(0);
        cardiographView.initList(); // 初始化数据队列
        cardiographView.invalidate();
        ivStart.setVisibility(View.GONE);
        makeStart();
    }

    BleDataResponse bleDataResponse;

    public void makeStart() {

        // Initialised before streaming so that getHRV and the diagnosis request later read this
        // run's state.
        aiTools.init();
        // The first callback ignores its response; real-time data arrives in the second.
        YCBTClient.appEcgTestStart(new BleDataResponse() {
            @Override
            public void onDataResponse(int i, float v, HashMap hashMap) {
            }
        }, new BleRealDataResponse() {
            @Override
            public void onRealDataResponse(int i, HashMap hashMap) {
                if (hashMap != null) {
                    // Unboxing dataType here throws if a non-null map lacks it, so every logged
                    // map must carry that key.
                    Logger.e("ECG", "onRealDataResponse " + (int) hashMap.get("dataType") + " dataType " + hashMap);

                    if (i == 1541) {
                        List<Integer> greenlist = (List<Integer>) hashMap.get("data");//心电数据
                        // The whole map is forwarded, and update reads its data key as the sample
                        // list.
                        SubObserver.getInstance().nodifyObservers(HeartTestActivity.class, hashMap);

                    } else if (i == 1776) {
                        Object object = hashMap.get("data");
                        float hrv = (float) object;
                        Logger.e("ECG", "HRV: " + hrv);
                    } else if (i == 1777) {
                        Object object = hashMap.get("data");
                        float hrv = (float) object;
                        Logger.e("ECG", "RR invo " + hrv);
                    } else if (i == 1539) {
                        // Values are stored in fields and shown through message 1, so view updates
                        // run on the main looper and not in this callback.
                        heart = (int) hashMap.get("heartValue");
                        // The hrv value comes from aiTools, not from the map.
                        hrv = aiTools.getHRV();
                        tDBP = (int) hashMap.get("bloodDBP");
                        tSBP = (int) hashMap.get("bloodSBP");
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        });

        // Sets the drawing pace with hysteresis. Above WidthDots + 23 queued points it switches to
        // 6 ms, below WidthDots + 3 it returns to 13 ms, and between those bounds it keeps the
        // current pace.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isSatrt) {
                    try {

                        if (cardiographView.plist.size() > (cardiographView.WidthDots + 23)) {//超出宽度就加速
                            IsSpeeded = true;
                        } else if (cardiographView.plist.size() < (cardiographView.WidthDots + 3)) {
                            IsSpeeded = false;
                        }

                        if (IsSpeeded) {
                            Thread.sleep(6);
                        } else {
                            Thread.sleep(13);
                        }

                    } catch (Exception e) {
                        e.getStackTrace();
                    }

                    // Each wake posts one message 4, and each message draws at most one point, so
                    // the sleep length sets the scroll speed.
                    handler.sendEmptyMessage(4);

                }
            }
        }).start();

    }

    Thread thread = null;
    static boolean IsSpeeded = false;
    /**
     * Bound to the main looper, so messages sent from the background threads and device callbacks
     * touch views only on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 refreshes the text, 2 opens the result screen, 3 saves the data and 4
            // draws a point.
            int id = msg.what;//1更新文字 2进入诊断 3保存数据 4刷新波形
            if (id == 1) {
                if (isSatrt) {
                    heart01.setText(heart + "");
                    heart02.setText(hrv + "");
                    heart03.setText(tDBP + "/" + tSBP + " ");
                }
            } else if (id == 2) {
                startActivity(new Intent(HeartTestActivity.this, AIFeildActivity.class));
            } else if (id == 3) {
                saveData();

            } else if (id == 4) {//动态变换
                Logger.e("是否开始", isSatrt+","+makeTime);
                // Draws only when blist holds a point not yet drawn and a run is active; index
                // advances by one per message.
                if (index < blist.size() && isSatrt) {
                    // Dropping the oldest point before adding one keeps this path to at most
                    // WidthDots + 1 points.
                    if (cardiographView.plist.size() > cardiographView.WidthDots) {//超出宽度时移除最早的点
                        cardiographView.plist.remove(0);
                    }
                    int data = blist.get(index);
                    cardiographView.plist.add(data);
                    index++;
                    cardiographView.invalidate();

                    LastUpdataCnt = blist.size();
                }

                // Beeps on drawing ticks during even-numbered seconds, once more than 200 entries
                // exist and a player has been created.
                if ((isSatrt && blist.size() > 200 && mp != null) && (makeTime % 2) == 0) {
                    mp.start();
                }
            }
        }
    };

    /**
     * Last values from a type 1539 response; they are shown on screen and sent with the upload.
     */
    int heart = 0;
    int hrv = 0;
    int tDBP = 0;
    int tSBP = 0;

    /**
     * Starts as a default bean and is replaced in stopHeart when a non-null result arrives; its
     * qrstype and atrial fibrillation flag are uploaded and choose the next screen.
     */
    AIDataBean aiData = new AIDataBean();
    AITools aiTools = AITools.getInstance();

    /**
     * 保存数据
     */
    private void saveData() {
        List<Integer> list = new ArrayList<Integer>();

        // Sorted ascending, so the loop below skips the 5 smallest and the 10 largest spans.
        Collections.sort(vpp_array);
        float Avg_Vpp = 0;
        // With 20 spans, indices 5 to 9 are summed, and their mean of 5 values is the average.
        if (vpp_array.size() > 11) {
            int sum = 0;
            int count = 0;
            for (int i = 5; i < vpp_array.size() - 10; i++) {
                sum += vpp_array.get(i);
                count++;
            }
            Avg_Vpp = sum * 1.0f / count;
        }
        //比例钳制Avg_Vpp为120
        float bili = 1;
        // Scales the trace up so the average span reaches 120; an average of 60 gives a factor of
        // 2. Traces already at or above 120, or with too few spans to average, keep a factor of 1.
        if (Avg_Vpp > 0 && Avg_Vpp < 120) {
            bili = (120.0f / Avg_Vpp);
        }

        int max = blist.size();
        // Keeps entries from index 330 onward, scaling each by bili and clamping to ±400; if blist
        // has 330 or fewer entries the saved list is empty.
        for (int i = 330; i < max; i++) {//去除前330个数据的不稳定点
            int data = (int) (blist.get(i) * bili);
            if (data > 400) { //钳制到400
                data = 400;
            } else if (data < -400) {
                data = -400;
            }
            list.add(data);
        }
        // Kept as a separate copy in the field that onDestroy clears.
        save_blist = (List<Integer>) ((ArrayList<Integer>) list).clone();

        currentTime = new Date();
        dateString= DateUtil.timeStamp();
        JSONArray ecgJosn = new JSONArray(save_blist);
        // Stores the trace as JSON array text under the timestamp key.
        PreUtil.putString(HeartTestActivity.this, dateString, ecgJosn.toString());

        Logger.e("要开始保存数据", save_blist.size() + ",");
        Gson gson = new Gson();
        Logger.e("要开始保存数据", gson.toJson(save_blist).toString());

        uploadLocalService(gson.toJson(save_blist).toString());
    }

    private void uploadLocalService(String s) {
        if (aiData != null) {
            // The token falls back to an empty string when none is stored.
            RequestParams params = ConstantUtil.getUploadECGData(PreUtil.getString(this, Constant.TOKEN, ""), dateString
                    , hrv + "", tDBP + "", tSBP + "", heart + "", s, aiData.qrstype + "", aiData.is_atrial_fibrillation);
            x.http().post(params, new Callback.CommonCallback<JSONObject>() {

                @Override
                public void onSuccess(JSONObject result) {
                    Logger.e("上传心电图数据", result.toString());
                    String status = result.optString("status");
                    // Status "1" means the server accepted the upload; any other status shows the
                    // server's msg text.
                    switch (status) {
                        case "1":
                            // qrstype 1 to 10 or an atrial fibrillation flag opens the diagnosis
                            // screen with the returned data id and the timestamp; anything else
                            // opens AIFeildActivity.
                            if ((aiData.qrstype >= 1 && aiData.qrstype <= 10) || aiData.is_atrial_fibrillation) {
                                startActivity(new Intent(HeartTestActivity.this, AiDiagnosisActivity.class)
                                        .putExtra(Constant.ID, result.optString("data"))
                                        .putExtra(Constant.Date, dateString));
                            } else {
                                startActivity(new Intent(HeartTestActivity.this, AIFeildActivity.class));
                            }
                            break;
                        default:
                            Toast.makeText(HeartTestActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                            break;
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    MSSLoader.stopLoading();
                    Logger.e("访问数据：", params.toString());
                }
            });
        } else {
            MSSLoader.stopLoading();
            startActivity(new Intent(HeartTestActivity.this, AIFeildActivity.class));
        }
    }

    @OnClick({R.id.btn_left, R.id.tv_right, R.id.iv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The test starts only after the popup is confirmed, and a new beep player is created
            // for each confirm.
            case R.id.iv_start:
                popwindow = new WearingTipsPopwindow(this, "佩戴提示", "提示: 请戴紧手环，使背面金属片紧贴皮肤，并使手指接触到手环上金属片，开始测试");
                popwindow.setAnimationStyle(R.style.PopupWindow);
                popwindow.showAtLocation(ivStart, Gravity.BOTTOM, 0, 0);
                popwindow.setAddresskListener(new WearingTipsPopwindow.OnGroupCListener() {
                    @Override
                    public void onConfirm() {
                        ready = true;
                        mp = MediaPlayer.create(HeartTestActivity.this, R.raw.didi);
                        startAAA();
                    }
                });
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, HeartHistoryActivity.class));
                break;
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    public void stopHeart() {
        MyApplication.isStartECG = false;
        index = 0;
        LastUpdataCnt = 0;
        // Asks the device to end the test; the diagnosis request runs in this callback.
        YCBTClient.appEcgTestEnd(new BleDataResponse() {
            @Override
            public void onDataResponse(int i, float v, HashMap hashMap) {
                Logger.e("结果", i + "");
                // The diagnosis is requested only once the test has ended, not while one is
                // running, nor after the screen has been left.
                if (!isSatrt && !isDestroyed()) {
                    AITools.getInstance().getAIDiagnosisResult(new BleAIDiagnosisResponse() {
                        @Override
                        public void onAIDiagnosisResponse(AIDataBean aiDataBean) {
                            Logger.e("结果4", String.valueOf(aiDataBean));
                            Logger.e("结果5", AITools.getInstance().getHrv() + "," + AITools.getInstance().getHRV());
                            if (aiDataBean != null) {
                                aiData = aiDataBean;
                                PreUtil.putInt(HeartTestActivity.this, "heart", aiDataBean.heart);
                                PreUtil.putInt(HeartTestActivity.this, "qrstype", aiDataBean.qrstype);
                                PreUtil.setBoolean(HeartTestActivity.this, "is_atrial_fibrillation", aiDataBean.is_atrial_fibrillation);
                                short heart = aiDataBean.heart;
                                int qrstype = aiDataBean.qrstype;
                                boolean is_atrial_fibrillation = aiDataBean.is_atrial_fibrillation;
                                // qrstype 14 skips saving and uploading and opens AIFeildActivity
                                // through message 2; any other value saves and uploads through
                                // message 3.
                                if (qrstype != 14) {
                                    handler.sendEmptyMessage(3);
                                } else {
                                    handler.sendEmptyMessage(2);
                                }
                                Logger.e("chong------heart==" + heart + "--qrstype==" + qrstype + "--is_atrial_fibrillation==" + is_atrial_fibrillation);

                            } else {
                                // A null result also goes straight to AIFeildActivity.
                                handler.sendEmptyMessage(2);
                            }
                        }
                    });
                }
            }
        });
        if (HeartTestActivity.mp != null) {
            mp.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SubObserver.getInstance().delObs(this);
        if (HeartTestActivity.mp != null) {
            mp.release();
        }

        // isSatrt is still true when this call is made, so stopHeart's callback guard skips the
        // diagnosis request.
        if (isSatrt) {
            stopHeart();
        }
        isSatrt = false;
        // Clearing the static list lets the next activity start from an empty trace, so its first
        // kept sample starts the timer again.
        blist.clear();
        save_blist.clear();
    }
}
