/*
 * Fills sixteen view fields of AiDiagnosisActivity from its layout, checking each view's type, and
 * wires only btn_left to a click handler, onViewClicked. unbind reverses this: it nulls every
 * field and removes that one listener, so the activity keeps no references to views once the
 * bindings are released.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.health.view.heart.CarBgView;

public class AiDiagnosisActivity_ViewBinding implements Unbinder {
  private AiDiagnosisActivity target;

  /**
   * This is the only view given a listener here, and it is stored so unbind can clear it.
   */
  private View view7f09040a;

  public AiDiagnosisActivity_ViewBinding(AiDiagnosisActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AiDiagnosisActivity_ViewBinding(final AiDiagnosisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // the layout and the field types must change together.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    view7f09040a = view;
    // The debouncing listener drops a second click that lands before the main thread has handled
    // the first, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBlood = Utils.findRequiredViewAsType(source, R.id.tv_blood, "field 'tvBlood'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvHeart = Utils.findRequiredViewAsType(source, R.id.tv_heart, "field 'tvHeart'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // btnComfirm is bound, but this class gives it no listener.
    target.btnComfirm = Utils.findRequiredViewAsType(source, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.carBigView = Utils.findRequiredViewAsType(source, R.id.carBigView, "field 'carBigView'", CarBgView.class);
    target.ivAiDiagnosisEcg = Utils.findRequiredViewAsType(source, R.id.iv_ai_diagnosis_ecg, "field 'ivAiDiagnosisEcg'", ImageView.class);
    // The field name differs from its layout id aaaax, so renaming either one means updating this
    // lookup.
    target.cardiographContainer = Utils.findRequiredViewAsType(source, R.id.aaaax, "field 'cardiographContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AiDiagnosisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind throw at the check above.
    this.target = null;

    target.ivRight = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnLeft = null;
    target.tvBlood = null;
    target.tvAge = null;
    target.tvGender = null;
    target.tvHeart = null;
    target.tvResult = null;
    target.btnComfirm = null;
    target.tvDetail = null;
    target.recyclerView = null;
    target.smartrefresh = null;
    target.carBigView = null;
    target.ivAiDiagnosisEcg = null;
    target.cardiographContainer = null;

    // Only btn_left had a listener, so only its listener is reset.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
  }
}
