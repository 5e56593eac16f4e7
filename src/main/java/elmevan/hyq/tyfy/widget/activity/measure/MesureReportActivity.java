/*
 * Shows the body-composition report for one measurement record, with a grid of metric cells and a
 * line chart of the weights across records. getData posts the token, a time and a record id, and
 * its success handler fills shared state: the raw record JSON, the chart nodes, the weight range
 * and the grid's backing list. Choosing a chart node, or deleting the current record, sets itemid
 * to another record and calls getData again with an empty time. The share button passes the last
 * loaded record JSON on. Every request shows a loading indicator when it starts and hides it in
 * onFinished.
 */
package elmevan.hyq.tyfy.widget.activity.measure;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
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
import elmevan.hyq.tyfy.model.MesureReport;
import elmevan.hyq.tyfy.model.NodeBean;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.share.ShareStyleActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.widget.view.GridSpacingItemDecoration;
import elmevan.hyq.tyfy.widget.view.LinkedView;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the chart's node click listener, so taps on LinkedView nodes arrive in onClick(int)
 * below.
 */
public class MesureReportActivity extends BaseActivity implements INodeOnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.lineView)
    LinkedView lineView;
    @BindView(R.id.lineView_layout)
    RelativeLayout lineViewLayout;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.right_text)
    TextView rightText;
    /**
     * Backing list handed to the adapter; getData clears and refills this same instance, then
     * notifies the adapter once.
     */
    List<MesureReport> list;
    GridLayoutManager manager;
    CommonsAdapter adapter;
    /**
     * Stays null until a load succeeds, and sharing checks it before using it.
     */
    JSONObject record;
    /**
     * Chart nodes parsed from the latest response; Delete reads the chart's copy through lineView
     * instead.
     */
    List<NodeBean> value;
    /**
     * Weight range of the chart nodes. An empty chart array leaves both at their previous values,
     * which are 0 before the first load.
     */
    float max = 0f, min = 0f;
    float lower;
    float up;
    /**
     * Id of the record being shown; starts from the intent and is replaced by node clicks and by
     * deletes.
     */
    String itemid = "";
    String time = "";

    /**
     * 接收Intent传来的参数
     */
    @Override
    protected void getIntentValue() {
        title.setText("测量报告");
        // time and itemid are read here and used by the first getData call in afterCreate, so they
        // must be set before afterCreate runs.
        time = getIntent().getStringExtra(Constant.DATETIME);
        itemid = getIntent().getStringExtra(Constant.ID);
        rightImg.setImageResource(R.mipmap.share_bt);
    }

    /**
     * 创建后使用此方法
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Three cells per row, so for example seven metrics fill two full rows and one cell of a
        // third.
        manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        list = new ArrayList<>();
        // The adapter holds the same list object as the field, which is why getData edits list in
        // place instead of assigning a new list.
        adapter = new CommonsAdapter<MesureReport>(this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(this, getDrawable(R.drawable.gray_line)));//添加网格线
        // The first load uses the time and id from the intent; later loads pass an empty time with
        // a chart node's id.
        getData(time, itemid);
        lineView.setNodeOnClickListener(this);
    }

    /**
     * 根据时间和记录id获取数据
     */
    private void getData(String time, final String itemid) {
        MSSLoader.showLoading(MesureReportActivity.this);
        // The token comes from saved preferences, defaulting to an empty string when none is
        // stored.
        RequestParams params = ConstantUtil.get_recordParams(PreUtil.getString(MesureReportActivity.this, Constant.TOKEN, ""), time, itemid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Logger.e("测量结果", response.toString());
                // Only the status "1" is handled as success; any other status shows the server's
                // msg text and leaves the screen as it was.
                String status = response.optString("status");
                switch (status) {
                    case "1":
                        JSONObject data = response.optJSONObject("data");
                        // The record object is read from the key "rcord" as the response spells
                        // it; if data or that key is absent, the following calls on them throw.
                        record = data.optJSONObject("rcord");
                        // Unit choices are stored as "1" or "0" in preferences before the metric
                        // cells below are built.
                        if (data.optString("weight_unit_str").equals("斤")) {
                            PreUtil.putString(MesureReportActivity.this, Constant.WEIGHT_UNIT, "1");
                        } else {
                            PreUtil.putString(MesureReportActivity.this, Constant.WEIGHT_UNIT, "0");
                        }
                        if (data.optString("size_unit_str").equals("英寸")) {
                            PreUtil.putString(MesureReportActivity.this, Constant.HEIGHT_UNIT, "1");
                        } else {
                            PreUtil.putString(MesureReportActivity.this, Constant.HEIGHT_UNIT, "0");
                        }
                        // addtime is a timestamp that ActivityUtil turns into the date and time
                        // text at the top.
                        date.setText(ActivityUtil.timeStampTpDateAndTime(record.optString("addtime")));
                        // Each chart entry's weight arrives as a string; the loop copies it into
                        // the node's numeric field and tracks the range.
                        value = JSON.parseArray(data.optJSONArray("chart").toString(), NodeBean.class);
                        // Float.parseFloat throws NumberFormatException if a weight is blank or
                        // not numeric. Example: weights "60.5", "58" and "62" give min 58 and max
                        // 62.
                        for (int i = 0; i < value.size(); i++) {
                            value.get(i).setNumber(Float.parseFloat(value.get(i).getWeight()));
                            // The first node seeds both bounds, so the range never mixes with
                            // values left over from an earlier load when the chart is non-empty.
                            if (i == 0) {
                                min = Float.parseFloat(value.get(i).getWeight());
                                max = Float.parseFloat(value.get(i).getWeight());
                            }
                            if (max < Float.parseFloat(value.get(i).getWeight())) {
                                max = Float.parseFloat(value.get(i).getWeight());
                            }
                            if (min > Float.parseFloat(value.get(i).getWeight())) {
                                min = Float.parseFloat(value.get(i).getWeight());
                            }
                        }
                        // When an id is known, the node with that id becomes checked and its index
                        // goes into pos. If several nodes share the id the last one wins; if none
                        // matches, this code leaves the checked node unchanged.
                        if (!ActivityUtil.isSpace(itemid)) {
                            for (int i = 0; i < value.size(); i++) {
                                if (itemid.equals(value.get(i).getItemid())) {
                                    lineView.setCheckedNode(i);
                                    pos=i;
                                }
                            }
                        }
                        // The upper reference is the largest weight plus 30, giving headroom above
                        // the highest point. Example: max 62 and min 58 give references 92 and 58.
                        lineView.setReferValue(max + 30f, min);
                        lineView.setNodeData(value);
                        // Both the field list and the adapter's own list are cleared so no cells
                        // from the previous record remain.
                        list.clear();
                        adapter.getDatas().clear();
                        // A metric gets a cell only when its string is not "0.0", not "0" and not
                        // blank by isSpace; a value such as "0.00" is not caught by these checks
                        // and still gets a cell.
                        if (!record.optString("score").equals("0.0") && !record.optString("score").equals("0") && !ActivityUtil.isSpace(record.optString("score"))){
                            // Each cell takes a label, the value, a unit suffix, the server's
                            // result text, the record's addtime and itemid, in that order.
                            list.add(new MesureReport("身体状态得分", record.optString("score"), "", record.optString("shape"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("weight").equals("0.0") && !record.optString("weight").equals("0") && !ActivityUtil.isSpace(record.optString("weight"))){
                            // Mass metrics use ActivityUtil's weight unit, while ratio metrics
                            // further down use a literal "%" suffix.
                            list.add(new MesureReport("体重", record.optString("weight"), ActivityUtil.getWeightUnit(MesureReportActivity.this), record.optString("weight_result"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("bmi").equals("0.0") && !record.optString("bmi").equals("0") && !ActivityUtil.isSpace(record.optString("bmi"))){
                            list.add(new MesureReport("BMI", record.optString("bmi"), "", record.optString("bmi_result"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("body_fat").equals("0.0") && !record.optString("body_fat").equals("0") && !ActivityUtil.isSpace(record.optString("body_fat"))){
                            list.add(new MesureReport("体脂率", record.optString("body_fat"), "%", record.optString("body_fat_result"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("muscle_rate").equals("0.0") && !record.optString("muscle_rate").equals("0") && !ActivityUtil.isSpace(record.optString("muscle_rate"))){
                            list.add(new MesureReport("肌肉率", record.optString("muscle_rate"), "%", record.optString("muscle_result"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("water").equals("0.0") && !record.optString("water").equals("0") && !ActivityUtil.isSpace(record.optString("water"))){
                            list.add(new MesureReport("水分", record.optString("water"), "%", record.optString("water_result"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("bone").equals("0.0") && !record.optString("bone").equals("0") && !ActivityUtil.isSpace(record.optString("bone"))){
                            list.add(new MesureReport("骨量", record.optString("bone"), ActivityUtil.getWeightUnit(MesureReportActivity.this), record.optString("bone_result"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("subcutaneous_fat").equals("0.0") && !record.optString("subcutaneous_fat").equals("0") && !ActivityUtil.isSpace(record.optString("subcutaneous_fat"))){
                            list.add(new MesureReport("皮下脂肪", record.optString("subcutaneous_fat"), "%", record.optString("subcutaneous_fat_result"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("metabolize").equals("0.0") && !record.optString("metabolize").equals("0") && !ActivityUtil.isSpace(record.optString("metabolize"))){
                            list.add(new MesureReport("基础代谢", record.optString("metabolize"), "%", record.optString("metabolize_result"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("protein_rate").equals("0.0") && !record.optString("protein_rate").equals("0") && !ActivityUtil.isSpace(record.optString("protein_rate"))){
                            list.add(new MesureReport("蛋白率", record.optString("protein_rate"), "", record.optString("protein_rate_result"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("visceral_fat").equals("0.0") && !record.optString("visceral_fat").equals("0") && !ActivityUtil.isSpace(record.optString("visceral_fat"))){
                            list.add(new MesureReport("内脏脂肪", record.optString("visceral_fat"), "", record.optString("visceral_fat_result"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("body_age").equals("0.0") && !record.optString("body_age").equals("0") && !ActivityUtil.isSpace(record.optString("body_age"))){
                            list.add(new MesureReport("身体年龄", record.optString("body_age"), "", record.optString("body_age_result"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("weight_standard").equals("0.0") && !record.optString("weight_standard").equals("0") && !ActivityUtil.isSpace(record.optString("weight_standard"))){
                            // Standard weight, weight control, lean weight and obesity level pass
                            // an empty result text, since the record is not read for one.
                            list.add(new MesureReport("标准体重", record.optString("weight_standard"), ActivityUtil.getWeightUnit(MesureReportActivity.this), "", record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("weight_control").equals("0.0") && !record.optString("weight_control").equals("0") && !ActivityUtil.isSpace(record.optString("weight_control"))){
                            list.add(new MesureReport("体重控制量", record.optString("weight_control"), ActivityUtil.getWeightUnit(MesureReportActivity.this), "", record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("fat").equals("0.0") && !record.optString("fat").equals("0") && !ActivityUtil.isSpace(record.optString("fat"))){
                            list.add(new MesureReport("脂肪量", record.optString("fat"), ActivityUtil.getWeightUnit(MesureReportActivity.this), record.optString("fat_result"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("weight_defatted").equals("0.0") && !record.optString("weight_defatted").equals("0") && !ActivityUtil.isSpace(record.optString("weight_defatted"))){
                            list.add(new MesureReport("去脂体重", record.optString("weight_defatted"), ActivityUtil.getWeightUnit(MesureReportActivity.this), "", record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("muscle").equals("0.0") && !record.optString("muscle").equals("0") && !ActivityUtil.isSpace(record.optString("muscle"))){
                            list.add(new MesureReport("肌肉量", record.optString("muscle"), ActivityUtil.getWeightUnit(MesureReportActivity.this), record.optString("muscle_result"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("protein").equals("0.0") && !record.optString("protein").equals("0") && !ActivityUtil.isSpace(record.optString("protein"))){
                            list.add(new MesureReport("蛋白量", record.optString("protein"), ActivityUtil.getWeightUnit(MesureReportActivity.this), record.optString("protein_result"), record.optString("addtime"), record.optString("itemid")));
                        }
                        if (!record.optString("fat_levels").equals("0.0") && !record.optString("fat_levels").equals("0") && !ActivityUtil.isSpace(record.optString("fat_levels"))){
                            list.add(new MesureReport("肥胖等级", record.optString("fat_levels"), "", "", record.optString("addtime"), record.optString("itemid")));
                        }
                        // One notify after all cells are added redraws the whole grid at once.
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        // On a failed status the previous grid, chart and record stay as they
                        // were.
                        Toast.makeText(MesureReportActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            /**
             * 请求出错
             */
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; the loading indicator is still removed by onFinished,
                // and the old contents stay on screen.
                Logger.e("失败", ex.getMessage() + "");
            }

            /**
             * 该方法与执行结果无关
             */
            @Override
            public void onFinished() {
                // onFinished runs after both success and error, so the loading indicator is hidden
                // whichever way the request ends.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }

            // Cancellation is ignored; onFinished still handles the loading indicator.
            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }

    /**
     * 点击事件统一
     */
    @OnClick({R.id.right_img, R.id.back, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.delete:
                // Delete runs only from the positive button; the negative button just dismisses
                // the dialog.
                new AlertDialog.Builder(MesureReportActivity.this).setTitle("提示").setMessage("确定要删除该数据吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The id of the record on screen at the moment of confirming is passed,
                        // since node clicks can change the field.
                        Delete(itemid);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.right_img:
                // The record passed to sharing is set only by a completed load, so sharing does
                // nothing until one has completed.
                if (record != null) {
                    // The record goes to the share screen as a JSON string, along with the current
                    // record id.
                    startActivity(new Intent(MesureReportActivity.this, ShareStyleActivity.class).putExtra(Constant.RECORD,record.toString()).putExtra(Constant.ID,itemid));
                }
                break;
        }
    }

    /**
     * 删除一条记录
     * @param itemid 此记录id
     */
    private void Delete(final String itemid) {
        MSSLoader.showLoading(MesureReportActivity.this);
        // The delete request carries only the token and the record id.
        RequestParams params = ConstantUtil.del_rcordParams(PreUtil.getString(MesureReportActivity.this, Constant.TOKEN, ""), itemid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Logger.e("测量结果", response.toString());
                String status = response.optString("status");
                // The server's message is shown for every status, success or not; only status "1"
                // goes on to change the screen.
                Toast.makeText(MesureReportActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (status) {
                    case "1":
                        // After a delete, a neighbouring node becomes the current record. It is
                        // the next one if the first node was deleted, otherwise the previous one.
                        // The checked index is read before the reload replaces the chart data.
                        // With no neighbour left the report closes.
                        if (lineView.getNodeData().size() == 1) {
                            finish();
                            break;
                        }
                        // Example: with five nodes and node 3 checked, the record from node 2 is
                        // loaded next; with node 0 checked, node 1 is loaded.
                        if (lineView.getCheckedNode()==0){
                            MesureReportActivity.this.itemid = ((NodeBean) lineView.getNodeData().get(lineView.getCheckedNode() + 1)).getItemid();
                        }else {
                            MesureReportActivity.this.itemid = ((NodeBean) lineView.getNodeData().get(lineView.getCheckedNode() - 1)).getItemid();
                        }
                        // getData will mark the neighbour as checked when its id matches a chart
                        // node in the new response.
                        getData("", MesureReportActivity.this.itemid);
                        break;
                }
            }

            /**
             * 请求出错
             */
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            /**
             * 该方法与执行结果无关
             */
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }

    /**
     * Index of the node most recently chosen, set both by node clicks and by the id match in
     * getData.
     */
    int pos = 0;

    /**
     * 点击节点回调
     */
    @Override
    public void onClick(int position) {
        // Logs the chart's checked index next to the tapped position for comparison.
        Logger.e("点击", lineView.getCheckedNode() + "," + position);
        // The tapped node's id becomes the current record, so Delete and Share act on it from now
        // on.
        itemid = ((NodeBean) lineView.getNodeData().get(position)).getItemid();
        pos = position;
        // An empty time means only the node's id picks which record the reload shows.
        getData("", itemid);
    }

    /**
     * @return 获取主布局layoutId
     */
    @Override
    protected int getLayoutId() {
        // Layout that supplies every view bound by the BindView fields above.
        return R.layout.activity_report_detail;
    }
}
