/*
 * Binds MapSportActivity's view fields from a root view and sends clicks on five views to the
 * activity's single onViewClicked: back, the right-hand icon, the start text, the end text and the
 * map icon. Because that method receives all five, it has to tell them apart by the view it is
 * given. Each clickable view is also kept in a private field so unbind can detach its listener.
 * The other views are only looked up and cast; tvTime and tvTime1 are Chronometers and mMapView is
 * the AMap MapView. unbind clears every field and can run only once.
 */
package elmevan.hyq.tyfy.health.activity.sport;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import elmevan.hyq.tyfy.R;

public class MapSportActivity_ViewBinding implements Unbinder {
  private MapSportActivity target;

  private View view7f09040a;

  private View view7f09040d;

  private View view7f0906fa;

  private View view7f0906fb;

  private View view7f0906f4;

  public MapSportActivity_ViewBinding(MapSportActivity target) {
    // Using the decor view requires the activity's content to be set first; otherwise every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MapSportActivity_ViewBinding(final MapSportActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps because the raw view is also stored and
    // given a listener; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one call and keeps no reference here, so
    // unbind only has to null the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f09040d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view7f0906fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view7f0906fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast throws unless the map element in the layout is the AMap MapView or a subclass of
    // it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvHeart = Utils.findRequiredViewAsType(source, R.id.tv_heart, "field 'tvHeart'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    // tvTime is bound as a Chronometer despite its prefix, so the activity can start and stop it
    // as a running timer.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", Chronometer.class);
    target.tvHeart1 = Utils.findRequiredViewAsType(source, R.id.tv_heart1, "field 'tvHeart1'", TextView.class);
    target.tvDistance1 = Utils.findRequiredViewAsType(source, R.id.tv_distance1, "field 'tvDistance1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onViewClicked'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    view7f0906f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", Chronometer.class);
    target.tvPace = Utils.findRequiredViewAsType(source, R.id.tv_pace, "field 'tvPace'", TextView.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MapSportActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still reads these fields sees null.
    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.mMapView = null;
    target.tvHeart = null;
    target.tvCalorie = null;
    target.tvDistance = null;
    target.tvSpeed = null;
    target.tvTime = null;
    target.tvHeart1 = null;
    target.tvDistance1 = null;
    target.ivMap = null;
    target.tvTime1 = null;
    target.tvPace = null;
    target.llStart = null;
    target.llMap = null;
    target.llBottom = null;
    target.container = null;

    // The listeners capture the activity; detaching them keeps the views from holding it once the
    // bindings are gone.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f09040d.setOnClickListener(null);
    view7f09040d = null;
    view7f0906fa.setOnClickListener(null);
    view7f0906fa = null;
    view7f0906fb.setOnClickListener(null);
    view7f0906fb = null;
    view7f0906f4.setOnClickListener(null);
    view7f0906f4 = null;
  }
}
