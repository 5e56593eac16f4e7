/*
 * Connects CameraActivity's fields to its layout: btn_left, iv_photo and btn_take are found in the
 * root view and cast, and taps on btn_left and btn_take reach onViewClicked through debouncing
 * listeners. Those two views are kept so unbind can detach the listeners and clear all three
 * fields.
 */
package elmevan.hyq.tyfy.health.activity.member.device;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View view7f09040a;

  private View view7f0906c3;

  public CameraActivity_ViewBinding(CameraActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_photo gets no listener, so no view field is kept for it.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_take, "field 'btnTake' and method 'onViewClicked'");
    target.btnTake = Utils.castView(view, R.id.btn_take, "field 'btnTake'", Button.class);
    view7f0906c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind fails here rather than touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.ivPhoto = null;
    target.btnTake = null;

    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f0906c3.setOnClickListener(null);
    view7f0906c3 = null;
  }
}
