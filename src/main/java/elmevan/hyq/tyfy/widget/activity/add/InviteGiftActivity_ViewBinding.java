/*
 * Looks up InviteGiftActivity's ten bound views in a given root, with the window's decor view as
 * the default root. Clicks on btn_left, tv_download and btn_share are routed to onViewClicked. A
 * missing id or a wrong view type makes a lookup throw, so the layout must contain all ten. The
 * three clickable views are kept in fields so unbind can detach their listeners after nulling the
 * activity's view fields.
 */
package elmevan.hyq.tyfy.widget.activity.add;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

public class InviteGiftActivity_ViewBinding implements Unbinder {
    private InviteGiftActivity target;

    /**
     * These clickable views are retained only so unbind can clear their listeners.
     */
    private View view2131296411;
    private View view2131297433;
    private View view2131296431;

    @UiThread
    public InviteGiftActivity_ViewBinding(InviteGiftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteGiftActivity_ViewBinding(final InviteGiftActivity target, View source) {
        this.target = target;

        View view;
        // Clickable ids use findRequiredView plus castView because the raw View is needed both for
        // the typed field and for the listener.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view2131296411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        view2131297433 = view;
        // This debounced listener forwards the tapped view so onViewClicked can switch on its id.
        // tv_download is handled there by starting the download once an image URL is known.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // The RecyclerView and SmartRefreshLayout must be bound before afterCreate attaches the
        // layout manager, the adapter and the refresh listener to them.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
        view2131296431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteGiftActivity target = this.target;
        // A second unbind call fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;

        target.tvDownload = null;
        target.tvCount = null;
        target.recyclerview = null;
        target.refreshView = null;
        target.ivErweima = null;
        target.btnShare = null;

        // The listeners capture the activity, so removing them releases those references once the
        // view fields are null.
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131297433.setOnClickListener(null);
        view2131297433 = null;
        view2131296431.setOnClickListener(null);
        view2131296431 = null;
    }
}
