/*
 * Connects ChangeNickNameActivity's back text, right-hand save text and name editor to views in
 * its layout, failing with the quoted field description if an id is missing or has the wrong type.
 * Clicks on both texts go to onViewClicked, which branches on the view id. The two clickable views
 * are kept in fields so unbind can clear their listeners after nulling the activity's fields;
 * unbind works once and a second call throws.
 */
package elmevan.hyq.tyfy.health.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
  private ChangeNickNameActivity target;

  private View view7f09040a;

  private View view7f09040c;

  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
    // Takes the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f09040c = view;
    // Debouncing stops a fast double tap on save from sending the nickname twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeNickNameActivity target = this.target;
    // Nulling target first turns any repeat unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvRight = null;
    target.etName = null;

    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f09040c.setOnClickListener(null);
    view7f09040c = null;
  }
}
