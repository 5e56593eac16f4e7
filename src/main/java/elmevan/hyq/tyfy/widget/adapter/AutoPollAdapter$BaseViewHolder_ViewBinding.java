/*
 * Finds the holder's tv_pos TextView in its item view and clears it again on unbind. A missing or
 * mistyped view throws an error naming tvPos, and a second unbind throws.
 */
package elmevan.hyq.tyfy.widget.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class AutoPollAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private AutoPollAdapter.BaseViewHolder target;

  public AutoPollAdapter$BaseViewHolder_ViewBinding(AutoPollAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoPollAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPos = null;
  }
}
