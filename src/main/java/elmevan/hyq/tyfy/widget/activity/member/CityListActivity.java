/*
 * Loads the user's city-agent areas once when the screen is created and shows them in a list. The
 * class has no paging, refresh or row tap handling, and btn_left closes the screen.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.member.CityList;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 城市代理: the areas the user is city agent of (my_agent), one CityListDelagate row each; a row's
 * amount opens AchievementActivity "市代收益" for that area.
 */
public class CityListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Two-argument CommonsAdapter with no row click listener; rows come only from the single
     * request in afterCreate.
     */
    CommonsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void getIntentValue() {
        // The title is fixed, and no intent extras are read.
        tvTitle.setText("城市代理");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty, so nothing is shown until the request succeeds.
        adapter = new CommonsAdapter<>(this, new ArrayList<CityList>());
        recyclerView.setAdapter(adapter);
        MSSLoader.showLoading(this);
        // Token from preferences, or an empty string if none is stored.
        x.http().post(ConstantUtil.get_api_my_my_agentParams(PreUtil.getString(this, Constant.TOKEN, "")), new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("城市代理", result.toString());
                // Status "1" appends the parsed CityList rows to the empty starting list; any
                // other status only toasts the server's msg.
                if ("1".equals(result.optString("status"))) {
                    adapter.getDatas().addAll(JSON.parseArray(result.optJSONArray("data").toString(), CityList.class));
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(CityListActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only logs, leaving the list empty.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Stops the loader started above once the request ends in any way.
                MSSLoader.stopLoading();
            }
        });
    }

    @OnClick({R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }
}
