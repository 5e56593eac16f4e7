/*
 * Looks up the six views of DiomansActivity by id, stores them in that activity's fields and
 * clears them again on unbind, serving as the ButterKnife Unbinder for the activity.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class DiomansActivity_ViewBinding implements Unbinder {
  private DiomansActivity target;

  public DiomansActivity_ViewBinding(DiomansActivity target) {
    // Without an explicit root view, the lookups search the window's decor view, which contains
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DiomansActivity_ViewBinding(DiomansActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has the wrong type, and the
    // quoted field name appears in that error.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivFoot = Utils.findRequiredViewAsType(source, R.id.iv_foot, "field 'ivFoot'", ImageView.class);
    target.recyclerview20 = Utils.findRequiredViewAsType(source, R.id.recyclerview_20, "field 'recyclerview20'", RecyclerView.class);
    target.recyclerview21 = Utils.findRequiredViewAsType(source, R.id.recyclerview_21, "field 'recyclerview21'", RecyclerView.class);
    target.recyclerview22 = Utils.findRequiredViewAsType(source, R.id.recyclerview_22, "field 'recyclerview22'", RecyclerView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    DiomansActivity target = this.target;
    // A second unbind fails at once instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.ivFoot = null;
    target.recyclerview20 = null;
    target.recyclerview21 = null;
    target.recyclerview22 = null;
    target.tvFinish = null;
  }
}
