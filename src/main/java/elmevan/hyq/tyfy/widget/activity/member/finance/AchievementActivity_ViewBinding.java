/*
 * Connects AchievementActivity's annotated fields to views looked up by id in a source view.
 * Clicks on three of those views are routed to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as the source. unbind undoes
 * this: it clears every field it set, detaches the three listeners and drops its target, so a
 * second unbind throws IllegalStateException.
 */
package elmevan.hyq.tyfy.widget.activity.member.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View btnLeftView;
  private View ivHaocheView;
  private View tvChangeView;

  public AchievementActivity_ViewBinding(AchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AchievementActivity_ViewBinding(final AchievementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so one tap cannot
    // start two conversion requests or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvAchieve = Utils.findRequiredViewAsType(source, R.id.tv_achieve, "field 'tvAchieve'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_haoche, "field 'ivHaoche' and method 'onViewClicked'");
    target.ivHaoche = Utils.castView(view, R.id.iv_haoche, "field 'ivHaoche'", ImageView.class);
    ivHaocheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAchievement = Utils.findRequiredViewAsType(source, R.id.tv_achievement, "field 'tvAchievement'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
  }

  @Override
  public void unbind() {
    AchievementActivity target = this.target;
    // target doubles as the bound flag: null after the first unbind, so a repeat is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.tvText = null;
    target.tvAchieve = null;
    target.ivHaoche = null;
    target.tvAchievement = null;
    target.tvMoney = null;
    target.tvChange = null;
    target.rlChange = null;
    target.tvFinish = null;
    target.tvTab2 = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listener classes.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    ivHaocheView.setOnClickListener(null);
    ivHaocheView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
