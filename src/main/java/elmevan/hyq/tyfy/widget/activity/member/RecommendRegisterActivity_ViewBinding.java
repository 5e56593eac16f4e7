/*
 * Connects RecommendRegisterActivity to its layout: three fields are found by id and cast, and
 * btn_left, tv_copy and btn_submit each get a debouncing listener that forwards to onViewClicked.
 * view7f09040a, view7f09059b and view7f090449 keep those three buttons so unbind can detach their
 * listeners after nulling the activity fields. unbind works once and throws on a second call.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class RecommendRegisterActivity_ViewBinding implements Unbinder {
  private RecommendRegisterActivity target;

  private View view7f09040a;

  private View view7f09059b;

  private View view7f090449;

  public RecommendRegisterActivity_ViewBinding(RecommendRegisterActivity target) {
    // Uses the activity's decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendRegisterActivity_ViewBinding(final RecommendRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.etRmUsername = Utils.findRequiredViewAsType(source, R.id.et_rm_username, "field 'etRmUsername'", EditText.class);
    // These three buttons have no fields in the activity; their views are held only by this
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    view7f09059b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f090449 = view;
    // Every button forwards to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendRegisterActivity target = this.target;
    // target is the bound flag: it is nulled next, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLink = null;
    target.etRmUsername = null;

    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f09059b.setOnClickListener(null);
    view7f09059b = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
  }
}
