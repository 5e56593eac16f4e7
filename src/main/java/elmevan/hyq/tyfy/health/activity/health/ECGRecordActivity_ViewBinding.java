/*
 * Connects the views of the ECG record screen to the fields of an ECGRecordActivity and sends taps
 * on two of them to its onViewClicked. The constructor finds each view by id under the source
 * view, casts it to the field's type and assigns it to the target. The left button and the right
 * image also get debouncing click listeners, and their views are kept so the listeners can be
 * removed later. unbind undoes all of this. It works only once, because it clears target and a
 * second call throws.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.health.view.heart.CarBgView;

public class ECGRecordActivity_ViewBinding implements Unbinder {
  private ECGRecordActivity target;

  /**
   * Kept so unbind can remove the click listener set on the left button.
   */
  private View viewBtnLeft;

  private View viewIvRight;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set before this runs.
   */
  public ECGRecordActivity_ViewBinding(ECGRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ECGRecordActivity_ViewBinding(final ECGRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_left is missing from the layout, and the description string
    // names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The right image sends its taps to the same onViewClicked as the left button, so the activity
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.heart01 = Utils.findRequiredViewAsType(source, R.id.heart_01, "field 'heart01'", TextView.class);
    target.heart02 = Utils.findRequiredViewAsType(source, R.id.heart_02, "field 'heart02'", TextView.class);
    target.heart03 = Utils.findRequiredViewAsType(source, R.id.heart_03, "field 'heart03'", TextView.class);
    target.aaaax = Utils.findRequiredViewAsType(source, R.id.aaaax, "field 'aaaax'", RelativeLayout.class);
    target.carBigView = Utils.findRequiredViewAsType(source, R.id.carBigView, "field 'carBigView'", CarBgView.class);
  }

  @Override
  public void unbind() {
    ECGRecordActivity target = this.target;
    // Clearing target first makes a repeated unbind fail loudly instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.heart01 = null;
    target.heart02 = null;
    target.heart03 = null;
    target.aaaax = null;
    target.carBigView = null;

    // Removing the listeners drops the anonymous classes, and with them the last reference this
    // binding holds to the activity.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
