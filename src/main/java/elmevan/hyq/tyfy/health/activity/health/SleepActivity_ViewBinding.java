/*
 * Binds SleepActivity's views to its fields by resource id and sends clicks on btn_left, iv_right,
 * iv_left and im_right to `onViewClicked`. The constructor looks up each view under a root view
 * and casts it to the field's type. It keeps the four clickable views in their own fields so that
 * `unbind` can detach their listeners after clearing the activity's fields. A binding can be
 * unbound only once.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.health.view.SleepArcView;

public class SleepActivity_ViewBinding implements Unbinder {
  private SleepActivity target;

  private View btnLeftView;

  private View ivRightView;

  private View ivLeftView;

  private View imRightView;

  /**
   * With only the activity given, the window's decor view is the root that all ids are looked up
   * under.
   */
  public SleepActivity_ViewBinding(SleepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SleepActivity_ViewBinding(final SleepActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field and method in this description when
    // the layout has no view with this id; the cast then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // The debouncing listener filters rapid repeated clicks before calling `onViewClicked` with
    // the clicked view, whose id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display data need no listener, so they are looked up and cast in one step
    // and are not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_right, "field 'imRight' and method 'onViewClicked'");
    target.imRight = Utils.castView(view, R.id.im_right, "field 'imRight'", ImageView.class);
    imRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    // The activity's field named `target` is a TextView, separate from this binding's own
    // `target`, which refers to the activity.
    target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", TextView.class);
    target.stepCircle = Utils.findRequiredViewAsType(source, R.id.stepCircle, "field 'stepCircle'", SleepArcView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.min = Utils.findRequiredViewAsType(source, R.id.min, "field 'min'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepActivity target = this.target;
    // Clearing `this.target` first makes a second `unbind` throw instead of running the clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.time = null;
    target.imRight = null;
    target.llTime = null;
    target.target = null;
    target.stepCircle = null;
    target.recyclerView = null;
    target.noData = null;
    target.smartrefresh = null;
    target.hour = null;
    target.min = null;

    // Clearing the listeners removes the views' references back to the activity, which each
    // listener holds through `target`.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    imRightView.setOnClickListener(null);
    imRightView = null;
  }
}
