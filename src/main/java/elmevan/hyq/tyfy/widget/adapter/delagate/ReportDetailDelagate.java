/*
 * Binds one row of a measurement report list and sends a tapped row to its analysis screen. A
 * recycler adapter that uses item-view delegates asks isForViewType whether a row belongs here,
 * inflates the layout from getItemViewLayoutId, then calls convert to fill it. convert writes the
 * name, number and unit, colours an optional level chip by keywords in the level text, and
 * replaces the row's click listener. The click handler reads the captured report and picks the
 * target activity and extras from the report's name.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.MesureReport;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.widget.activity.measure.ProjectDetailActivity;
import elmevan.hyq.tyfy.widget.activity.measure.ShapeActivity;

/**
 * Row delegate for MesureReport items; mcontext inflates nothing itself but is the Context used to
 * start the detail activities on click.
 */
public class ReportDetailDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;

    public ReportDetailDelagate(Context context) {
        this.mcontext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_report_detail;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Any MesureReport matches, with no further check on its fields, so every MesureReport in
        // the adapter's list is drawn by this delegate.
        if (item instanceof MesureReport) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {
        // The cast is valid only because isForViewType accepted this item as a MesureReport before
        // convert was called.
        MesureReport report = (MesureReport) t;
        holder.setText(R.id.project_name, report.getName());
        holder.setText(R.id.project_number, report.getNumber());
        holder.setText(R.id.project_unit, report.getUnit());
        // The chip is shown only when ActivityUtil.isSpace returns false for the level; otherwise
        // it is hidden below.
        if (!ActivityUtil.isSpace(report.getLevel())) {
            holder.setVisible(R.id.project_limit, true);
            // The checks run in order, so the blue group wins over the red group: a level
            // containing both "低" and "高" turns blue, "偏瘦" turns blue, "超重" turns red, and text
            // matching neither group, such as "标准", turns green.
            if (report.getLevel().contains("低") || report.getLevel().contains("瘦") || report.getLevel().contains("小")) {
                holder.setBackgroundRes(R.id.project_limit, R.drawable.blue_background);
            } else if (report.getLevel().contains("高") || report.getLevel().contains("超重") || report.getLevel().contains("胖") || report.getLevel().contains("大")) {
                holder.setBackgroundRes(R.id.project_limit, R.drawable.red_background);
            } else {
                holder.setBackgroundRes(R.id.project_limit, R.drawable.green_background);
            }
            // The chip text is set after its background, so the chip always shows the raw level
            // string whatever colour was chosen.
            holder.setText(R.id.project_limit, report.getLevel());
        } else {
            // Hiding is explicit because row views are recycled; without it a row with no level
            // would keep the previous item's chip.
            holder.setVisible(R.id.project_limit, false);
        }
        // Set on every bind, so a recycled row's old listener is replaced and the click always
        // acts on the report bound last.
        holder.setOnClickListener(R.id.layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A string switch compares with equals, so only exact name matches open a screen;
                // any other name, including one with extra spaces, does nothing on click.
                switch (report.getName()) {
                    // Only this case opens ShapeActivity, and it sends no TITLE extra; the id and
                    // the date converted from addtime are sent as in every other case.
                    case "身体状态得分":
                        mcontext.startActivity(new Intent(mcontext, ShapeActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                    // Each remaining case opens ProjectDetailActivity with the same id and date
                    // extras and a TITLE of the row name followed by "分析", e.g. "体重" gives "体重分析".
                    case "体重":
                        mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.TITLE, "体重分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                    case "BMI":
                        mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.TITLE, "BMI分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                    case "肥胖等级":
                        mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.TITLE, "肥胖等级分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                    case "体脂率":
                        mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.TITLE, "体脂率分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                    case "肌肉率":
                        mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.TITLE, "肌肉率分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                    case "水分":
                        mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.TITLE, "水分分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                    case "骨量":
                        mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.TITLE, "骨量分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                    case "皮下脂肪":
                        mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.TITLE, "皮下脂肪分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                    case "基础代谢":
                        mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.TITLE, "基础代谢分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                    case "蛋白率":
                        mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.TITLE, "蛋白率分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                    case "内脏脂肪":
                        mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.TITLE, "内脏脂肪分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                    case "脂肪量":
                        mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.TITLE, "脂肪量分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                    case "肌肉量":
                        mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.TITLE, "肌肉量分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                    case "蛋白量":
                        mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.ID, report.getItemtid()).putExtra(Constant.TITLE, "蛋白量分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())));
                        break;
                }
            }
        });
    }
}
