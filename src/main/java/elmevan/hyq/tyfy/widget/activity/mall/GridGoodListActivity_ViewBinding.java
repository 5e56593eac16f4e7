/*
 * Attaches GridGoodListActivity's views and click handlers: each required view is looked up by id
 * under a root view, checked against its field type and assigned to the activity. Four clickable
 * views get debouncing listeners that forward clicks to the activity's onClick. unbind nulls those
 * fields and detaches the listeners, and it may be called only once.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

public class GridGoodListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private GridGoodListActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields are cleared.
   */
  private View btnLeftView;
  private View btnTye3View;
  private View btnTye1View;
  private View btnTye2View;

  public GridGoodListActivity_ViewBinding(GridGoodListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GridGoodListActivity_ViewBinding(final GridGoodListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is not found under the root; castView then
    // checks the view's type.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // The debouncing listener drops clicks that arrive too quickly after one it has accepted, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tye3, "field 'btnTye3' and method 'onClick'");
    target.btnTye3 = Utils.castView(view, R.id.btn_tye3, "field 'btnTye3'", RadioButton.class);
    btnTye3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tye1, "field 'btnTye1' and method 'onClick'");
    target.btnTye1 = Utils.castView(view, R.id.btn_tye1, "field 'btnTye1'", RadioButton.class);
    btnTye1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tye2, "field 'btnTye2' and method 'onClick'");
    target.btnTye2 = Utils.castView(view, R.id.btn_tye2, "field 'btnTye2'", RadioButton.class);
    btnTye2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    GridGoodListActivity target = this.target;
    // A second call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.btnTye3 = null;
    target.btnTye1 = null;
    target.btnTye2 = null;
    target.group = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // callbacks.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnTye3View.setOnClickListener(null);
    btnTye3View = null;
    btnTye1View.setOnClickListener(null);
    btnTye1View = null;
    btnTye2View.setOnClickListener(null);
    btnTye2View = null;
  }
}
