/*
 * Connects DoubleEvelenActivity's annotated view fields and click handlers to views looked up
 * under a source view, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as that source. The ll_address, exchange and tv_num views each get a
 * DebouncingOnClickListener that forwards to onViewClicked, and they are kept in fields so unbind
 * can detach those listeners. unbind may run only once per binding.
 */
package elmevan.hyq.tyfy.widget.activity.member.doubleeve;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class DoubleEvelenActivity_ViewBinding implements Unbinder {
  private DoubleEvelenActivity target;

  private View llAddressClick;
  private View exchangeClick;
  private View tvNumClick;

  public DoubleEvelenActivity_ViewBinding(DoubleEvelenActivity target) {
    // Looking up under the decor view means the activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public DoubleEvelenActivity_ViewBinding(final DoubleEvelenActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws; the quoted text names the field in that
    // error.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", WebView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", RadioButton.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", RadioButton.class);
    target.llFeetype = Utils.findRequiredViewAsType(source, R.id.ll_feetype, "field 'llFeetype'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // This view is both a field and a click target, so it is fetched once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClick = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so rapid
    // repeated taps do not all reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange, "field 'exchange' and method 'onViewClicked'");
    target.exchange = Utils.castView(view, R.id.exchange, "field 'exchange'", Button.class);
    exchangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    tvNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoubleEvelenActivity target = this.target;
    // target is nulled first, so a second unbind call finds null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.picture = null;
    target.tvContent = null;
    target.type1 = null;
    target.type2 = null;
    target.llFeetype = null;
    target.tvText = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.exchange = null;
    target.llBottom = null;
    target.tvNum = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // click callbacks.
    llAddressClick.setOnClickListener(null);
    llAddressClick = null;
    exchangeClick.setOnClickListener(null);
    exchangeClick = null;
    tvNumClick.setOnClickListener(null);
    tvNumClick = null;
  }
}
