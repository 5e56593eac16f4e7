/*
 * Connects MyProfileActivity's 21 view fields to views in its layout and routes clicks on ten of
 * them to one onViewClicked method. The constructor looks each view up under the given root and
 * fails with the quoted field description if an id is missing or has the wrong type. Each
 * clickable view is also kept in a field of this binding, so unbind can null the activity's fields
 * and then strip the listeners. unbind works once; a second call throws.
 */
package elmevan.hyq.tyfy.health.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.view.CircleImageView;

public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state marks the binding as released.
   */
  private MyProfileActivity target;

  /**
   * This field and the nine below each keep one clickable view, so unbind can still reach it after
   * the activity's own field has been nulled.
   */
  private View view7f09040a;

  private View view7f09040c;

  private View view7f090482;

  private View view7f09070e;

  private View view7f090710;

  private View view7f090711;

  private View view7f090713;

  private View view7f090716;

  private View view7f090717;

  private View view7f090718;

  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // Takes the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views go through the shared local and are cast to the declared field type; a view
    // of another class fails here with the quoted description rather than later inside the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view7f09040a = view;
    // All ten listeners call the same onViewClicked with the clicked view, so the activity must
    // branch on its id; a new clickable row needs a case there as well as a binding here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound by type with no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f09040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The avatar is cast to the app's CircleImageView, so a layout that puts a plain ImageView
    // under this id fails the cast.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view7f090482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvBlood = Utils.findRequiredViewAsType(source, R.id.tv_blood, "field 'tvBlood'", TextView.class);
    // The unit labels are separate views from the values, so each can be set on its own.
    target.tvHeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_unit, "field 'tvHeightUnit'", TextView.class);
    target.tvWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'tvWeightUnit'", TextView.class);
    // The rows, not the value texts, take the clicks, so a tap anywhere on a row reaches
    // onViewClicked with the row's id.
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onViewClicked'");
    target.llNickname = Utils.castView(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    view7f09070e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onViewClicked'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    view7f090710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    view7f090711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'llHeight' and method 'onViewClicked'");
    target.llHeight = Utils.castView(view, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    view7f090713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "field 'llWeight' and method 'onViewClicked'");
    target.llWeight = Utils.castView(view, R.id.ll_weight, "field 'llWeight'", LinearLayout.class);
    view7f090716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blood, "field 'llBlood' and method 'onViewClicked'");
    target.llBlood = Utils.castView(view, R.id.ll_blood, "field 'llBlood'", LinearLayout.class);
    view7f090717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_colour, "field 'llColour' and method 'onViewClicked'");
    target.llColour = Utils.castView(view, R.id.ll_colour, "field 'llColour'", LinearLayout.class);
    view7f090718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, by type only, with no listener of its own.
    target.ImColour = Utils.findRequiredViewAsType(source, R.id.Im_colour, "field 'ImColour'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    // Nulling target before anything else makes a repeat unbind fail here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these releases the views from the activity, while the kept references below still
    // reach the clickable ones.
    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvAge = null;
    target.tvSex = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvBlood = null;
    target.tvHeightUnit = null;
    target.tvWeightUnit = null;
    target.llNickname = null;
    target.llAge = null;
    target.llSex = null;
    target.llHeight = null;
    target.llWeight = null;
    target.llBlood = null;
    target.llColour = null;
    target.ImColour = null;

    // Removing each listener drops the anonymous callback that holds the final target, so the
    // views no longer keep the activity reachable.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f09040c.setOnClickListener(null);
    view7f09040c = null;
    view7f090482.setOnClickListener(null);
    view7f090482 = null;
    view7f09070e.setOnClickListener(null);
    view7f09070e = null;
    view7f090710.setOnClickListener(null);
    view7f090710 = null;
    view7f090711.setOnClickListener(null);
    view7f090711 = null;
    view7f090713.setOnClickListener(null);
    view7f090713 = null;
    view7f090716.setOnClickListener(null);
    view7f090716 = null;
    view7f090717.setOnClickListener(null);
    view7f090717 = null;
    view7f090718.setOnClickListener(null);
    view7f090718 = null;
  }
}
