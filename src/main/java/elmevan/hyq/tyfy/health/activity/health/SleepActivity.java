/*
 * Shows one day's sleep record for the user whose id arrives in the intent extra "uid", and lets
 * the user step between days, refresh, page through the record list and share. The date TextView
 * `time` is the only source of the requested date, so `changeTime` rewrites it before calling
 * `initData`, which posts the request and fills the hour/minute texts, the arc view, the quality
 * label and the list. `page` and `isRefresh` carry the paging state between pull-to-refresh,
 * load-more and day changes. `requestSeq` and `shownDate` keep a late or failed answer from
 * leaving the screen out of step with the date shown.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.health.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.health.util.TimeUtil;
import elmevan.hyq.tyfy.health.view.SleepArcView;
import elmevan.hyq.tyfy.model.health.Sleep;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SleepActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.target)
    TextView target;
    @BindView(R.id.stepCircle)
    SleepArcView stepCircle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.min)
    TextView min;
    /**
     * Formats and parses the "yyyy-MM-dd" text held in `time`, so parse and format round-trip
     * exactly.
     */
    private SimpleDateFormat dateFormat;
    private Date today;
    private LinearLayoutManager manager;
    private List<Sleep> stepList;
    private CommonsAdapter adapter;
    /**
     * Next page to request; it only advances after a successful answer, so after page 1 loads it
     * holds 2 for load-more.
     */
    int page = 1;
    boolean isRefresh = true;
    /** Counts requests so that an answer for an older request can be told apart. */
    private int requestSeq;
    /** Date whose data is currently shown. */
    private String shownDate;

    @Override
    protected void getIntentValue() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_sleep;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("睡眠");
        ivRight.setImageResource(R.mipmap.share);
        // Setting today's date as text before the first `initData` matters, because the request
        // reads its date from this view.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        today = new Date();
        time.setText(dateFormat.format(today));
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        stepList = new ArrayList<>();
        adapter = new CommonsAdapter<Sleep>(context, stepList);
        recyclerView.setAdapter(adapter);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        MSSLoader.showLoading(this);
        // `isRefresh` is still true here, so this first load closes through `finishRefresh`.
        initData(smartrefresh);

    }

    @OnClick({R.id.btn_left, R.id.iv_right, R.id.iv_left, R.id.im_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_right:
                //分享
                UMImage image = new UMImage(this, shareImg);
                UMWeb web = new UMWeb(sharerul);
                web.setTitle(shareTitle);//标题
                web.setDescription(shareDesc);//描述
                web.setThumb(image);
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).open();
                break;
            case R.id.iv_left:
                // Both arrows reload from page 1 for the new day; see `changeTime`.
                changeTime(-1);
                break;
            case R.id.im_right:
                changeTime(1);
                break;
        }
    }

    private void initData(RefreshLayout refreshLayout) {
        // Each call takes a new number, so only the callback of the most recent request sees `seq
        // == requestSeq`.
        final int seq = ++requestSeq;
        // Captured now because `onRefresh` or `onLoadMore` can change `isRefresh` before this
        // answer arrives, and `onFinished` must close the same kind of gesture that started it.
        final boolean refreshing = isRefresh;
        final String date = time.getText().toString().trim();
        // When no token is stored, "0" is sent in its place; the page number goes as a string.
        RequestParams params = ConstantUtil.watch_get_historyDataParams(
                PreUtil.getString(context, Constant.TOKEN, "0"), "get_sleep", date, getIntent().getStringExtra("uid"), page + "");
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {

                Logger.e("睡眠列表", result.toString());
                // A slower answer for an earlier day or page is dropped before it touches any
                // view, so it cannot overwrite the day now shown.
                if (seq != requestSeq) {
                    return;
                }
                switch (result.optString("status")) {
                    case "1":
                        int total = result.optJSONObject("data").optInt("total_sleep");
                        hour.setText(TimeUtil.getHmDate(total)[0]);
                        min.setText(TimeUtil.getHmDate(total)[1]);
                        stepCircle.setCurrentCount(1440, total);
                        // Strict comparisons choose the label; for example total 400 is not over
                        // 480 but is over 360, so "正常", and exactly 480 also gives "正常".
                        if (total > 480) {
                            target.setText("睡眠质量：好");
                        } else if (total > 360) {
                            target.setText("睡眠质量：正常");
                        } else if (total > 240) {
                            target.setText("睡眠质量：一般");
                        } else {
                            target.setText("睡眠质量：差");
                        }
                        // Holds only this page's records; the adapter's own list keeps everything
                        // loaded so far.
                        stepList = JSON.parseArray(result.optJSONObject("data").optJSONArray("datalist").toString(), Sleep.class);
                        // Page 1 replaces what the adapter held (a new day or a refresh), and
                        // later pages append to it.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(stepList);
                        } else {
                            adapter.getDatas().addAll(stepList);

                        }
                        adapter.notifyDataSetChanged();

                        // An empty page means nothing is left, so load-more is switched off until
                        // a refresh or a day change turns it back on.
                        if (stepList.isEmpty()) {
                            smartrefresh.setEnableLoadMore(false);
                        }
                        // Checks the whole list, not this page, so an empty later page keeps
                        // earlier rows visible.
                        if (adapter.getDatas().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                        }
                        page++;
                        // Recorded only on status "1", so it always names a date whose data is
                        // actually on screen.
                        shownDate = date;
                        break;
                    default:
                        // Any other status shows the server's message and leaves `page` and
                        // `shownDate` unchanged, so the same page is asked for again next time.
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                // When the newest refresh-type request fails, the date text goes back to the last
                // date that loaded, so the label matches the data; before any success `shownDate`
                // is null and the text stays.
                if (seq == requestSeq && refreshing && shownDate != null) {
                    time.setText(shownDate);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel alike, and uses the captured `refreshing` to
                // stop the right indicator.
                MSSLoader.stopLoading();
                if (refreshing) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                Logger.e("参数", params.toString());
            }
        });
    }


    private void changeTime(int num) {
        try {
            // Starts from the displayed date, so repeated taps accumulate; if parsing fails, the
            // text is left as it was and the same date is reloaded.
            today = dateFormat.parse(time.getText().toString().trim());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(today);

            // `Calendar` rolls over month and year, so stepping back from the first of a month
            // lands on the last day of the previous month.
            calendar.add(Calendar.DAY_OF_MONTH, num);
            Date tomrrow = calendar.getTime();
            time.setText(dateFormat.format(tomrrow));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        MSSLoader.showLoading(this);
        page = 1;
        isRefresh = true;
        // Load-more may have been switched off by an empty page of the previous day.
        smartrefresh.setEnableLoadMore(true);
        initData(smartrefresh);
    }

    //分享
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(SleepActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(SleepActivity.this, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (throwable != null) {
                Log.e("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(SleepActivity.this, "分享取消", Toast.LENGTH_SHORT).show();

        }
    };


    /**
     * Read when the share card is built in `onViewClicked`.
     */
    private String sharerul = Constant.BASE_URL;//分享的链接
    private String shareImg = "ss";//分享的图片
    private String shareTitle = "dd";
    private String shareDesc = "cc";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the share SDK so that a share started here can finish and
        // report through `umShareListener`.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Keeps `page` as it is, since the last successful load already advanced it to the next
        // page.
        isRefresh = false;
        initData(refreshlayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Same reset as a day change, but the refresh indicator itself stands in for the loading
        // dialog.
        page = 1;
        isRefresh = true;
        smartrefresh.setEnableLoadMore(true);
        initData(refreshlayout);
    }
}
