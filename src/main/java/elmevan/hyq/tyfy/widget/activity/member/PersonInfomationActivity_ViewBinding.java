/*
 * Binds the fields of PersonInfomationActivity to views found under a root view, and sends clicks
 * on eleven of those views to the activity's single onViewClicked handler. The constructor finds
 * each required view by id, checks its type, and stores it on the activity. For each clickable
 * view it also keeps its own reference, so that unbind can later detach the listener. unbind can
 * run only once: it clears every bound activity field and every listener, and a second call
 * throws.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class PersonInfomationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Setting it to null in unbind is the only record that bindings were
   * cleared, which is how a repeated unbind is detected.
   */
  private PersonInfomationActivity target;

  /**
   * This field and the ten like it below hold only the views that got a click listener. They exist
   * so unbind can remove those listeners; views bound without a listener are not kept here.
   */
  private View view7f090053;

  private View view7f090355;

  private View view7f090182;

  private View view7f0903ae;

  private View view7f090059;

  private View view7f090189;

  private View view7f0905df;

  private View view7f090592;

  private View view7f090531;

  private View view7f090595;

  private View view7f09007a;

  /**
   * Uses the activity window's decor view as the search root, so the whole window is searched. The
   * layout must already be in that window, or the first required lookup fails.
   */
  public PersonInfomationActivity_ViewBinding(PersonInfomationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is handled the same way in turn: find the view, cast it to the field's declared type,
   * and assign it to the activity. The quoted description is used only to name the field or method
   * in the error when a view is missing or of the wrong type.
   */
  public PersonInfomationActivity_ViewBinding(final PersonInfomationActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused as a temporary for each binding that needs both a typed field and a
    // listener on the same view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    view7f090053 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick, so a double tap on back does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor forwards to the same onViewClicked method and passes
        // the clicked view along, so the activity must tell the buttons apart by that view's id.
        target.onViewClicked(clicked);
      }
    });
    // Views that only display data use findRequiredViewAsType, which finds and casts in a single
    // call; no reference is kept because there is no listener to remove.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // nickname is the only field bound as an EditText, and it gets no click listener, so it is
    // edited directly.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sex, "field 'sex' and method 'onViewClicked'");
    target.sex = Utils.castView(view, R.id.sex, "field 'sex'", TextView.class);
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth, "field 'birth' and method 'onViewClicked'");
    target.birth = Utils.castView(view, R.id.birth, "field 'birth'", TextView.class);
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // height and weight are bound without listeners; taps are meant to reach the handler through
    // heightLayout and weightLayout, which wrap them.
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.height_layout, "field 'heightLayout' and method 'onViewClicked'");
    target.heightLayout = Utils.castView(view, R.id.height_layout, "field 'heightLayout'", RelativeLayout.class);
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_layout, "field 'weightLayout' and method 'onViewClicked'");
    target.weightLayout = Utils.castView(view, R.id.weight_layout, "field 'weightLayout'", RelativeLayout.class);
    view7f0905df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view7f090592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo' and method 'onViewClicked'");
    target.tvWeibo = Utils.castView(view, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    view7f090595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The unit labels are bound last and with no listener, so they only display text.
    target.heightUnit = Utils.findRequiredViewAsType(source, R.id.height_unit, "field 'heightUnit'", TextView.class);
    target.weightUnit = Utils.findRequiredViewAsType(source, R.id.weight_unit, "field 'weightUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonInfomationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields the constructor set on the activity are cleared here, including those
    // bound without a listener.
    target.back = null;
    target.title = null;
    target.rightImg = null;
    target.rightText = null;
    target.right = null;
    target.head = null;
    target.nickname = null;
    target.sex = null;
    target.birth = null;
    target.height = null;
    target.weight = null;
    target.heightLayout = null;
    target.weightLayout = null;
    target.tvWechat = null;
    target.tvQq = null;
    target.tvWeibo = null;
    target.btnAdd = null;
    target.heightUnit = null;
    target.weightUnit = null;

    // Each anonymous listener holds the activity, so it is detached from its view before the view
    // reference is dropped. Otherwise the view would keep the activity reachable after unbind.
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f0905df.setOnClickListener(null);
    view7f0905df = null;
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
    view7f090595.setOnClickListener(null);
    view7f090595 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
  }
}
