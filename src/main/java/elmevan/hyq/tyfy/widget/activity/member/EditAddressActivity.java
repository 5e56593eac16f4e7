/*
 * Lets a member add a new delivery address or edit an existing one, depending on whether an id
 * extra arrives with the intent. The region tree is first fetched over HTTP and handed through
 * mHandler to initJsonData, which flattens it into three index-aligned picker lists. Only after
 * that is isLoaded set and, in edit mode, the saved address fetched to prefill the fields and
 * preselect picker indices. The area picker writes the chosen province, city and district ids into
 * shared fields. The commit click validates those fields and posts them; success closes the screen
 * and broadcasts an "address_refresh" event.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.PrvBean;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Region ids of the current selection, sent with the commit; "0" means nothing chosen, and the
     * commit check rejects a province id of "0". They are overwritten by the saved address in edit
     * mode and by each confirmed picker choice.
     */
    String prv_id = "0", city_id = "0", area_id = "0";
    /**
     * Raw region tree parsed from the region response; initJsonData reads it, so it must be
     * assigned before MSG_LOAD_DATA is handled.
     */
    List<PrvBean> list;
    /**
     * Message codes for mHandler: MSG_LOAD_DATA triggers initJsonData, MSG_LOAD_SUCCESS follows
     * once the picker lists are built, and MSG_LOAD_FAILED has an empty case.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Address id from the intent; blank means a new address, and it is passed unchanged into both
     * the detail request and the edit request.
     */
    String id;
    /**
     * The three picker columns stay index-aligned: options2Items.get(i) holds the cities of
     * province i, and options3Items.get(i).get(j) holds the districts of city j in that province.
     * One triple of indices therefore addresses all three levels.
     */
    private List<PrvBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<PrvBean.CitylistBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<PrvBean.CitylistBean.DistrictlistBean>>> options3Items = new ArrayList<>();
    /**
     * Set only after the picker lists are complete; until then, taps on the area field are
     * ignored.
     */
    private boolean isLoaded = false;
    /**
     * Selected index per picker column, used as the picker's initial selection and updated by
     * edit-mode preselection and by each confirmed choice.
     */
    private int option1 = 0, option2 = 0, option3 = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void getIntentValue() {
        // Decides add versus edit mode: a blank id shows the add title, any other id shows the
        // edit title.
        id = getIntent().getStringExtra(Constant.ID);
        if (ActivityUtil.isSpace(id)) {
            tvTitle.setText("添加新地址");
        } else {
            tvTitle.setText("编辑地址");
        }
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        // The loading indicator shown here is stopped in this request's onFinished, whether the
        // request succeeds or fails.
        MSSLoader.showLoading(this);
        RequestParams params = new RequestParams(Constant.BASE_URL + "/member/api_index.php?action=region");
        x.http().get(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                String status = result.optString("status");
                // Only status "1" carries the region array. Any other status shows the server
                // message and leaves isLoaded false, so the area field stays unresponsive.
                switch (status) {
                    case "1": {
                        JSONArray jsonArray = result.optJSONArray("data");
                        list = JSON.parseArray(jsonArray.toString(), PrvBean.class);
                        // Building the lists is posted to mHandler instead of being done inline,
                        // so initJsonData and the later detail request run from mHandler's message
                        // queue.
                        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                        Logger.e("sssss", list.size() + "");
                        break;
                    }
                    default:
                        Toast.makeText(EditAddressActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure isLoaded stays false, so the area picker can never open on this
                // screen instance.
                Toast.makeText(EditAddressActivity.this, "地区数据加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    initJsonData();
                    break;

                case MSG_LOAD_SUCCESS:
                    // Setting the flag here, after initJsonData has filled every list, guarantees
                    // showPickerView never reads partially built lists.
                    isLoaded = true;
                    if (!ActivityUtil.isSpace(id)) {
                        // The detail request runs only in edit mode and only once the lists exist,
                        // because the index search below walks them. The token falls back to "0"
                        // when none is stored.
                        final RequestParams params = ConstantUtil.get_api_my_address_showParams(PreUtil.getString(EditAddressActivity.this, Constant.TOKEN, "0"), id);
                        x.http().post(params, new org.xutils.common.Callback.CommonCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                Logger.e("收货地址详情", result.toString());
                                String status = result.optString("status");
                                switch (status) {
                                    case "1": {
                                        JSONObject object = result.optJSONObject("data");
                                        etReceiver.setText(object.optString("receiver"));
                                        // Puts the cursor after the prefilled receiver name.
                                        etReceiver.setSelection(etReceiver.getText().length());
                                        etPhone.setText(object.optString("receiver_phone"));
                                        etAddress.setText(object.optString("address"));
                                        // The stored ids replace the defaults, so a commit without
                                        // reopening the picker resends the saved region. tvArea
                                        // shows the server's combined text instead of names built
                                        // from the lists.
                                        prv_id = object.optString("province");
                                        city_id = object.optString("city");
                                        area_id = object.optString("district");
                                        tvArea.setText(object.optString("pcd"));
                                        // Maps the saved ids back to picker positions. For
                                        // example, if the province id matches options1Items entry
                                        // 4, option1 becomes 4; the city loop then searches only
                                        // options2Items.get(4), and the district loop only
                                        // options3Items.get(4).get(option2). An unmatched id
                                        // leaves that index unchanged.
                                        for (int i = 0; i < options1Items.size(); i++) {
                                            if (prv_id.equals(options1Items.get(i).getAreaid())) {
                                                option1 = i;
                                                break;
                                            }
                                        }
                                        for (int i = 0; !options2Items.isEmpty() && i < options2Items.get(option1).size(); i++) {
                                            if (city_id.equals(options2Items.get(option1).get(i).getAreaid())) {
                                                option2 = i;
                                                break;
                                            }
                                        }
                                        for (int i = 0; !options3Items.isEmpty() && i < options3Items.get(option1).get(option2).size(); i++) {
                                            if (area_id.equals(options3Items.get(option1).get(option2).get(i).getAreaid())) {
                                                option3 = i;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                    default: {
                                        Toast.makeText(EditAddressActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Logger.e("失败", "" + ex.getMessage());
                                Toast.makeText(EditAddressActivity.this, "地址详情加载失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                            }

                            @Override
                            public void onFinished() {
                                MSSLoader.stopLoading();
                                Logger.e("参数", params.toString());
                            }
                        });
                    }
                    break;
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    @Subscribe
    @SuppressWarnings("all")
    public void onEventMainThread(MessageEvent event) {
        String msg = event.getMessage();
        switch (msg) {
            case "finish":
                break;
            default:
                break;
        }
    }

    /**
     * All four bound views are routed here; the checkbox id has no case and falls to the default
     * branch.
     */
    @OnClick({R.id.btn_left, R.id.tv_area, R.id.cb_default, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_commit:
                // Checks run in a fixed order and stop at the first failure, each with its own
                // toast: receiver blank, receiver flagged by ActivityUtil.checkSpecial, phone
                // blank, street address blank, province blank or "0", then city blank.
                if (ActivityUtil.isSpace(etReceiver.getText().toString())) {
                    Toast.makeText(EditAddressActivity.this, "请填写收货人", Toast.LENGTH_SHORT).show();
                } else if (ActivityUtil.checkSpecial(etReceiver.getText().toString())) {
                    Toast.makeText(EditAddressActivity.this, "收货人不可包含特殊字符", Toast.LENGTH_SHORT).show();
                } else if (ActivityUtil.isSpace(etPhone.getText().toString())) {
                    Toast.makeText(EditAddressActivity.this, "请填写联系电话", Toast.LENGTH_SHORT).show();
                } else if (ActivityUtil.isSpace(etAddress.getText().toString())) {
                    Toast.makeText(EditAddressActivity.this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                } else if (ActivityUtil.isSpace(prv_id) || "0".equals(prv_id)) {
                    Toast.makeText(EditAddressActivity.this, "请选择省市区", Toast.LENGTH_SHORT).show();
                } else if (ActivityUtil.isSpace(city_id)) {
                    Toast.makeText(EditAddressActivity.this, "请选择省市区", Toast.LENGTH_SHORT).show();
                } else {
                    MSSLoader.showLoading(this);
                    // One request serves both modes; id is whatever came with the intent, blank
                    // for a new address.
                    final RequestParams params = ConstantUtil.get_api_my_address_editParams(PreUtil.getString(this, Constant.TOKEN, "0"), id, etReceiver.getText().toString(), etPhone.getText().toString(), etAddress.getText().toString(), prv_id, city_id, area_id);
                    x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            Logger.e("首页结果", result.toString());
                            String status = result.optString("status");
                            // The server message is toasted for every response, whatever its
                            // status.
                            Toast.makeText(EditAddressActivity.this.context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                            switch (status) {
                                case "1": {
                                    // The screen finishes and then posts "address_refresh" so
                                    // subscribers can reload their address data. Any other status
                                    // keeps the form open for correction.
                                    AppManager.getAppManager().finishActivity();
                                    EventBus.getDefault().post(new MessageEvent("address_refresh"));
                                    break;
                                }
                                default: {
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Logger.e("失败", "" + ex.getMessage());
                            Toast.makeText(EditAddressActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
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
                break;
            case R.id.tv_area:
                // Taps that arrive before the region lists are ready do nothing.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh three-column picker on each call, opening at option1, option2 and option3 so
     * that a saved or earlier choice is preselected.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                option1 = options1;
                option2 = options2;
                option3 = options3;
                Logger.e("选中", options1 + "," + options2 + "," + options3);
                // Names for the chosen province, city and district fall back to empty text when
                // the list at that position is empty, so a province without cities still yields a
                // label.
                String tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";

                String tx2 = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2).getPickerViewText()
                        : "";

                String tx3 = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3).getPickerViewText()
                        : "";

                // The ids use the same guards, with "0" as the fallback. For example, choosing (2,
                // 0, 5) sets prv_id to province 2's id, city_id to its first city's id, and
                // area_id to that city's sixth district's id.
                prv_id = options1Items.size() > 0 ? options1Items.get(options1).getAreaid() : "0";
                city_id = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2).getAreaid()
                        : "0";

                area_id = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3).getAreaid()

                        : "0";

                // The three names are joined with no separator between them.
                String t = tx + tx2 + tx3;
                tvArea.setText(t);
            }
        }).setTitleText("省市区选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setSelectOptions(option1, option2, option3)
                .setContentTextSize(18)
                .build();

        // The cascading columns only line up because initJsonData built these lists index-aligned.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Flattens the parsed region tree into the three picker lists, then signals MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {

        // The first column shares the parsed list itself instead of a copy.
        options1Items = list;

        for (int i = 0; i < list.size(); i++) {//遍历省份
            // Matching against the current ids does not break early, so the last match wins. The
            // city check runs inside every province, so option2 ends at the position of the last
            // matching city found in any province.
            if (prv_id.equals(list.get(i).getAreaid())) {
                option1 = i;
            }
            ArrayList<PrvBean.CitylistBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<PrvBean.CitylistBean.DistrictlistBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < list.get(i).getCitylist().size(); c++) {//遍历该省份的所有城市
                if (city_id.equals(list.get(i).getCitylist().get(c).getAreaid())) {
                    option2 = c;
                }
                CityList.add(list.get(i).getCitylist().get(c));//添加城市
                ArrayList<PrvBean.CitylistBean.DistrictlistBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Each city's districts are copied into a new list, giving the third column one
                // list per city, in city order.
                City_AreaList.addAll(list.get(i).getCitylist().get(c).getDistrictlist());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Sent only after every province has been appended, so the MSG_LOAD_SUCCESS handler always
        // sees complete lists.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in afterCreate, so the destroyed activity receives no
        // further events.
        EventBus.getDefault().unregister(this);
    }
}
