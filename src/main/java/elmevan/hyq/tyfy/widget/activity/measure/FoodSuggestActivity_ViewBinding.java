/*
 * Connects FoodSuggestActivity's annotated view fields to views found by id under a root view, and
 * wires the back button's clicks to the activity's onViewClicked. unbind reverses this by nulling
 * every field and removing the click listener. The single-argument constructor uses the window's
 * decor view as the root, so the content view must already be set. The required lookups fail if
 * any id is missing from the layout.
 */
package elmevan.hyq.tyfy.widget.activity.measure;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class FoodSuggestActivity_ViewBinding implements Unbinder {
  private FoodSuggestActivity target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131296339;

  public FoodSuggestActivity_ViewBinding(FoodSuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodSuggestActivity_ViewBinding(final FoodSuggestActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, because the same view is both stored and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    view2131296339 = view;
    // Uses a debouncing listener, so rapid repeated taps are dropped instead of each one calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tips1'", TextView.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
    target.tips3 = Utils.findRequiredViewAsType(source, R.id.tips3, "field 'tips3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoodSuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind call fails at the null check
    // above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightImg = null;
    target.rightText = null;
    target.right = null;
    target.tips1 = null;
    target.tips2 = null;
    target.tips3 = null;
    target.recyclerView = null;

    // Removing the listener breaks the anonymous listener's hold on the activity.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
