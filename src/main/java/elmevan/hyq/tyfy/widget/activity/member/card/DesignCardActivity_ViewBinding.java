/*
 * ButterKnife binder for DesignCardActivity. The constructor looks up each annotated view in the
 * given root and assigns it to the activity's fields. It attaches a debouncing click listener that
 * forwards to onViewClicked for the nine views listed in @OnClick. Those views are also kept in
 * their own fields so unbind can detach the listeners and clear every reference.
 */
package elmevan.hyq.tyfy.widget.activity.member.card;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class DesignCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null on unbind, which also marks the binding as cleared.
   */
  private DesignCardActivity target;

  /**
   * The next nine fields each hold a view that got a click listener, so unbind can remove exactly
   * those listeners later.
   */
  private View btnLeftClickable;
  private View ivHeadClickable;
  private View tvHeadAddClickable;
  private View ivErweimaClickable;
  private View tvErweimaAddClickable;
  private View tvChooseClickable;
  private View ivPlayClickable;
  private View ivStopClickable;
  private View btnSubmitClickable;

  public DesignCardActivity_ViewBinding(DesignCardActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DesignCardActivity_ViewBinding(final DesignCardActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once as plain Views, then cast to the field type, so the same
    // instance is both assigned and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftClickable = view;
    // The debouncing listener collapses rapid repeated taps and forwards the rest with the clicked
    // view, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference is kept for
    // unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etAutograph = Utils.findRequiredViewAsType(source, R.id.et_autograph, "field 'etAutograph'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_add, "field 'tvHeadAdd' and method 'onViewClicked'");
    target.tvHeadAdd = Utils.castView(view, R.id.tv_head_add, "field 'tvHeadAdd'", TextView.class);
    tvHeadAddClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_erweima, "field 'ivErweima' and method 'onViewClicked'");
    target.ivErweima = Utils.castView(view, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    ivErweimaClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_erweima_add, "field 'tvErweimaAdd' and method 'onViewClicked'");
    target.tvErweimaAdd = Utils.castView(view, R.id.tv_erweima_add, "field 'tvErweimaAdd'", TextView.class);
    tvErweimaAddClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    tvChooseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stop, "field 'ivStop' and method 'onViewClicked'");
    target.ivStop = Utils.castView(view, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    ivStopClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DesignCardActivity target = this.target;
    // A second unbind throws, because the cleared target is the only record of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the activity's fields are reached through the local copy.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree.
    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.etName = null;
    target.etPhone = null;
    target.etWechat = null;
    target.etAutograph = null;
    target.ivHead = null;
    target.tvHeadAdd = null;
    target.ivErweima = null;
    target.tvErweimaAdd = null;
    target.tvChoose = null;
    target.ivPlay = null;
    target.ivStop = null;
    target.btnSubmit = null;

    // Each listener is removed before its reference is dropped, so later taps no longer reach the
    // activity.
    btnLeftClickable.setOnClickListener(null);
    btnLeftClickable = null;
    ivHeadClickable.setOnClickListener(null);
    ivHeadClickable = null;
    tvHeadAddClickable.setOnClickListener(null);
    tvHeadAddClickable = null;
    ivErweimaClickable.setOnClickListener(null);
    ivErweimaClickable = null;
    tvErweimaAddClickable.setOnClickListener(null);
    tvErweimaAddClickable = null;
    tvChooseClickable.setOnClickListener(null);
    tvChooseClickable = null;
    ivPlayClickable.setOnClickListener(null);
    ivPlayClickable = null;
    ivStopClickable.setOnClickListener(null);
    ivStopClickable = null;
    btnSubmitClickable.setOnClickListener(null);
    btnSubmitClickable = null;
  }
}
