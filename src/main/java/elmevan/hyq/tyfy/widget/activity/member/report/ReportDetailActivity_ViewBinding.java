/*
 * Binds ReportDetailActivity's title-bar views and its PDFView from a root view into the
 * activity's fields, and routes clicks on btn_left to onViewClicked. unbind clears those fields
 * and removes the click listener, and it may run only once per binding.
 */
package elmevan.hyq.tyfy.widget.activity.member.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import elmevan.hyq.tyfy.R;

/**
 * Use help：pdf显示
 * @describe
 *          pdf显示
 */
public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  private View viewBtnLeft;

  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    // The decor view is used as the lookup root, so the activity's content view must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks btn_left, so the layout
    // ids and these fields must stay in step.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    // Kept only so unbind can remove the listener it attaches below.
    viewBtnLeft = view;
    // Butter Knife's DebouncingOnClickListener ignores taps that arrive while an earlier click is
    // still pending, so one burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    ReportDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.pdfView = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // view.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
