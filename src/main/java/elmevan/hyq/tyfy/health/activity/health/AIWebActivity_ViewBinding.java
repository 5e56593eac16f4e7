/*
 * Binds btn_left and webview for AIWebActivity and forwards btn_left clicks to onViewClicked
 * through a debouncing listener; unbind nulls both fields and drops the listener.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class AIWebActivity_ViewBinding implements Unbinder {
  private AIWebActivity target;

  /**
   * Kept only so unbind can reach btn_left and clear its listener.
   */
  private View view7f09040a;

  public AIWebActivity_ViewBinding(AIWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AIWebActivity_ViewBinding(final AIWebActivity target, View source) {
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
    // Bound with no listener; the activity sets up the WebView in afterCreate.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    AIWebActivity target = this.target;
    // Throws if the bindings are already cleared, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.webview = null;

    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
  }
}
