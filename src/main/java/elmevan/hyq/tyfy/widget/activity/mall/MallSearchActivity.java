/*
 * Collects a search keyword and opens the grid goods list with it. Pressing the right-hand button
 * checks the text with ActivityUtil.isSpace, shows a prompt and stays on the page when that check
 * passes, and otherwise starts GridGoodListActivity with type "-1" and the text as the keyword.
 * The back button finishes the page through AppManager. The focus listener only logs focus
 * changes.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;

public class MallSearchActivity extends BaseActivity {


    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_search;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // Only logs each gain or loss of focus; it changes nothing on screen.
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                Logger.e("是否聚焦", "" + b);
            }
        });
    }

    @OnClick({R.id.btn_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_right:
                // Text rejected by ActivityUtil.isSpace shows a prompt, and the return leaves the
                // page open without starting a search.
                if (ActivityUtil.isSpace(editSearch.getText().toString())) {
                    Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The keyword is passed exactly as typed; the type "-1" goes with it as the TYPE
                // extra.
                startActivity(new Intent(this, GridGoodListActivity.class).putExtra(Constant.TYPE, "-1").putExtra(Constant.KEYWORD, editSearch.getText().toString()));
                break;
        }
    }


}
