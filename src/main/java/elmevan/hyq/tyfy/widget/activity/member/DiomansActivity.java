/*
 * Shows three grids of twelve month cells and marks each cell whose value in a server response is
 * above 5000. getIntentValue builds three lists of twelve unflagged Diomans items and attaches
 * each list to its own six-column RecyclerView through a CommonsAdapter. afterCreate posts the
 * saved token with xUtils. On status "1" the callback writes the current credit into tvFinish,
 * sets iszuan on qualifying cells and refreshes each adapter. The lists and adapters are state
 * shared by both steps, so the grids must exist before a response arrives; any other status shows
 * the server's msg as a toast.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.member.Diomans;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DiomansActivity extends BaseActivity {
    /**
     * Each list holds exactly twelve items, with index 0 labelled month 1 up to index 11 labelled
     * month 12, and the response handler reads them by these fixed positions. list1, list2 and
     * list3 pair with adapter1, adapter2 and adapter3.
     */
    List<Diomans> list1 = new ArrayList<>();
    CommonsAdapter adapter1;
    List<Diomans> list2 = new ArrayList<>();
    CommonsAdapter adapter2;
    List<Diomans> list3 = new ArrayList<>();
    CommonsAdapter adapter3;

    /**
     * DiomansActivity_ViewBinding fills these view fields and sets them back to null when it
     * unbinds, so they hold views only while bound.
     */
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_foot)
    ImageView ivFoot;
    @BindView(R.id.recyclerview_20)
    RecyclerView recyclerview20;
    @BindView(R.id.recyclerview_21)
    RecyclerView recyclerview21;
    @BindView(R.id.recyclerview_22)
    RecyclerView recyclerview22;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * This layout must contain all six ids bound in DiomansActivity_ViewBinding, or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_diomans;
    }

    @Override
    protected void getIntentValue() {
        // Labels run from 1月 to 12月 and every item starts with its flag false; only the response
        // handler sets flags to true.
        for (int i = 1; i <= 12; i++) {
            list1.add(new Diomans(i + "月", false));
            list2.add(new Diomans(i + "月", false));
            list3.add(new Diomans(i + "月", false));
        }
        // Six columns lay the twelve cells of each grid out as two rows of six.
        recyclerview20.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerview21.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerview22.setLayoutManager(new GridLayoutManager(this, 6));
        // Each adapter is given its own list; the response handler later changes items of those
        // same lists and calls notifyDataSetChanged to redraw them.
        adapter1 = new CommonsAdapter<>(this, list1);
        adapter2 = new CommonsAdapter<>(this, list2);
        adapter3 = new CommonsAdapter<>(this, list3);
        recyclerview20.setAdapter(adapter1);
        recyclerview21.setAdapter(adapter2);
        recyclerview22.setAdapter(adapter3);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The stored token is read from preferences and turned into request parameters by
        // ConstantUtil; params is final so that onFinished can log its URI.
        String token = PreUtil.getString(context, Constant.TOKEN, "");
        final RequestParams params = ConstantUtil.get_api_diamondsParams(token);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("连钻", result.toString());
                String status = result.optString("status");
                // Only status "1" is treated as carrying data; every other value goes to the toast
                // branch.
                switch (status) {
                    case "1":
                        JSONObject data1 = result.optJSONObject("data");
                        // credit_now is shown as text without being parsed, while the monthly
                        // values below are parsed as doubles.
                        tvFinish.setText("本月您个人业绩已完成：" + data1.optString("credit_now"));
                        Logger.e("sssss", data1.optString("credit_now"));
                        // The twelve keys m202001 to m202012 map in order to list1 positions 0 to
                        // 11. A cell is flagged only when its value is strictly above 5000, so
                        // 5000 leaves it unflagged and 5000.01 flags it. Flags are set here and
                        // never cleared.
                        if (Double.parseDouble(data1.optString("m202001")) > 5000) {
                            list1.get(0).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202002")) > 5000) {
                            list1.get(1).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202003")) > 5000) {
                            list1.get(2).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202004")) > 5000) {
                            list1.get(3).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202005")) > 5000) {
                            list1.get(4).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202006")) > 5000) {
                            list1.get(5).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202007")) > 5000) {
                            list1.get(6).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202008")) > 5000) {
                            list1.get(7).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202009")) > 5000) {
                            list1.get(8).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202010")) > 5000) {
                            list1.get(9).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202011")) > 5000) {
                            list1.get(10).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202012")) > 5000) {
                            list1.get(11).setIszuan(true);
                        }
                        // The first grid is refreshed once, after all twelve of its flags are
                        // checked, rather than once per cell.
                        adapter1.notifyDataSetChanged();
                        // Same threshold for list2, with keys m202101 to m202112 mapping to
                        // positions 0 to 11.
                        if (Double.parseDouble(data1.optString("m202101")) > 5000) {
                            list2.get(0).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202102")) > 5000) {
                            list2.get(1).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202103")) > 5000) {
                            list2.get(2).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202104")) > 5000) {
                            list2.get(3).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202105")) > 5000) {
                            list2.get(4).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202106")) > 5000) {
                            list2.get(5).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202107")) > 5000) {
                            list2.get(6).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202108")) > 5000) {
                            list2.get(7).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202109")) > 5000) {
                            list2.get(8).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202110")) > 5000) {
                            list2.get(9).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202111")) > 5000) {
                            list2.get(10).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202112")) > 5000) {
                            list2.get(11).setIszuan(true);
                        }
                        adapter2.notifyDataSetChanged();
                        // Same threshold for list3, with keys m202201 to m202212 mapping to
                        // positions 0 to 11.
                        if (Double.parseDouble(data1.optString("m202201")) > 5000) {
                            list3.get(0).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202202")) > 5000) {
                            list3.get(1).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202203")) > 5000) {
                            list3.get(2).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202204")) > 5000) {
                            list3.get(3).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202205")) > 5000) {
                            list3.get(4).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202206")) > 5000) {
                            list3.get(5).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202207")) > 5000) {
                            list3.get(6).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202208")) > 5000) {
                            list3.get(7).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202209")) > 5000) {
                            list3.get(8).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202210")) > 5000) {
                            list3.get(9).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202211")) > 5000) {
                            list3.get(10).setIszuan(true);
                        }
                        if (Double.parseDouble(data1.optString("m202212")) > 5000) {
                            list3.get(11).setIszuan(true);
                        }
                        adapter3.notifyDataSetChanged();
                        break;
                    default:
                        // The server's msg is shown as it is, and the grids keep their unflagged
                        // state.
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, so the grids stay unflagged and the user sees no
                // message. Concatenating with a string turns a null message into the text null
                // instead of passing null to Logger.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation, so the loader is
                // stopped on every outcome and the request URI is logged for each request.
                MSSLoader.stopLoading();
                Logger.e("参数", params.getUri() + "");
            }
        });
    }

}
