/*
 * Binds RecordShowActivity's @BindView fields to their views by id and clears them again on
 * unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which fails when the id is
 * missing from the layout or the view has another type.
 */
package elmevan.hyq.tyfy.health.activity.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class RecordShowActivity_ViewBinding implements Unbinder {
  private RecordShowActivity target;

  public RecordShowActivity_ViewBinding(RecordShowActivity target) {
    // With no root view given, the lookups search the window's decor view, i.e. the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RecordShowActivity_ViewBinding(RecordShowActivity target, View source) {
    this.target = target;

    target.tvDistance1 = Utils.findRequiredViewAsType(source, R.id.tv_distance1, "field 'tvDistance1'", TextView.class);
    target.tvHeart1 = Utils.findRequiredViewAsType(source, R.id.tv_heart1, "field 'tvHeart1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_speed_unit, "field 'tvSpeedUnit'", TextView.class);
    target.tvPace = Utils.findRequiredViewAsType(source, R.id.tv_pace, "field 'tvPace'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
    target.tvCalorieUnit = Utils.findRequiredViewAsType(source, R.id.tv_calorie_unit, "field 'tvCalorieUnit'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecordShowActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvDistance1 = null;
    target.tvHeart1 = null;
    target.tvTime1 = null;
    target.tvSpeed = null;
    target.tvSpeedUnit = null;
    target.tvPace = null;
    target.tvCalorie = null;
    target.tvCalorieUnit = null;
    target.llBottom = null;
    target.share = null;
    target.container = null;
  }
}
