/*
 * Connects an AuditAgentActivity to the twenty views of its layout and routes five of them to its
 * click handler. The constructor finds each view under a root, checks its type and assigns the
 * matching activity field. For the back view and the four list-opening views it also attaches a
 * debouncing listener that calls onViewClicked with the clicked view. Those five views are
 * remembered so unbind can later detach their listeners and null every field, and unbind may run
 * only once.
 */
package elmevan.hyq.tyfy.widget.activity.member.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class AuditAgentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value here is what lets unbind proceed.
   */
  private AuditAgentActivity target;

  /**
   * Kept so unbind can remove the listener from the back view. The four fields below do the same
   * for the audit, total-generation surplus, VIP and hf views, in that order.
   */
  private View view2131296411;

  private View view2131297356;

  private View view2131297658;

  private View view2131297674;

  private View view2131297490;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * binding is created.
   */
  public AuditAgentActivity_ViewBinding(AuditAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditAgentActivity_ViewBinding(final AuditAgentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and castView throws if the view
    // is not a TextView, so a layout change that drops or retypes a view fails here.
    target.btnLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'"), R.id.btn_left, "field 'btnLeft'", TextView.class);
    view2131296411 = view;
    // Each of the five listeners calls the same onViewClicked, whose switch on view id picks the
    // action; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvHasAudit = Utils.findRequiredViewAsType(source, R.id.tv_has_audit, "field 'tvHasAudit'", TextView.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.tvAudit = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_audit, "field 'tvAudit' and method 'onViewClicked'"), R.id.tv_audit, "field 'tvAudit'", TextView.class);
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCountTotalGeneration = Utils.findRequiredViewAsType(source, R.id.tv_count_total_generation, "field 'tvCountTotalGeneration'", TextView.class);
    target.tvHasAuditTotalGeneration = Utils.findRequiredViewAsType(source, R.id.tv_has_audit_total_generation, "field 'tvHasAuditTotalGeneration'", TextView.class);
    // In this group the surplus view, not tvTotalGenerationAudit, is wired for clicks, matching
    // the tv_total_generation_surplus case in onViewClicked that opens the list with type "1".
    target.tvTotalGenerationSurplus = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_total_generation_surplus, "field 'tvTotalGenerationSurplus' and method 'onViewClicked'"), R.id.tv_total_generation_surplus, "field 'tvTotalGenerationSurplus'", TextView.class);
    view2131297658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalGenerationAudit = Utils.findRequiredViewAsType(source, R.id.tv_total_generation_audit, "field 'tvTotalGenerationAudit'", TextView.class);
    target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count3, "field 'tvCount3'", TextView.class);
    target.tvHasVip = Utils.findRequiredViewAsType(source, R.id.tv_has_vip, "field 'tvHasVip'", TextView.class);
    target.tvVipSurplus = Utils.findRequiredViewAsType(source, R.id.tv_vip_surplus, "field 'tvVipSurplus'", TextView.class);
    // The VIP view's click leads to the list with type "3", and the hf view below leads to it with
    // type "5".
    target.tvVip = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'"), R.id.tv_vip, "field 'tvVip'", TextView.class);
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount4 = Utils.findRequiredViewAsType(source, R.id.tv_count4, "field 'tvCount4'", TextView.class);
    target.tvHasHf = Utils.findRequiredViewAsType(source, R.id.tv_has_hf, "field 'tvHasHf'", TextView.class);
    target.tvHfsurplus = Utils.findRequiredViewAsType(source, R.id.tv_hf_surplus, "field 'tvHfsurplus'", TextView.class);
    target.tvHf = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_hf, "field 'tvHf' and method 'onViewClicked'"), R.id.tv_hf, "field 'tvHf'", TextView.class);
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuditAgentActivity target = this.target;
    // A second call finds target already null and throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no bound views, so any code that reads these fields later sees
    // null.
    target.btnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvCount = null;
    target.tvHasAudit = null;
    target.tvSurplus = null;
    target.tvAudit = null;
    target.tvCountTotalGeneration = null;
    target.tvHasAuditTotalGeneration = null;
    target.tvTotalGenerationSurplus = null;
    target.tvTotalGenerationAudit = null;
    target.tvCount3 = null;
    target.tvHasVip = null;
    target.tvVipSurplus = null;
    target.tvVip = null;
    target.tvCount4 = null;
    target.tvHasHf = null;
    target.tvHfsurplus = null;
    target.tvHf = null;

    // All five stored views are non-null here because the constructor assigned each one before
    // returning. Removing the listeners stops the views from holding the listeners, which capture
    // the activity.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
  }
}
