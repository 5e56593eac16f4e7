/*
 * Fills MessageBoardActivity's title, list, input and refresh fields from a view tree. Clicks on
 * btn_left and btn_send go to its onViewClicked. unbind reverses both steps and may be called
 * once.
 */
package elmevan.hyq.tyfy.widget.activity.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

/**
 * The two buttons have no field in the activity; they are bound only for clicks, so this class
 * alone keeps them.
 */
public class MessageBoardActivity_ViewBinding implements Unbinder {
  private MessageBoardActivity target;

  /**
   * Holds the btn_left view, and view7f09055e holds the btn_send view; unbind needs both to detach
   * the listeners.
   */
  private View view7f09040a;

  private View view7f09055e;

  public MessageBoardActivity_ViewBinding(MessageBoardActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageBoardActivity_ViewBinding(final MessageBoardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    // The description names only the method because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view7f09055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageBoardActivity target = this.target;
    // Throws on a second call, since target doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listView = null;
    target.etMessage = null;
    target.refreshView = null;

    // Removes the listeners whose anonymous classes hold target.
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f09055e.setOnClickListener(null);
    view7f09055e = null;
  }
}
