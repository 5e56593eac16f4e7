/*
 * Connects the views of GoodDetailActivity's layout to its fields and sends clicks on six views
 * (back, right image, share, add-to-cart, buy and exchange) to that activity's onViewClicked. The
 * constructor looks up every view by id and fails if one is missing or has the wrong type. Each
 * clickable view is also kept in a private field so unbind can detach its listener after clearing
 * the activity's fields.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class GoodDetailActivity_ViewBinding implements Unbinder {
    private GoodDetailActivity target;

    /**
     * Back button, kept for listener removal.
     */
    private View view7f090053;

    /**
     * Right image view, kept for listener removal.
     */
    private View view7f090353;

    /**
     * Share image, kept for listener removal.
     */
    private View view7f0901f6;

    /**
     * Add-to-cart text view, kept for listener removal.
     */
    private View view7f09004a;

    /**
     * Buy text view, kept for listener removal.
     */
    private View view7f0900c3;

    /**
     * Exchange text view, kept for listener removal.
     */
    private View view7f09015c;

    /**
     * Searches from the window's decor view, so every listed id must be present in the activity's
     * content view.
     */
    public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
        this.target = target;

        View view;
        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
        // Clickable views are fetched as plain Views, then cast into the typed field; the cast
        // fails with the field name in its message if the layout uses another class.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
        view7f090053 = view;
        // All six listeners forward to the same onViewClicked, so that method has to distinguish
        // the sources by view id; the debouncing base class ignores quick repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
        target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
        view7f090353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view7f0901f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Non-clickable views such as the centre layout and web view only need the typed field, so
        // no extra reference is kept for them.
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.add_shop_car, "field 'addShopCar' and method 'onViewClicked'");
        target.addShopCar = Utils.castView(view, R.id.add_shop_car, "field 'addShopCar'", TextView.class);
        view7f09004a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
        target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
        view7f0900c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.exchange, "field 'exchange' and method 'onViewClicked'");
        target.exchange = Utils.castView(view, R.id.exchange, "field 'exchange'", TextView.class);
        view7f09015c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The VIP text view is the last lookup; any earlier missing id would already have thrown
        // before this point.
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodDetailActivity target = this.target;
        // Guards against a second unbind: target is cleared on the first call, so a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled so the activity no longer holds those views
        // after unbinding.
        target.picture = null;
        target.back = null;
        target.rightImg = null;
        target.ivShare = null;
        target.llCenter = null;
        target.webview = null;
        target.addShopCar = null;
        target.buy = null;
        target.llBottom = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvPrice1 = null;
        target.exchange = null;
        target.tvVip = null;

        // Listeners are removed through the kept references, since the activity's fields were
        // already cleared just above.
        view7f090053.setOnClickListener(null);
        view7f090053 = null;
        view7f090353.setOnClickListener(null);
        view7f090353 = null;
        view7f0901f6.setOnClickListener(null);
        view7f0901f6 = null;
        view7f09004a.setOnClickListener(null);
        view7f09004a = null;
        view7f0900c3.setOnClickListener(null);
        view7f0900c3 = null;
        view7f09015c.setOnClickListener(null);
        view7f09015c = null;
    }
}
