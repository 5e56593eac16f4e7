/*
 * Wires SearchAgentActivity's views to its fields and its two click handlers, then undoes that
 * wiring. The constructor looks up each view by id under a root view, casts it to the field's type
 * and stores it on the activity. The back button and the search text both forward clicks to
 * onViewClicked. These two clicked views are also kept in their own fields, so unbind can detach
 * their listeners after it clears the activity's fields.
 */
package elmevan.hyq.tyfy.widget.activity.member.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class SearchAgentActivity_ViewBinding implements Unbinder {
    private SearchAgentActivity target;

    private View view7f09009b;
    private View view7f090544;

    public SearchAgentActivity_ViewBinding(SearchAgentActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SearchAgentActivity_ViewBinding(final SearchAgentActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field and method, and it only appears in the error
        // raised when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view7f09009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f090544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchAgentActivity target = this.target;
        // A second unbind finds target null and fails here, because the first call clears the
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.etKeyword = null;
        target.tvSearch = null;
        target.tvResult = null;

        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f090544.setOnClickListener(null);
        view7f090544 = null;
    }
}
