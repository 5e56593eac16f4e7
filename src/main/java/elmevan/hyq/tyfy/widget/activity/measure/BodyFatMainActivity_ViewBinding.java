/*
 * Connects the measure and history buttons of BodyFatMainActivity to its onViewClicked handler,
 * and removes those listeners again in unbind. The constructor looks both views up in the given
 * root, and unbind clears them, so unbind can run only once per binding.
 */
package elmevan.hyq.tyfy.widget.activity.measure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class BodyFatMainActivity_ViewBinding implements Unbinder {
  private BodyFatMainActivity target;

  private View view7f090457;

  private View view7f090456;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this constructor runs.
   */
  public BodyFatMainActivity_ViewBinding(BodyFatMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BodyFatMainActivity_ViewBinding(final BodyFatMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_measure, "method 'onViewClicked'");
    view7f090457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history, "method 'onViewClicked'");
    view7f090456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BodyFatMainActivity target = this.target;
    // A second unbind throws here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090457.setOnClickListener(null);
    view7f090457 = null;
    view7f090456.setOnClickListener(null);
    view7f090456 = null;
  }
}
