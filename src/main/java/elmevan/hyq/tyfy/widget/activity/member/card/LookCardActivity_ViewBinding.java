/*
 * Binds 27 view fields on LookCardActivity in a single pass over its layout. 14 of those views are
 * also click sources, and each forwards to the activity's one onViewClicked method, which must
 * tell them apart by id. Clickable views are fetched once with findRequiredView, cast to the
 * field's type and remembered in a private field. Display-only views are fetched with
 * findRequiredViewAsType. unbind walks the same sets in reverse role: it nulls every activity
 * field, then detaches and forgets each remembered click view.
 */
package elmevan.hyq.tyfy.widget.activity.member.card;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.view.CircleImageView;

/**
 * Binds LookCardActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class LookCardActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor, and nulling it in unbind marks the
     * binding as cleared.
     */
    private LookCardActivity target;

    /**
     * These 14 fields keep each clickable view after binding. unbind needs them to remove the
     * listeners, even once the activity's own fields are nulled.
     */
    private View viewIvLeft;
    private View viewIvMusic;
    private View viewBtnAbout;
    private View viewBtnProduct;
    private View viewBtnYangsheng;
    private View viewBtnBrand;
    private View viewBtnLife;
    /**
     * tv_agent_login is both a field on the activity and a click source, so its view is kept here
     * too.
     */
    private View viewTvAgentLogin;
    private View viewTvHelp;
    private View viewTvFeedback;
    private View viewTvAgentSearch;
    private View viewTvSource;
    private View viewTvSystem;
    /**
     * The last clickable view bound. Its listener is removed last in unbind.
     */
    private View viewTvAddWechat;

    /**
     * Searches from the window's decor view, so the activity must have set its content view before
     * this runs.
     */
    public LookCardActivity_ViewBinding(LookCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Order matters only per view: a view is found, cast, stored, then given a listener, so a
     * failure on any step stops binding before later views are touched.
     */
    public LookCardActivity_ViewBinding(final LookCardActivity target, View source) {
        this.target = target;

        View view;
        // Fetches the view once for both roles. The description names the field and method so the
        // thrown error says which binding failed.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        // castView throws if iv_left is not an ImageView, so a layout change to another widget
        // fails at bind time.
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, and each
        // doClick hands the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same find, cast, keep and listen steps as iv_left, now for iv_music.
        view = Utils.findRequiredView(source, R.id.iv_music, "field 'ivMusic' and method 'onViewClicked'");
        target.ivMusic = Utils.castView(view, R.id.iv_music, "field 'ivMusic'", ImageView.class);
        viewIvMusic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The five buttons from btn_about to btn_life repeat the same pattern, each typed as
        // Button.
        view = Utils.findRequiredView(source, R.id.btn_about, "field 'btnAbout' and method 'onViewClicked'");
        target.btnAbout = Utils.castView(view, R.id.btn_about, "field 'btnAbout'", Button.class);
        viewBtnAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_product, "field 'btnProduct' and method 'onViewClicked'");
        target.btnProduct = Utils.castView(view, R.id.btn_product, "field 'btnProduct'", Button.class);
        viewBtnProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yangsheng, "field 'btnYangsheng' and method 'onViewClicked'");
        target.btnYangsheng = Utils.castView(view, R.id.btn_yangsheng, "field 'btnYangsheng'", Button.class);
        viewBtnYangsheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_brand, "field 'btnBrand' and method 'onViewClicked'");
        target.btnBrand = Utils.castView(view, R.id.btn_brand, "field 'btnBrand'", Button.class);
        viewBtnBrand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_life, "field 'btnLife' and method 'onViewClicked'");
        target.btnLife = Utils.castView(view, R.id.btn_life, "field 'btnLife'", Button.class);
        viewBtnLife = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views need no listener, so they are found and cast in one
        // findRequiredViewAsType call and not remembered here.
        target.centerHorizontal = Utils.findRequiredViewAsType(source, R.id.center_horizontal, "field 'centerHorizontal'", HorizontalScrollView.class);
        // iv_head must be the project's CircleImageView; a plain ImageView under this id would
        // make the cast fail.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        // tv_agent_login sits among the profile text views but, unlike them, it is clickable.
        view = Utils.findRequiredView(source, R.id.tv_agent_login, "field 'tvAgentLogin' and method 'onViewClicked'");
        target.tvAgentLogin = Utils.castView(view, R.id.tv_agent_login, "field 'tvAgentLogin'", TextView.class);
        viewTvAgentLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Phone, WeChat and grade are display-only text views.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        // tv_help and tv_feedback are clickable text views bound the same way as the buttons.
        view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
        target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
        viewTvHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
        target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        viewTvFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and its SmartRefreshLayout wrapper are bound only as fields. Any scrolling or
        // refresh handling belongs to the activity.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        // tv_agent_search is another click source routed to the same handler.
        view = Utils.findRequiredView(source, R.id.tv_agent_search, "field 'tvAgentSearch' and method 'onViewClicked'");
        target.tvAgentSearch = Utils.castView(view, R.id.tv_agent_search, "field 'tvAgentSearch'", TextView.class);
        viewTvAgentSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Three LinearLayout containers bound without click handling.
        target.llNewInfo = Utils.findRequiredViewAsType(source, R.id.ll_new_info, "field 'llNewInfo'", LinearLayout.class);
        target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        // tv_source and tv_system follow the clickable text view pattern.
        view = Utils.findRequiredView(source, R.id.tv_source, "field 'tvSource' and method 'onViewClicked'");
        target.tvSource = Utils.castView(view, R.id.tv_source, "field 'tvSource'", TextView.class);
        viewTvSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_system, "field 'tvSystem' and method 'onViewClicked'");
        target.tvSystem = Utils.castView(view, R.id.tv_system, "field 'tvSystem'", TextView.class);
        viewTvSystem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewflips is typed as a LinearLayout, so the view under this id must be one or a
        // subclass of it.
        target.viewflips = Utils.findRequiredViewAsType(source, R.id.viewflips, "field 'viewflips'", LinearLayout.class);
        // The last clickable view. After this every one of the 14 remembered fields is set.
        view = Utils.findRequiredView(source, R.id.tv_add_wechat, "field 'tvAddWechat' and method 'onViewClicked'");
        target.tvAddWechat = Utils.castView(view, R.id.tv_add_wechat, "field 'tvAddWechat'", TextView.class);
        viewTvAddWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing it, so the field nulling below still has the
        // activity to write to.
        LookCardActivity target = this.target;
        // A repeated unbind throws here instead of dereferencing cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 27 fields the constructor set, so the activity no longer refers to the views
        // after unbind.
        target.ivLeft = null;
        target.ivMusic = null;
        target.btnAbout = null;
        target.btnProduct = null;
        target.btnYangsheng = null;
        target.btnBrand = null;
        target.btnLife = null;
        target.centerHorizontal = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvSign = null;
        target.tvAgentLogin = null;
        target.tvPhone = null;
        target.tvWechat = null;
        target.tvGrade = null;
        target.tvHelp = null;
        target.tvFeedback = null;
        target.recyclerView = null;
        target.refreshView = null;
        target.tvAgentSearch = null;
        target.llNewInfo = null;
        target.llLink = null;
        target.llInfo = null;
        target.tvSource = null;
        target.tvSystem = null;
        target.viewflips = null;
        target.tvAddWechat = null;

        // Detaches each remembered click view's listener, then drops the reference. Without this
        // the views would still call into the activity.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewIvMusic.setOnClickListener(null);
        viewIvMusic = null;
        viewBtnAbout.setOnClickListener(null);
        viewBtnAbout = null;
        viewBtnProduct.setOnClickListener(null);
        viewBtnProduct = null;
        viewBtnYangsheng.setOnClickListener(null);
        viewBtnYangsheng = null;
        viewBtnBrand.setOnClickListener(null);
        viewBtnBrand = null;
        viewBtnLife.setOnClickListener(null);
        viewBtnLife = null;
        viewTvAgentLogin.setOnClickListener(null);
        viewTvAgentLogin = null;
        viewTvHelp.setOnClickListener(null);
        viewTvHelp = null;
        viewTvFeedback.setOnClickListener(null);
        viewTvFeedback = null;
        viewTvAgentSearch.setOnClickListener(null);
        viewTvAgentSearch = null;
        viewTvSource.setOnClickListener(null);
        viewTvSource = null;
        viewTvSystem.setOnClickListener(null);
        viewTvSystem = null;
        // The last of the 14 listener removals, matching the last click view bound.
        viewTvAddWechat.setOnClickListener(null);
        viewTvAddWechat = null;
    }
}
