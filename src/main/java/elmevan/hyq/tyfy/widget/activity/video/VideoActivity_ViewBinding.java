/*
 * Connects VideoActivity's view fields to views found by id under a root view, and routes taps on
 * the back button to the activity's onViewClicked. The one-argument constructor uses the window's
 * decor view as the root, so it only works after the activity has set its content view. Each
 * lookup is required: if an id is missing or a view has the wrong class, the lookup throws with
 * the quoted field description. unbind nulls every bound field and detaches the click listener. It
 * may be called once only.
 */
package elmevan.hyq.tyfy.widget.activity.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.view.DYLoadingView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View view7f0901d0;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartView = Utils.findRequiredViewAsType(source, R.id.smartView, "field 'smartView'", SmartRefreshLayout.class);
    target.dy = Utils.findRequiredViewAsType(source, R.id.dy, "field 'dy'", DYLoadingView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Keeps the back view so that unbind can remove its listener later, because the activity's
    // ivBack field is nulled before that happens.
    view7f0901d0 = view;
    // The debouncing listener suppresses rapid repeat taps, so onViewClicked is not run twice for
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", EditText.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail at the check above instead of
    // touching fields that are already null.
    this.target = null;

    target.recyclerView = null;
    target.smartView = null;
    target.dy = null;
    target.ivBack = null;
    target.searchView = null;
    target.titleLayout = null;

    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
