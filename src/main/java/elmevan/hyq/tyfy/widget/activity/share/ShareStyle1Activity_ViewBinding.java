/*
 * Binds the views of a share screen's layout into fields of ShareStyle1Activity, wires five
 * clickable views to its single onViewClicked handler, and undoes all of it on request.
 * Construction does every lookup at once against a root view, so the layout must already be
 * inflated, and a missing id or wrong view type fails there rather than later. The class keeps the
 * activity and the five clickable views so that unbind can null the activity's fields and detach
 * the listeners. unbind is meant to be called once; after that the instance is spent.
 */
package elmevan.hyq.tyfy.widget.activity.share;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class ShareStyle1Activity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null also marks the bindings as
     * cleared, so a second unbind call can be detected.
     */
    private ShareStyle1Activity target;
    /**
     * Kept only so unbind can remove the click listener set on this view; the activity's own
     * ibWechat field is cleared separately.
     */
    private View viewIbWechat;
    private View viewIbWecircle;
    private View viewIbQq;
    private View viewIbQzone;
    /**
     * Same role as the three fields above: the view that carries a listener, held until unbind
     * detaches it.
     */
    private View viewTvCancle;

    /**
     * Entry point for activities that searches the whole window through its decor view, so it must
     * run after the content layout has been set.
     */
    public ShareStyle1Activity_ViewBinding(ShareStyle1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes any root view whose subtree holds all the ids below. Ids are looked up in source, not
     * in target, so any root carrying the same ids works.
     */
    public ShareStyle1Activity_ViewBinding(ShareStyle1Activity target, View source) {
        this.target = target;

        // Reused for each clickable view, so one reference can be both cast into the activity
        // field and kept for unbind.
        View view;
        // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field
        // when the id is absent or the view has another type. A single mismatched layout id
        // therefore breaks construction at once with a readable message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
        target.tvBodyStatus = Utils.findRequiredViewAsType(source, R.id.tv_body_status, "field 'tvBodyStatus'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvWeightStatus = Utils.findRequiredViewAsType(source, R.id.tv_weight_status, "field 'tvWeightStatus'", TextView.class);
        target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
        target.tvBmiStatus = Utils.findRequiredViewAsType(source, R.id.tv_bmi_status, "field 'tvBmiStatus'", TextView.class);
        target.tvBodyFat = Utils.findRequiredViewAsType(source, R.id.tv_body_fat, "field 'tvBodyFat'", TextView.class);
        target.tvBodyFatStatus = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_status, "field 'tvBodyFatStatus'", TextView.class);
        // The rl fields are cast to RelativeLayout, so the layout must declare these ids with that
        // class or a subclass; any other ViewGroup fails the cast here.
        target.rlFatRate = Utils.findRequiredViewAsType(source, R.id.rl_fat_rate, "field 'rlFatRate'", RelativeLayout.class);
        target.tvMuscle = Utils.findRequiredViewAsType(source, R.id.tv_muscle, "field 'tvMuscle'", TextView.class);
        target.tvMuscleStatus = Utils.findRequiredViewAsType(source, R.id.tv_muscle_status, "field 'tvMuscleStatus'", TextView.class);
        target.rlMuscle = Utils.findRequiredViewAsType(source, R.id.rl_muscle, "field 'rlMuscle'", RelativeLayout.class);
        target.tvWater = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'tvWater'", TextView.class);
        target.tvWaterStatus = Utils.findRequiredViewAsType(source, R.id.tv_water_status, "field 'tvWaterStatus'", TextView.class);
        target.rlWater = Utils.findRequiredViewAsType(source, R.id.rl_water, "field 'rlWater'", RelativeLayout.class);
        target.tvBone = Utils.findRequiredViewAsType(source, R.id.tv_bone, "field 'tvBone'", TextView.class);
        target.tvBoneStatus = Utils.findRequiredViewAsType(source, R.id.tv_bone_status, "field 'tvBoneStatus'", TextView.class);
        target.rlBone = Utils.findRequiredViewAsType(source, R.id.rl_bone, "field 'rlBone'", RelativeLayout.class);
        target.tvSubcutaneous = Utils.findRequiredViewAsType(source, R.id.tv_subcutaneous, "field 'tvSubcutaneous'", TextView.class);
        target.tvSubcutaneousStatus = Utils.findRequiredViewAsType(source, R.id.tv_subcutaneous_status, "field 'tvSubcutaneousStatus'", TextView.class);
        target.rlSubcutaneous = Utils.findRequiredViewAsType(source, R.id.rl_subcutaneous, "field 'rlSubcutaneous'", RelativeLayout.class);
        target.tvMetabolism = Utils.findRequiredViewAsType(source, R.id.tv_metabolism, "field 'tvMetabolism'", TextView.class);
        target.tvMetabolismStatus = Utils.findRequiredViewAsType(source, R.id.tv_metabolism_status, "field 'tvMetabolismStatus'", TextView.class);
        target.rlMetabolism = Utils.findRequiredViewAsType(source, R.id.rl_metabolism, "field 'rlMetabolism'", RelativeLayout.class);
        target.tvProtein = Utils.findRequiredViewAsType(source, R.id.tv_protein, "field 'tvProtein'", TextView.class);
        target.tvProteinStatus = Utils.findRequiredViewAsType(source, R.id.tv_protein_status, "field 'tvProteinStatus'", TextView.class);
        target.rlProtein = Utils.findRequiredViewAsType(source, R.id.rl_protein, "field 'rlProtein'", RelativeLayout.class);
        target.tvVisceralFat = Utils.findRequiredViewAsType(source, R.id.tv_visceral_fat, "field 'tvVisceralFat'", TextView.class);
        target.tvVisceralFatStatus = Utils.findRequiredViewAsType(source, R.id.tv_visceral_fat_status, "field 'tvVisceralFatStatus'", TextView.class);
        target.rlVisceralFat = Utils.findRequiredViewAsType(source, R.id.rl_visceral_fat, "field 'rlVisceralFat'", RelativeLayout.class);
        target.tvBodyAge = Utils.findRequiredViewAsType(source, R.id.tv_body_age, "field 'tvBodyAge'", TextView.class);
        target.tvBodyAgeStatus = Utils.findRequiredViewAsType(source, R.id.tv_body_age_status, "field 'tvBodyAgeStatus'", TextView.class);
        target.rlBodyAge = Utils.findRequiredViewAsType(source, R.id.rl_body_age, "field 'rlBodyAge'", RelativeLayout.class);
        target.tvFatGrade = Utils.findRequiredViewAsType(source, R.id.tv_fat_grade, "field 'tvFatGrade'", TextView.class);
        target.tvFatGradeStatus = Utils.findRequiredViewAsType(source, R.id.tv_fat_grade_status, "field 'tvFatGradeStatus'", TextView.class);
        target.rlFatGrade = Utils.findRequiredViewAsType(source, R.id.rl_fat_grade, "field 'rlFatGrade'", RelativeLayout.class);
        // Clickable views are found untyped first and cast second, so the same View reference can
        // be stored in viewIbWechat for unbind and given a listener whatever the field's declared
        // type.
        view = Utils.findRequiredView(source, R.id.ib_wechat, "field 'ibWechat' and method 'onViewClicked'");
        target.ibWechat = Utils.castView(view, R.id.ib_wechat, "field 'ibWechat'", ImageButton.class);
        viewIbWechat = view;
        // DebouncingOnClickListener drops a second click that lands before it re-enables itself on
        // the next main-thread pass, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same onViewClicked with the clicked view, so the
                // activity has to tell the buttons apart from v itself. The anonymous class
                // captures target, which is why unbind must detach it.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_wecircle, "field 'ibWecircle' and method 'onViewClicked'");
        target.ibWecircle = Utils.castView(view, R.id.ib_wecircle, "field 'ibWecircle'", ImageButton.class);
        viewIbWecircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_qq, "field 'ibQq' and method 'onViewClicked'");
        target.ibQq = Utils.castView(view, R.id.ib_qq, "field 'ibQq'", ImageButton.class);
        viewIbQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_qzone, "field 'ibQzone' and method 'onViewClicked'");
        target.ibQzone = Utils.castView(view, R.id.ib_qzone, "field 'ibQzone'", ImageButton.class);
        viewIbQzone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_cancle is bound as a TextView, yet it is handled the same way as the four image
        // buttons, with a listener routed to the shared handler.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        viewTvCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining containers and images get no listeners, so unbind only has to null their
        // fields.
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.llStyle1 = Utils.findRequiredViewAsType(source, R.id.ll_style1, "field 'llStyle1'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying into a local lets the null check and the clearing use one read. Setting
        // this.target to null before the work makes a repeated call fail with the exception below
        // instead of clearing again.
        ShareStyle1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from reaching views of a layout that may be
        // discarded; code that touches these fields after unbind gets a NullPointerException.
        target.tvName = null;
        target.tvTime = null;
        target.tvBody = null;
        target.tvBodyStatus = null;
        target.tvWeight = null;
        target.tvWeightStatus = null;
        target.tvBmi = null;
        target.tvBmiStatus = null;
        target.tvBodyFat = null;
        target.tvBodyFatStatus = null;
        target.rlFatRate = null;
        target.tvMuscle = null;
        target.tvMuscleStatus = null;
        target.rlMuscle = null;
        target.tvWater = null;
        target.tvWaterStatus = null;
        target.rlWater = null;
        target.tvBone = null;
        target.tvBoneStatus = null;
        target.rlBone = null;
        target.tvSubcutaneous = null;
        target.tvSubcutaneousStatus = null;
        target.rlSubcutaneous = null;
        target.tvMetabolism = null;
        target.tvMetabolismStatus = null;
        target.rlMetabolism = null;
        target.tvProtein = null;
        target.tvProteinStatus = null;
        target.rlProtein = null;
        target.tvVisceralFat = null;
        target.tvVisceralFatStatus = null;
        target.rlVisceralFat = null;
        target.tvBodyAge = null;
        target.tvBodyAgeStatus = null;
        target.rlBodyAge = null;
        target.tvFatGrade = null;
        target.tvFatGradeStatus = null;
        target.rlFatGrade = null;
        target.ibWechat = null;
        target.ibWecircle = null;
        target.ibQq = null;
        target.ibQzone = null;
        target.tvCancle = null;
        target.llShare = null;
        target.llStyle1 = null;
        target.scrollView = null;
        target.head = null;
        target.erweima = null;

        // Listeners are removed before the stored references are dropped. Otherwise each view
        // keeps its anonymous listener, and through it the activity, alive for as long as the view
        // itself lives.
        viewIbWechat.setOnClickListener(null);
        viewIbWechat = null;
        viewIbWecircle.setOnClickListener(null);
        viewIbWecircle = null;
        viewIbQq.setOnClickListener(null);
        viewIbQq = null;
        viewIbQzone.setOnClickListener(null);
        viewIbQzone = null;
        viewTvCancle.setOnClickListener(null);
        viewTvCancle = null;
    }
}
