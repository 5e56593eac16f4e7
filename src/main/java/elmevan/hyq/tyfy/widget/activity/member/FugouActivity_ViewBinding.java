/*
 * Connects FugouActivity to its layout by putting the title, phone, payee name and amount views
 * into its fields. Clicks on btn_left, tv_query and btn_submit all go to onViewClicked, which
 * tells them apart by view id. unbind clears the fields and detaches the three listeners.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class FugouActivity_ViewBinding implements Unbinder {
  private FugouActivity target;

  /**
   * The three held views are kept only so unbind can detach their click listeners.
   */
  private View view7f09040a;

  private View view7f0904e8;

  private View view7f090449;

  public FugouActivity_ViewBinding(FugouActivity target) {
    // Searches the activity window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public FugouActivity_ViewBinding(final FugouActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the view is missing or not of the stated
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onViewClicked'");
    view7f0904e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f090449 = view;
    // The debouncing listener keeps a rapid double tap on submit from reaching onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FugouActivity target = this.target;
    // Refuses a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.tvName = null;
    target.etMoney = null;

    // Detaching the listeners stops the three views from calling back into the activity after
    // unbind.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
  }
}
