/*
 * Wires MyBusinessCardActivity to its layout with ButterKnife. The constructor looks up six
 * display views and stores them in the activity's fields. Three buttons that have no field get a
 * debouncing listener that forwards to the activity's single onViewClicked(View). Those three
 * buttons are also kept here so unbind() can detach their listeners later. unbind() must be called
 * only once, since a second call throws.
 */
package elmevan.hyq.tyfy.widget.activity.member.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class MyBusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind(), so it also serves as the already-unbound flag.
   */
  private MyBusinessCardActivity target;

  private View view7f09040a;

  private View view7f090560;

  private View view7f090561;

  /**
   * Uses the window's decor view as the lookup root, so this only works after the activity's
   * content view is set; any required id missing from that tree makes the lookup throw.
   */
  public MyBusinessCardActivity_ViewBinding(MyBusinessCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBusinessCardActivity_ViewBinding(final MyBusinessCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // For btn_left, btn_design and btn_look only the View is kept, so onViewClicked must tell them
    // apart by getId().
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_design, "method 'onViewClicked'");
    view7f090560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look, "method 'onViewClicked'");
    view7f090561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBusinessCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvWechat = null;
    target.tvNote = null;
    target.ivHead = null;

    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090560.setOnClickListener(null);
    view7f090560 = null;
    view7f090561.setOnClickListener(null);
    view7f090561 = null;
  }
}
