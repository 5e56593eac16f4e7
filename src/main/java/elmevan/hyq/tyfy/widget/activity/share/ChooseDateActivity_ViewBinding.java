/*
 * ButterKnife binding for ChooseDateActivity: the constructor looks up each required view by id in
 * the source view and assigns it to the activity's fields. Four of them (back, tv_data1,
 * tv_compare, tv_data2) also get a debouncing click listener that forwards to onViewClicked, and
 * are kept in fields so unbind can detach them. unbind nulls the activity's fields and these
 * listeners and may run only once per binding.
 */
package elmevan.hyq.tyfy.widget.activity.share;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import elmevan.hyq.tyfy.R;

public class ChooseDateActivity_ViewBinding implements Unbinder {
  private ChooseDateActivity target;

  /**
   * Views holding click listeners, kept only so unbind can remove them.
   */
  private View view2131296339;

  private View view2131297417;

  private View view2131297401;

  private View view2131297418;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public ChooseDateActivity_ViewBinding(ChooseDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDateActivity_ViewBinding(final ChooseDateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout,
    // naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    view2131296339 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
    // rapid taps on back or compare act once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_data1, "field 'tvData1' and method 'onViewClicked'");
    target.tvData1 = Utils.castView(view, R.id.tv_data1, "field 'tvData1'", TextView.class);
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_compare, "field 'tvCompare' and method 'onViewClicked'");
    target.tvCompare = Utils.castView(view, R.id.tv_compare, "field 'tvCompare'", TextView.class);
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data2, "field 'tvData2' and method 'onViewClicked'");
    target.tvData2 = Utils.castView(view, R.id.tv_data2, "field 'tvData2'", TextView.class);
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseDateActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightImg = null;
    target.rightText = null;
    target.right = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.recyclerView = null;
    target.tvData1 = null;
    target.tvCompare = null;
    target.tvData2 = null;
    target.llBottom = null;

    // Detaching listeners stops these views from calling back into the activity after unbinding.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
  }
}
