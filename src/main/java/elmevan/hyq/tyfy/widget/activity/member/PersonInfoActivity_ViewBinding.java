/*
 * Wires the views of a PersonInfoActivity to its fields and sends clicks from seven of them to its
 * single onViewClicked method. The constructor looks up each id under the given root and casts it
 * to the field's type. For clickable views it also keeps the View in a private field, so that
 * unbind can remove the listener after the activity's fields are cleared. Build one instance after
 * the layout is in place, and call unbind at most once, because a second call throws.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.view.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks this binding as already unbound.
     */
    private PersonInfoActivity target;

    /**
     * These seven fields keep the clickable views apart from the activity's fields, so unbind can
     * still reach them to detach listeners after nulling those fields.
     */
    private View btnLeftView;
    private View ivHeadView;
    private View tvNickView;
    private View rlAddressView;
    private View rlNickView;
    private View rlWechatView;
    private View rlWechatImgView;

    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description names the field and the
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and throws with the field name if it
        // is not.
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        btnLeftView = view;
        // Butter Knife's debouncing listener drops clicks that follow one another too quickly on
        // any bound view, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven clickable views call this same method, which has to tell them apart by
                // the id of p0.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step and need no stored reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nick, "field 'tvNick' and method 'onViewClicked'");
        target.tvNick = Utils.castView(view, R.id.tv_nick, "field 'tvNick'", TextView.class);
        tvNickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvWechatId = Utils.findRequiredViewAsType(source, R.id.tv_wechat_id, "field 'tvWechatId'", TextView.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_nick, "field 'rlNick' and method 'onViewClicked'");
        target.rlNick = Utils.castView(view, R.id.rl_nick, "field 'rlNick'", RelativeLayout.class);
        rlNickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
        target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        rlWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat_img, "field 'rlWechatImg' and method 'onViewClicked'");
        target.rlWechatImg = Utils.castView(view, R.id.rl_wechat_img, "field 'rlWechatImg'", RelativeLayout.class);
        rlWechatImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonInfoActivity target = this.target;
        // Reading and clearing target first makes a repeated unbind fail here instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so any activity code that
        // runs later must not use them.
        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.ivHead = null;
        target.tvNick = null;
        target.tvPhone = null;
        target.tvWechatId = null;
        target.tvWechat = null;
        target.rlAddress = null;
        target.ivWechat = null;
        target.rlNick = null;
        target.rlWechat = null;
        target.rlWechatImg = null;

        // Removing each listener drops the anonymous listener, which captures target, from the
        // view.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvNickView.setOnClickListener(null);
        tvNickView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        rlNickView.setOnClickListener(null);
        rlNickView = null;
        rlWechatView.setOnClickListener(null);
        rlWechatView = null;
        rlWechatImgView.setOnClickListener(null);
        rlWechatImgView = null;
    }
}
