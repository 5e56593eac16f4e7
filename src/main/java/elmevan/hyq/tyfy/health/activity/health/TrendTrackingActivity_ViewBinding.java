/*
 * Binds six view fields of TrendTrackingActivity and attaches a debouncing listener to btn_left,
 * rb_normal and rb_abnormal, each calling onViewClicked; unbind nulls the fields and removes those
 * three listeners.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

public class TrendTrackingActivity_ViewBinding implements Unbinder {
  private TrendTrackingActivity target;

  private View view7f09040a;

  /**
   * Stored views for the two radio buttons, kept so unbind can clear their listeners.
   */
  private View view7f090735;

  private View view7f090736;

  public TrendTrackingActivity_ViewBinding(TrendTrackingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Reached through ButterKnife.bind in the base activity's onCreate, after setContentView, so
   * every id below is already in the window when afterCreate calls setType.
   */
  public TrendTrackingActivity_ViewBinding(final TrendTrackingActivity target, View source) {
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
    // The radio buttons use click listeners, not checked-change listeners, so tapping the button
    // that is already checked still calls onViewClicked and reloads that group.
    view = Utils.findRequiredView(source, R.id.rb_normal, "field 'rbNormal' and method 'onViewClicked'");
    target.rbNormal = Utils.castView(view, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    view7f090735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_abnormal, "field 'rbAbnormal' and method 'onViewClicked'");
    target.rbAbnormal = Utils.castView(view, R.id.rb_abnormal, "field 'rbAbnormal'", RadioButton.class);
    view7f090736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView and smartrefresh must be bound before afterCreate, which sets their layout
    // manager and refresh listener.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TrendTrackingActivity target = this.target;
    // A second unbind throws here instead of hitting the nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.rbNormal = null;
    target.rbAbnormal = null;
    target.noData = null;
    target.recyclerView = null;
    target.smartrefresh = null;

    // Removing the listeners drops their references to target.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090735.setOnClickListener(null);
    view7f090735 = null;
    view7f090736.setOnClickListener(null);
    view7f090736 = null;
  }
}
