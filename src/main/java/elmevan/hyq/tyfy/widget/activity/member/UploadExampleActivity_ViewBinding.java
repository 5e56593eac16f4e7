/*
 * Fills UploadExampleActivity's view fields in one pass over the layout and attaches click
 * forwarding to some of them. Eight views are both stored in the activity and clicked through to
 * onViewClicked: the two add labels, the two images, the two radio buttons, btn_upload and
 * btn_left. tv_title, tv_right, iv_right and the seven EditTexts are fields only, so clicks on
 * them reach nothing here. unbind nulls all eighteen activity fields before removing the eight
 * listeners.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * Binds UploadExampleActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class UploadExampleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it as a once-only guard.
     */
    private UploadExampleActivity target;

    /**
     * Copies of the eight clickable views, held only so unbind can detach their listeners after
     * the activity's own fields for the same views are nulled.
     */
    private View viewTvBeforeAdd;
    private View viewTvAfterAdd;
    private View viewIvBefore;
    private View viewIvAfter;
    private View viewRbMan;
    private View viewRbWoman;
    private View viewBtnUpload;
    private View viewBtnLeft;

    /**
     * Looks views up under the window's decor view, so it is only usable after the activity's
     * content view is set.
     */
    public UploadExampleActivity_ViewBinding(UploadExampleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UploadExampleActivity_ViewBinding(final UploadExampleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is absent, and castView
        // fails the same way when the view has another type, so a layout mismatch surfaces here
        // rather than as a later null.
        view = Utils.findRequiredView(source, R.id.tv_before_add, "field 'tvBeforeAdd' and method 'onViewClicked'");
        target.tvBeforeAdd = Utils.castView(view, R.id.tv_before_add, "field 'tvBeforeAdd'", TextView.class);
        viewTvBeforeAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onViewClicked with the clicked view.
                // DebouncingOnClickListener drops any click, on any of these views, that arrives
                // before the re-enable it posts to the main thread has run.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_after_add, "field 'tvAfterAdd' and method 'onViewClicked'");
        target.tvAfterAdd = Utils.castView(view, R.id.tv_after_add, "field 'tvAfterAdd'", TextView.class);
        viewTvAfterAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_before, "field 'ivBefore' and method 'onViewClicked'");
        target.ivBefore = Utils.castView(view, R.id.iv_before, "field 'ivBefore'", ImageView.class);
        viewIvBefore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_after, "field 'ivAfter' and method 'onViewClicked'");
        target.ivAfter = Utils.castView(view, R.id.iv_after, "field 'ivAfter'", ImageView.class);
        viewIvAfter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onViewClicked'");
        // A RadioButton becomes checked inside performClick before the listener runs, so
        // onViewClicked sees rb_man already checked.
        target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        viewRbMan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onViewClicked'");
        target.rbWoman = Utils.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
        viewRbWoman = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
        target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
        viewBtnUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three are plain lookups with no listener; tv_right and iv_right get no click
        // handling from this binding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // btn_left is bound after the title views but is handled like the first seven: field, kept
        // reference and listener.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The seven entry fields carry no listeners, so unbind only nulls them.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
        target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
        target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
        target.etBeforeWeight = Utils.findRequiredViewAsType(source, R.id.et_before_weight, "field 'etBeforeWeight'", EditText.class);
        target.etAfterWeight = Utils.findRequiredViewAsType(source, R.id.et_after_weight, "field 'etAfterWeight'", EditText.class);
        target.etHeart = Utils.findRequiredViewAsType(source, R.id.et_heart, "field 'etHeart'", EditText.class);
    }

    @Override
    public void unbind() {
        UploadExampleActivity target = this.target;
        // Taking target into a local and nulling the field first makes a second unbind throw here
        // instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBeforeAdd = null;
        target.tvAfterAdd = null;
        target.ivBefore = null;
        target.ivAfter = null;
        target.rbMan = null;
        target.rbWoman = null;
        target.btnUpload = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.btnLeft = null;
        target.etName = null;
        target.etAge = null;
        target.etDay = null;
        target.etJob = null;
        target.etBeforeWeight = null;
        target.etAfterWeight = null;
        target.etHeart = null;

        // Listeners are removed through the binding's own references, which still point at the
        // views after the activity fields were nulled above.
        viewTvBeforeAdd.setOnClickListener(null);
        viewTvBeforeAdd = null;
        viewTvAfterAdd.setOnClickListener(null);
        viewTvAfterAdd = null;
        viewIvBefore.setOnClickListener(null);
        viewIvBefore = null;
        viewIvAfter.setOnClickListener(null);
        viewIvAfter = null;
        viewRbMan.setOnClickListener(null);
        viewRbMan = null;
        viewRbWoman.setOnClickListener(null);
        viewRbWoman = null;
        viewBtnUpload.setOnClickListener(null);
        viewBtnUpload = null;
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
    }
}
