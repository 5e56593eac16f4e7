/*
 * Edits a sedentary-reminder setup, with an interval, two daily time windows, the repeat weekdays
 * and an on/off switch, and sends it to a band through YCBTClient.settingLongsite and then to the
 * server. afterCreate parses the intent extras into int fields, the bl flags and the repeat
 * string, and the click handlers and popup callbacks then change those same fields. Saving packs
 * the weekdays and the switch into an 8-bit mask and sends the device command. The response code
 * goes through handler, and only code 0 leads to updateDevice, which posts the values to the
 * server and broadcasts "DeviceUpdate" on EventBus when the server replies with status "1".
 */
package elmevan.hyq.tyfy.health.activity.member.device;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.yucheng.ycbtsdk.Response.BleDataResponse;
import com.yucheng.ycbtsdk.YCBTClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.view.MyAlertView;
import elmevan.hyq.tyfy.health.view.TwoCenterPopwindow;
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
 * Keeps all editable state in plain fields: afterCreate seeds them, the click handlers, the popup
 * and the dialog listeners change them, and the save path and updateDevice read them.
 */
public class SedentaryActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_interval)
    TextView tvInterval;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.ch_remind)
    CheckBox chRemind;
    @BindView(R.id.time_start)
    TextView timeStart;
    @BindView(R.id.time_end)
    TextView timeEnd;
    @BindView(R.id.time2_start)
    TextView time2Start;
    @BindView(R.id.time2_end)
    TextView time2End;
    @BindView(R.id.ll_interval)
    LinearLayout llInterval;
    @BindView(R.id.ll_remind)
    LinearLayout llRemind;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_time2)
    LinearLayout llTime2;
    @BindView(R.id.ll_repeat)
    LinearLayout llRepeat;
    /**
     * Comma-separated weekday numbers counted from 1 (for example "1,3,5"), matching mlistText
     * index plus one. It is replaced from the extras in afterCreate and rebuilt only when the
     * weekday dialog is confirmed; an empty value blocks saving.
     */
    private String repeat = "1,2,3,4,5";

    public static String VERSION_1 = "";

    /**
     * The dialog most recently built by CreateDialog, which the negative button dismisses.
     */
    private AlertDialog alertDialog3;

    /**
     * Seven weekday labels; entry i stands for weekday number i+1 in repeat and for bl[i].
     */
    String[] mlistText = {"\u5468\u4e00", "\u5468\u4e8c", "\u5468\u4e09", "\u5468\u56db", "\u5468\u4e94", "\u5468\u516d", "\u5468\u65e5"};
    /**
     * Selection flags shared by the adapter's getView, ItemOnClick and DialogOnClick. Cancelling
     * the dialog does not undo toggles made in it, so they show again next time while repeat keeps
     * its last confirmed value.
     */
    Boolean[] bl = {false, false, false, false, false, false, false};

    /**
     * One map per weekday under the key "text", filled once in afterCreate and bound to
     * X_item_text by SetSimpleAdapter.
     */
    ArrayList<Map<String, Object>> mData = new ArrayList<>();
    private SetSimpleAdapter adapter;
    /**
     * Carries the response code from sendMessage into handleMessage on the thread that created the
     * handler, so the toasts and updateDevice run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only code 0 goes on to the server update; code 1 shows a toast, and any other code
            // does nothing.
            if (msg.arg1 == 0) {
                Toast.makeText(context, "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_SHORT).show();
                updateDevice();
            } else if (msg.arg1 == 1) {
                Toast.makeText(context, "\u8bbe\u7f6e\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * The start value for the time popup, taken by getTime from the tapped label.
     */
    private String hour = "00", minute = "00";
    private TwoCenterPopwindow popwindow;
    /**
     * Window-one times as ints, set by afterCreate and onConfirm; they stay 0 when the matching
     * extra has no colon.
     */
    private int time1StartHour;
    private int time1StartMin;
    private int time1EndHour;
    private int time1EndMin;


    /**
     * Minutes between reminders: 15 by default, then either the extra's value or one of 15, 30, 45
     * and 60 from the action sheet.
     */
    private int intervalTime = 15;
    private int time2StartHour;
    private int time2StartMin;
    private int time2EndHour;
    private int time2EndMin;

    /**
     * Fills the screen from the intent extras; these fields are the starting point for every later
     * edit and for the save path.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("\u4e45\u5750\u63d0\u9192");
        tvRight.setText("\u4fdd\u5b58");

        // mData has to be filled before CreateDialog can bind it to the weekday list.
        for (String title : mlistText) {
            Map<String, Object> temp = new HashMap<>();
            temp.put("text", title);
            mData.add(temp);
        }
        // The interval extra is optional; when it is blank the label keeps its layout text and
        // intervalTime stays 15. For example, "30" sets intervalTime to 30 and writes the label as
        // the number plus a unit.
        if (!ActivityUtil.isSpace(getIntent().getStringExtra("sedentary_interval"))) {
            tvInterval.setText(getIntent().getStringExtra("sedentary_interval") + "\u5206\u949f");
            intervalTime = Integer.parseInt(getIntent().getStringExtra("sedentary_interval"));
        }
        // Only the exact value "1" turns the switch on; any other value leaves it off.
        if (getIntent().getStringExtra("sedentary_reminder").equals("1")) {
            chRemind.setChecked(true);
        } else {
            chRemind.setChecked(false);
        }

        timeStart.setText("\u5f00\u59cb\u65f6\u95f4 " + getIntent().getStringExtra("sedentary_stime1"));
        // The time extras are expected as "HH:mm", so "08:30" gives hour 8 and minute 30. Without
        // a colon the raw text is still shown, but the int fields stay 0.
        if (getIntent().getStringExtra("sedentary_stime1").indexOf(":") > -1) {
            time1StartHour = Integer.parseInt(getIntent().getStringExtra("sedentary_stime1").split(":")[0]);
            time1StartMin = Integer.parseInt(getIntent().getStringExtra("sedentary_stime1").split(":")[1]);
        }
        timeEnd.setText("\u7ed3\u675f\u65f6\u95f4 " + getIntent().getStringExtra("sedentary_etime1"));
        if (getIntent().getStringExtra("sedentary_etime1").indexOf(":") > -1) {
            time1EndHour = Integer.parseInt(getIntent().getStringExtra("sedentary_etime1").split(":")[0]);
            time1EndMin = Integer.parseInt(getIntent().getStringExtra("sedentary_etime1").split(":")[1]);
        }
        time2Start.setText("\u5f00\u59cb\u65f6\u95f4 " + getIntent().getStringExtra("sedentary_stime2"));
        if (getIntent().getStringExtra("sedentary_stime2").indexOf(":") > -1) {
            time2StartHour = Integer.parseInt(getIntent().getStringExtra("sedentary_stime2").split(":")[0]);
            time2StartMin = Integer.parseInt(getIntent().getStringExtra("sedentary_stime2").split(":")[1]);
        }
        time2End.setText("\u7ed3\u675f\u65f6\u95f4 " + getIntent().getStringExtra("sedentary_etime2"));
        if (getIntent().getStringExtra("sedentary_etime2").indexOf(":") > -1) {
            time2EndHour = Integer.parseInt(getIntent().getStringExtra("sedentary_etime2").split(":")[0]);
            time2EndMin = Integer.parseInt(getIntent().getStringExtra("sedentary_etime2").split(":")[1]);
        }
        // Each entry n in the cycle sets bl[n-1]; for example, "1,3" sets bl[0] and bl[2]. Numbers
        // outside 1..7 match no index and are ignored.
        repeat = getIntent().getStringExtra("sedentary_cycle");
        if (!repeat.equals("")) {
            String[] repeats = repeat.split(",");
            if (repeats.length != 0) {
                for (int i = 0; i < bl.length; i++) {
                    for (int j = 0; j < repeats.length; j++) {
                        if ((Integer.parseInt(repeats[j]) - 1) == i) {
                            bl[i] = true;
                            break;
                        }
                    }
                }
            }
        }
        // Joins the selected labels in weekday order. They are shown only when repeat is neither
        // the full week nor the first five days.
        String repeats = "";
        for (int i = 0; i < bl.length; i++) {
            if (bl[i]) {
                if (repeats.equals("")) {
                    repeats = mlistText[i];
                } else {
                    repeats += "," + mlistText[i];
                }
            }
        }
        // This compares the raw string, so only the exact sequences "1,2,3,4,5,6,7" and
        // "1,2,3,4,5" get the short labels; a reordered cycle falls through to the joined labels.
        if (repeat.equals("1,2,3,4,5,6,7")) {
            tvRepeat.setText("\u6bcf\u5929");
        } else if (repeat.equals("1,2,3,4,5")) {
            tvRepeat.setText("\u5de5\u4f5c\u65e5");
        } else {
            tvRepeat.setText(repeats);
        }


    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_sedentary;
    }


    @OnClick({R.id.btn_left, R.id.tv_right, R.id.ll_remind, R.id.ll_interval, R.id.ll_repeat, R.id.time_start,
            R.id.time_end, R.id.time2_start, R.id.time2_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_interval:
                // time and message are parallel arrays, so the tapped position picks the same
                // index in both.
                String[] time = {"15", "30", "45", "60"};
                String[] message = {"15\u5206\u949f", "30\u5206\u949f", "45\u5206\u949f", "60\u5206\u949f"};
                new MyAlertView(null, null, "\u53d6\u6d88",
                        null, message,
                        this, MyAlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // A negative position leaves intervalTime and the label unchanged.
                        if (position >= 0) {
                            intervalTime = Integer.parseInt(time[position]);
                            tvInterval.setText(message[position]);
                        }
                    }
                }).setCancelable(true).show();
                break;
            case R.id.ll_repeat:
                CreateDialog();
                break;
            case R.id.time_start:
                getTime(timeStart, "1");
                break;
            case R.id.time_end:
                getTime(timeEnd, "2");
                break;
            case R.id.time2_start:
                getTime(time2Start, "3");
                break;
            case R.id.time2_end:
                getTime(time2End, "4");
                break;
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_right:
                if (repeat.equals("")) {
                    ActivityUtil.showToastCenter(context, "\u8bf7\u9009\u62e9\u91cd\u590d\u65e5\u671f");
                    return;
                }
                // Bit i (0..6) marks weekday i+1; bit 7 carries the reminder switch
                String rep = "";
                String[] repeats = repeat.split(",");
                // Each bit is prepended, so index 0 ends up rightmost. Example: repeat "1,3,5"
                // with the switch on builds "10010101", which parses to 149.
                for (int i = 0; i < 8; i++) {
                    boolean ck = false;
                    for (String s : repeats) {
                        // Any entry in repeat that is not an integer makes parseInt throw
                        // NumberFormatException here.
                        if (i == Integer.parseInt(s) - 1) {
                            ck = true;
                            break;
                        }
                    }
                    if (i == 7 && chRemind.isChecked()) {
                        ck = true;
                    }
                    rep = ck ? "1" + rep : "0" + rep;
                }
                // rep always has exactly eight binary digits, so rep1 is in 0..255.
                int rep1 = Integer.parseInt(rep, 2);
                Logger.e("xxxxxxxxxx", rep + "????  " + rep1);
                // Sends the fields as they stand, without comparing start and end times. The
                // server is not contacted here; that happens only after the response code reaches
                // handler.
                YCBTClient.settingLongsite(time1StartHour, time1StartMin, time1EndHour, time1EndMin, time2StartHour, time2StartMin,
                        time2EndHour, time2EndMin, intervalTime, rep1, new BleDataResponse() {
                            @Override
                            public void onDataResponse(int i, float v, HashMap hashMap) {
                                sendMessage(i);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Takes a pooled Message and puts the device code in arg1 for handleMessage.
     */
    private void sendMessage(int code) {
        Message msg = handler.obtainMessage();
        msg.arg1 = code;
        handler.sendMessage(msg);
    }


    /**
     * Called only from handler when the device reports code 0. It shows the loading indicator,
     * sends the current field values to the server, and closes the indicator in onFinished.
     */
    public void updateDevice() {
        MSSLoader.showLoading(context);
        String token = PreUtil.getString(context, Constant.TOKEN, "");
        String isRemind = chRemind.isChecked() ? "1" : "0";
        // Times are zero-padded to two digits each, so hour 7 and minute 5 give "07:05" and 12:30
        // stays "12:30".
        String stime1 = (time1StartHour > 9 ? time1StartHour : "0" + time1StartHour) + ":" +
                (time1StartMin > 9 ? time1StartMin : "0" + time1StartMin);
        String etime1 = (time1EndHour > 9 ? time1EndHour : "0" + time1EndHour) + ":" +
                (time1EndMin > 9 ? time1EndMin : "0" + time1EndMin);
        String stime2 = (time2StartHour > 9 ? time2StartHour : "0" + time2StartHour) + ":" +
                (time2StartMin > 9 ? time2StartMin : "0" + time2StartMin);
        String etime2 = (time2EndHour > 9 ? time2EndHour : "0" + time2EndHour) + ":" +
                (time2EndMin > 9 ? time2EndMin : "0" + time2EndMin);
        String interval = intervalTime + "";
        // The server receives repeat as the comma-separated day string, not the bitmask, and the
        // switch separately as isRemind.
        RequestParams params = ConstantUtil.watch_update_SedentaryParams(token, isRemind,
                stime1, etime1, stime2, etime2, repeat, interval);//久坐提醒
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("\u8bbe\u5907\u4fe1\u606f", result.toString());
                // Only status "1" triggers the "DeviceUpdate" broadcast; any other status is only
                // logged.
                if (result.optString("status").equals("1")) {
                    EventBus.getDefault().post(new MessageEvent("DeviceUpdate"));//手环更新
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("\u5931\u8d25", ex.getMessage() + "");
                // A network failure shows the same failure toast as device code 1, even though the
                // band has already accepted the settings.
                Toast.makeText(context, "\u8bbe\u7f6e\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // The loading indicator opened at the top of updateDevice is closed here.
                MSSLoader.stopLoading();
                Logger.e("\u53c2\u6570", params.toString());

            }
        });
    }

    private void getTime(TextView textView, String type) {
        // This relies on the labels written in afterCreate and onConfirm: a four-character prefix
        // and a space, then the time as "HH:mm". Text from index 5 up to the colon becomes the hour. A label
        // without a colon opens the picker at 00:00, and changing the prefix length shifts the parsed hour.
        if (textView.getText().toString().indexOf(":") > -1) {
            hour = textView.getText().toString().split(":")[0].substring(5, textView.getText().toString().split(":")[0].length());
            // The minute is the text after the colon, so "... 08:30" gives "30". A label with no
            // colon opens the popup at 00:00.
            minute = textView.getText().toString().split(":")[1];
        } else {
            hour = "00";
            minute = "00";
        }
        // type passes straight through to the popup, where it chooses which label and int fields
        // onConfirm updates.
        popuWinow(type);
    }

    /**
     * popuwindow展示
     */
    private void popuWinow(String type) {
        // Each call builds a new popup preset to hour and minute. tvInterval serves only as the
        // anchor view for showing it at the bottom of the window.
        popwindow = new TwoCenterPopwindow(this, hour, minute, "0");
        popwindow.setAnimationStyle(R.style.PopupWindow);
        popwindow.setAddress(hour, minute);
        popwindow.showAtLocation(tvInterval, Gravity.BOTTOM, 0, 0);
        popwindow.setAddresskListener(new TwoCenterPopwindow.OnGroupCListener() {
            @Override
            public void onConfirm(String sex, String age) {
                // "1" and "2" are window one's start and end, and "3" and "4" are window two's.
                // Each label is rewritten with the same prefix so getTime can parse it again.
                switch (type) {
                    case "1":
                        timeStart.setText("\u5f00\u59cb\u65f6\u95f4 " + sex + ":" + age);
                        // sex and age hold the chosen hour and minute as text; parseInt turns "08"
                        // into 8.
                        time1StartHour = Integer.parseInt(sex);
                        time1StartMin = Integer.parseInt(age);
                        break;
                    case "2":
                        timeEnd.setText("\u7ed3\u675f\u65f6\u95f4 " + sex + ":" + age);
                        time1EndHour = Integer.parseInt(sex);
                        time1EndMin = Integer.parseInt(age);
                        break;
                    case "3":
                        time2Start.setText("\u5f00\u59cb\u65f6\u95f4 " + sex + ":" + age);
                        time2StartHour = Integer.parseInt(sex);
                        time2StartMin = Integer.parseInt(age);
                        break;
                    case "4":
                        time2End.setText("\u7ed3\u675f\u65f6\u95f4 " + sex + ":" + age);
                        time2EndHour = Integer.parseInt(sex);
                        time2EndMin = Integer.parseInt(age);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancle() {
                // Cancelling only closes the popup; the label and int fields keep their previous
                // values.
                popwindow.dismiss();
            }
        });

    }

    /**
     * Sets each row's checkbox from bl before SimpleAdapter binds the weekday text.
     */
    class SetSimpleAdapter extends SimpleAdapter {

        public SetSimpleAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
                                int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Because convertView is no longer null, super.getView reuses this row instead of
                // inflating it again.
                convertView = LinearLayout.inflate(getBaseContext(), R.layout.health_layer_item, null);
            }
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.X_checkbox);
            // The checkbox is set from bl on every call, so a recycled row never keeps another
            // weekday's state.
            if (bl[position]) {
                checkBox.setChecked(true);
            } else if (!bl[position]) {
                checkBox.setChecked(false);
            }
            return super.getView(position, convertView, parent);
        }
    }

    /**
     * Flips the row's checkbox, copies the new state into bl, and refreshes the list so getView
     * applies it again.
     */
    class ItemOnClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            CheckBox ckb = (CheckBox) v.findViewById(R.id.X_checkbox);
            if (ckb.isChecked()) {
                ckb.setChecked(false);
            } else {
                ckb.setChecked(true);
            }
            if (!ckb.isChecked()) {
                bl[position] = false;
                adapter.notifyDataSetChanged();
            } else if (ckb.isChecked()) {
                bl[position] = true;
                adapter.notifyDataSetChanged();
            }
        }
    }

    class DialogOnClick implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Confirming rebuilds repeat from bl in ascending order, so bl[0] and bl[2] give
            // "1,3". With no day selected, repeat becomes "" and saving is refused.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    repeat = "";
                    String ckRepeat = "";
                    for (int i = 0; i < bl.length; i++) {
                        if (bl[i]) {
                            if (ckRepeat.equals("")) {
                                ckRepeat = mlistText[i];
                            } else {
                                ckRepeat += "," + mlistText[i];
                            }
                            repeat = repeat.equals("") ? "" + (i + 1) : repeat + "," + (i + 1);
                        }
                    }
                    if (repeat.equals("1,2,3,4,5,6,7")) {
                        tvRepeat.setText("\u6bcf\u5929");
                    } else if (repeat.equals("1,2,3,4,5")) {
                        tvRepeat.setText("\u5de5\u4f5c\u65e5");
                    } else {
                        tvRepeat.setText(ckRepeat);
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    // Cancelling closes the dialog without resetting bl.
                    alertDialog3.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a new adapter on each call and stores it in the adapter field, which ItemOnClick uses
     * to refresh the rows.
     */
    private void CreateDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.health_layer_choose, null);
        ListView listView = (ListView) view.findViewById(R.id.X_listview);
        adapter = new SetSimpleAdapter(this, mData, R.layout.health_layer_item, new String[]{"text"},
                new int[]{R.id.X_item_text});

        listView.setAdapter(adapter);
        listView.setItemsCanFocus(false);
        // The list's own multiple-choice state is not read anywhere; the selection lives only in
        // bl.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener(new ItemOnClick());

        TextView diagTitle = new TextView(this);
        diagTitle.setGravity(Gravity.CENTER);
        diagTitle.setText("\u661f\u671f");
        diagTitle.setTextColor(getResources().getColor(R.color.black));
        diagTitle.setTextSize(16.0f);
        diagTitle.setPadding(20, 20, 20, 20);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCustomTitle(diagTitle);
        alertDialog.setView(view);
        alertDialog.setPositiveButton("\u786e\u5b9a", new DialogOnClick());
        alertDialog.setNegativeButton("\u53d6\u6d88", new DialogOnClick());
        alertDialog3 = alertDialog.create();
        alertDialog3.show();
    }
}
