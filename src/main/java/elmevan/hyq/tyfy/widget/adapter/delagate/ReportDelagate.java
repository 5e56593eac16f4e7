/*
 * Binds each Report into an item_report card. The card shows the time, score, weight and BMI with
 * their changes, the fat level, and the body-fat percentage when present. Tapping detail opens
 * MesureReportActivity for the report's itemid. Tapping any of the four metric sections opens
 * ProjectDetailActivity with an analysis title, the report date from ActivityUtil.timeStampTpDate,
 * and the same itemid. All navigation goes through mcontext.startActivity, so the context given to
 * the constructor is the one that launches these screens.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.Report;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.widget.activity.measure.MesureReportActivity;
import elmevan.hyq.tyfy.widget.activity.measure.ProjectDetailActivity;

public class ReportDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;

    public ReportDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Report) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The position parameter is named i here and is not used by this binding.
     */
    @Override
    public void convert(ViewHolder holder, final T t, int i) {
        final Report report = (Report) t;

        // The list shows both date and time, while the detail screens receive only the date part
        // of the same addtime through timeStampTpDate.
        holder.setText(R.id.time, ActivityUtil.timeStampTpDateAndTime(report.getAddtime()));
        holder.setText(R.id.status, report.getScore() + "分");

        // The weight unit is appended from ActivityUtil.getWeightUnit, so the display follows the
        // unit setting read from mcontext.
        holder.setText(R.id.weight, report.getWeight() + ActivityUtil.getWeightUnit(mcontext));
        holder.setText(R.id.diff, report.getWeight_change());
        holder.setText(R.id.bmi, report.getBmi());
        holder.setText(R.id.bmi_diff, report.getBmi_change());
        holder.setText(R.id.fat_grade, report.getFat_levels());

        // The body-fat section is hidden when the value is blank or exactly "0.0". Other spellings
        // of zero, such as "0", still show. The else branch sets the section visible again, so
        // recycled cards with data reappear.
        if (ActivityUtil.isSpace(report.getBody_fat()) || report.getBody_fat().equals("0.0")) {
            holder.setVisible(R.id.fat_percent_layout, false);
        } else {
            holder.setVisible(R.id.fat_percent_layout, true);
            holder.setText(R.id.fat_percent, report.getBody_fat());
            holder.setText(R.id.fat_percent_result, report.getBody_fat_result());
        }

        // The detail area is the only target that opens the full report. It passes just the itemid
        // under Constant.ID.
        holder.setOnClickListener(R.id.detail, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mcontext.startActivity(new Intent(mcontext, MesureReportActivity.class).putExtra(Constant.ID, report.getItemid()));
            }
        });


        // The four metric launches differ only in the TITLE extra: weight analysis here, then BMI,
        // obesity grade and body-fat rate. Each sends the same DATETIME and ID, so the target
        // screen tells them apart only by title.
        holder.setOnClickListener(R.id.weight_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.TITLE, "体重分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())).putExtra(Constant.ID, report.getItemid()));
            }
        });

        holder.setOnClickListener(R.id.bmi_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.TITLE, "BMI分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())).putExtra(Constant.ID, report.getItemid()));
            }
        });
        holder.setOnClickListener(R.id.fat_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.TITLE, "肥胖等级分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())).putExtra(Constant.ID, report.getItemid()));
            }
        });
        // This is the same layout that is hidden above when body fat is missing, so in that case
        // the user cannot tap it.
        holder.setOnClickListener(R.id.fat_percent_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mcontext.startActivity(new Intent(mcontext, ProjectDetailActivity.class).putExtra(Constant.TITLE, "体脂率分析").putExtra(Constant.DATETIME, ActivityUtil.timeStampTpDate(report.getAddtime())).putExtra(Constant.ID, report.getItemid()));
            }
        });


    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_report;
    }


}
