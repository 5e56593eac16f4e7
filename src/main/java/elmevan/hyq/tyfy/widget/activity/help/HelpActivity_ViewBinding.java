/*
 * Looks up each HelpActivity view field by id under a root view and sends clicks on the back
 * button and the four category buttons to onViewClicked through debouncing listeners. The
 * constructor fills the target's fields and keeps the five clickable views, so that unbind can
 * later null the fields and detach those listeners. unbind may be called only once per binding.
 */
package elmevan.hyq.tyfy.widget.activity.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import elmevan.hyq.tyfy.R;

public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings were already
   * released.
   */
  private HelpActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View btnLeftView;
  private View btnTye3View;
  private View btnTye1View;
  private View btnTye2View;
  private View btnTye4View;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the window's decor view as the root, so every id below must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.btn_tye3, "field 'btnTye3' and method 'onViewClicked'");
    target.btnTye3 = Utils.castView(view, R.id.btn_tye3, "field 'btnTye3'", RadioButton.class);
    btnTye3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tye1, "field 'btnTye1' and method 'onViewClicked'");
    target.btnTye1 = Utils.castView(view, R.id.btn_tye1, "field 'btnTye1'", RadioButton.class);
    btnTye1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tye2, "field 'btnTye2' and method 'onViewClicked'");
    target.btnTye2 = Utils.castView(view, R.id.btn_tye2, "field 'btnTye2'", RadioButton.class);
    btnTye2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tye4, "field 'btnTye4' and method 'onViewClicked'");
    target.btnTye4 = Utils.castView(view, R.id.btn_tye4, "field 'btnTye4'", RadioButton.class);
    btnTye4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind call fails here instead of removing listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so any later call hits the check
    // above.
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.banner = null;
    target.btnTye3 = null;
    target.btnTye1 = null;
    target.btnTye2 = null;
    target.btnTye4 = null;
    target.recyclerView = null;
    target.smartrefresh = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnTye3View.setOnClickListener(null);
    btnTye3View = null;
    btnTye1View.setOnClickListener(null);
    btnTye1View = null;
    btnTye2View.setOnClickListener(null);
    btnTye2View = null;
    btnTye4View.setOnClickListener(null);
    btnTye4View = null;
  }
}
