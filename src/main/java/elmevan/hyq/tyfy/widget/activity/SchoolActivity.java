/*
 * Builds a learning home screen from one posted request that fills a banner, a row of day tabs and
 * several lists, then loads the entries for the selected day with a second request. A
 * pull-to-refresh calls initData, which parses the response, copies each section into its adapter
 * and calls getDay for the first day. Tapping a day tab moves pos and calls getDay for that day,
 * whose results replace adapter2's contents. The activity is adapter2's child-click callback: its
 * save button copies the item's text to the clipboard and downloads its image once the storage
 * permission is held. Both requests share the params and cancelable fields, so each new call
 * overwrites the previous one's values.
 */
package elmevan.hyq.tyfy.widget.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.Bannar;
import elmevan.hyq.tyfy.model.Video;
import elmevan.hyq.tyfy.model.member.School;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.SchoolDownloadImageTask;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.help.HelpDetailActivity;
import elmevan.hyq.tyfy.widget.activity.video.VideoActivity;
import elmevan.hyq.tyfy.widget.adapter.BannerImageAdapter;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the refresh listener of refreshView, the child-click callback handed to adapter2, and
 * the EasyPermissions callback for the storage request made in download.
 */
public class SchoolActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recy1)
    RecyclerView recy1;
    @BindView(R.id.recy2)
    RecyclerView recy2;
    @BindView(R.id.recy3)
    RecyclerView recy3;
    @BindView(R.id.recy4)
    RecyclerView recy4;
    @BindView(R.id.recy5)
    RecyclerView recy5;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_more1)
    TextView tvMore1;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.tv_more3)
    TextView tvMore3;
    @BindView(R.id.tv_more4)
    TextView tvMore4;
    @BindView(R.id.tv_more5)
    TextView tvMore5;
    /**
     * Replaced on each successful initData by a freshly parsed list that is passed to
     * banner.setDatas; the list given to BannerImageAdapter in afterCreate is only the empty
     * starting one.
     */
    List<Bannar> bannerList;
    /**
     * Chooses in initData's onFinished whether the header is closed with finishRefresh or the
     * footer with finishLoadMore.
     */
    boolean isRefresh;
    /**
     * Shared by initData and getDay; since initData's onSuccess calls getDay before its own
     * onFinished runs, the params logged there can be getDay's.
     */
    RequestParams params; //请求参数
    /**
     * Overwritten by every post, so onDestroy can cancel only the request started last.
     */
    Callback.Cancelable cancelable; //用于取消网络请求
    @BindView(R.id.recy6)
    RecyclerView recy6;
    @BindView(R.id.recy7)
    RecyclerView recy7;
    @BindView(R.id.tv_more7)
    TextView tvMore7;

    /**
     * Reset to 1 by onRefresh and incremented after each successful initData; it only decides
     * whether section data is cleared before being added.
     */
    int page = 1;
    CommonAdapter adapter1;
    /**
     * adapter8 holds the list6 data and is the one shown in recy6.
     */
    CommonsAdapter adapter2;
    CommonsAdapter adapter3;
    CommonsAdapter adapter4;
    CommonsAdapter adapter5;
    TagAdapter adapter6;
    CommonsAdapter adapter7;
    CommonsAdapter adapter8;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }
    /**
     * The listN fields are reassigned to newly parsed lists, which never reaches the adapters;
     * initData copies their contents into each adapter's getDatas() instead.
     */
    List<School.Days> list1 = new ArrayList<>();
    List<School> list2 = new ArrayList<>();
    List<School> list3 = new ArrayList<>();
    List<School> list4 = new ArrayList<>();
    List<School> list5 = new ArrayList<>();
    List<School> list6 = new ArrayList<>();
    List<School> list7 = new ArrayList<>();
    List<Video> list8 = new ArrayList<>();

    @Override
    protected void getIntentValue() {
        tvTitle.setText("星辰学院");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        refreshView.setOnRefreshLoadMoreListener(this);
        recy1.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recy2.setLayoutManager(new LinearLayoutManager(this));
        recy3.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recy4.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recy6.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recy7.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recy5.setLayoutManager(new LinearLayoutManager(this));
        bannerList = new ArrayList<>();
        banner.setAdapter(new BannerImageAdapter(SchoolActivity.this, bannerList));
        banner.setIndicator(new CircleIndicator(SchoolActivity.this));
        // adapter2 is the only adapter given this activity as listener, so its child clicks arrive
        // in onClick(View, int).
        adapter2 = new CommonsAdapter(this,list2,this,"2");
        adapter3 = new CommonsAdapter(this,list3,"3");
        adapter4 = new CommonsAdapter(this,list4,"4");
        adapter8 = new CommonsAdapter(this,list6,"8");
        adapter7 = new CommonsAdapter(this,list7,"7");
        adapter5 = new CommonsAdapter(this,list5,"5");
        recy2.setAdapter(adapter2);
        recy3.setAdapter(adapter3);
        recy4.setAdapter(adapter4);
        recy5.setAdapter(adapter5);
        recy6.setAdapter(adapter8);
        recy7.setAdapter(adapter7);
        // autoRefresh fires onRefresh, which starts the first request; with load-more disabled
        // next, only pull-to-refresh drives initData.
        refreshView.autoRefresh();
        refreshView.setEnableLoadMore(false);
        // The position indexes getDatas(), which initData and getDay keep filled; adapters 2, 3,
        // 4, 5 and 8 open HelpDetailActivity with the item id and TYPE "0".
        adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                School item = (School) adapter2.getDatas().get(position);
                startActivity(new Intent(SchoolActivity.this,HelpDetailActivity.class).putExtra(Constant.ID,item.getItemid()).putExtra(Constant.TYPE,"0"));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        adapter3.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                School item = (School) adapter3.getDatas().get(position);
                startActivity(new Intent(SchoolActivity.this, HelpDetailActivity.class).putExtra(Constant.ID, item.getItemid()).putExtra(Constant.TYPE, "0"));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        adapter4.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                School item = (School) adapter4.getDatas().get(position);
                startActivity(new Intent(SchoolActivity.this, HelpDetailActivity.class).putExtra(Constant.ID, item.getItemid()).putExtra(Constant.TYPE, "0"));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        adapter5.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                School item = (School) adapter5.getDatas().get(position);
                startActivity(new Intent(SchoolActivity.this, HelpDetailActivity.class).putExtra(Constant.ID, item.getItemid()).putExtra(Constant.TYPE, "0"));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        adapter8.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                School item = (School) adapter8.getDatas().get(position);
                startActivity(new Intent(SchoolActivity.this, HelpDetailActivity.class).putExtra(Constant.ID, item.getItemid()).putExtra(Constant.TYPE, "0"));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Video items open VideoActivity with only the item id, no TYPE extra.
        adapter7.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                School item = (School) adapter7.getDatas().get(position);
                startActivity(new Intent(SchoolActivity.this, VideoActivity.class).putExtra(Constant.ID, item.getItemid()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
    /**
     * Finishes the activity AppManager tracks, the same action as the btn_left case in
     * onViewClicked(View).
     */
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        initData(refreshLayout);
    }
    private void initData(final RefreshLayout refreshLayout) {
        // The stored token is read with "0" as its default when none is saved.
        params = ConstantUtil.getSchoolParams(PreUtil.getString(context, Constant.TOKEN, "0"));
        cancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("星辰结果", result.toString());
                // optString gives an empty string for a missing status, so any reply whose status
                // is not "1" falls to the default branch and shows its msg.
                String status = result.optString("status");
                switch (status) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        // Each section comes from a named array inside data: lists18 feeds the day
                        // tabs, lists19 to lists21 feed adapters 3 to 5, lists25 feeds adapter8
                        // and lists_video feeds adapter7.
                        bannerList = JSON.parseArray(data.optJSONArray("bannar").toString(), Bannar.class);
                        banner.setDatas(bannerList);
                        banner.start();
                        banner.isAutoLoop(true);
                        list1 = JSON.parseArray(data.optJSONArray("lists18").toString(),School.Days.class);
                        list3 = JSON.parseArray(data.optJSONArray("lists19").toString(),School.class);
                        list4 = JSON.parseArray(data.optJSONArray("lists20").toString(),School.class);
                        list5 = JSON.parseArray(data.optJSONArray("lists21").toString(),School.class);
                        list6 = JSON.parseArray(data.optJSONArray("lists25").toString(),School.class);
                        list7 = JSON.parseArray(data.optJSONArray("lists_video").toString(),School.class);
                        // Reset so the first tab is highlighted, matching the getDay call below
                        // that loads list1's first day.
                        pos = 0;
                        // A new adapter is built for each response; convert checks tv_day only on
                        // the row whose position equals pos, and unchecks every other row.
                        adapter1 = new CommonAdapter<School.Days>(SchoolActivity.this,R.layout.item_school1,list1) {
                            @Override
                            protected void convert(ViewHolder holder, School.Days item, int position) {
                                holder.setText(R.id.tv_day,""+item.getDays());
                                if (position==pos){
                                    holder.setChecked(R.id.tv_day, true);
                                }else{
                                    holder.setChecked(R.id.tv_day, false);
                                }
                            }
                        };
                        recy1.setAdapter(adapter1);
                        adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // Storing pos then calling notifyDataSetChanged redraws every tab,
                                // so the old tab is unchecked and the tapped one checked.
                                pos = position;
                                adapter1.notifyDataSetChanged();
                                School.Days days = (School.Days) adapter1.getDatas().get(position);
                                // The loading indicator shown here is stopped in getDay's
                                // onFinished, whether the request succeeds, fails or is cancelled.
                                MSSLoader.showLoading(SchoolActivity.this);
                                getDay(days.getDays2());
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        // With no days, getDay is not called and adapter2 keeps whatever entries
                        // it showed before.
                        if (!list1.isEmpty()){
                            getDay(list1.get(0).getDays2());
                        }

                         // Example: the first refresh runs with page 1, so sections are cleared
                         // and refilled and page becomes 2; if a later response arrived with page
                         // 2 it would append, while any onRefresh sets page back to 1.
                         if (page==1){
                             adapter3.getDatas().clear();
                             adapter4.getDatas().clear();
                             adapter5.getDatas().clear();
                             adapter8.getDatas().clear();
                             adapter7.getDatas().clear();
                             adapter3.getDatas().addAll(list3);
                             adapter4.getDatas().addAll(list4);
                             adapter5.getDatas().addAll(list5);
                             adapter7.getDatas().addAll(list7);
                             adapter8.getDatas().addAll(list6);
                        }else{
                             adapter3.getDatas().addAll(list3);
                             adapter4.getDatas().addAll(list4);
                             adapter5.getDatas().addAll(list5);
                             adapter7.getDatas().addAll(list7);
                             adapter8.getDatas().addAll(list6);
                            }
                         // Each adapter is notified after both branches, since its data list was
                         // changed in place.
                         adapter3.notifyDataSetChanged();
                         adapter4.notifyDataSetChanged();
                         adapter5.notifyDataSetChanged();
                         adapter7.notifyDataSetChanged();
                         adapter8.notifyDataSetChanged();
                         // Counts successful responses since the last refresh; only the page == 1
                         // test above reads it.
                         page++;

                        break;
                    default:
                        Toast.makeText(SchoolActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", "" + ex.getMessage());
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                Logger.e("参数", "" + params.toString());
            }
        });
    }
    /**
     * Index of the highlighted day tab, read by adapter1's convert and set by tab taps or a new
     * response.
     */
    int pos = 0;
    /**
     * Holds the day of the latest getDay call so answers for older days can be recognised.
     */
    String currentDay;
    /**
     * Example: tapping day A then day B sets currentDay to B; if A's answer arrives afterwards,
     * days2 A differs from B and the list is left untouched. The check sits inside the status "1"
     * branch, so a stale failure still shows its toast.
     */
    private void getDay(final String days2) {
        currentDay = days2;
        params = ConstantUtil.getFaquanParams(PreUtil.getString(context, Constant.TOKEN, "0"),days2);
        cancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("星辰结果", result.toString());
                String status = result.optString("status");
                switch (status) {
                    case "1":
                        if (!TextUtils.equals(days2, currentDay)) {
                            break;
                        }
                        // The day's entries arrive directly as the data array and replace
                        // adapter2's contents in full.
                        list2 = JSON.parseArray(result.optJSONArray("data").toString(),School.class);
                        adapter2.getDatas().clear();
                        adapter2.getDatas().addAll(list2);
                        adapter2.notifyDataSetChanged();
                        break;
                    default:
                        Toast.makeText(SchoolActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", "" + ex.getMessage());
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
            @Override
            public void onFinished() {
                // Stops the indicator shown on a tab tap; for the first day loaded by initData no
                // indicator was shown.
                MSSLoader.stopLoading();
                Logger.e("参数", "" + params.toString());
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Cancels only the request stored last; an earlier request overwritten in cancelable is
        // not cancelled here.
        super.onDestroy();
        if (cancelable != null) {
            cancelable.cancel(); //取消网络请求
        }
    }
    /**
     * Each more button sends ListActivity a TYPE that matches the numeric suffix of the array it
     * lists: tv_more1 "18" for lists18 up to tv_more5 "25" for lists25; tv_more7 opens
     * VideoActivity with no extras.
     */
    @OnClick({R.id.btn_left,R.id.tv_more1, R.id.tv_more2, R.id.tv_more3, R.id.tv_more4, R.id.tv_more5,R.id.tv_more7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_more1:
                startActivity(new Intent(SchoolActivity.this,ListActivity.class).putExtra(Constant.TYPE,"18"));
                break;
            case R.id.tv_more2:
                startActivity(new Intent(SchoolActivity.this,ListActivity.class).putExtra(Constant.TYPE,"19"));
                break;
            case R.id.tv_more3:
                startActivity(new Intent(SchoolActivity.this,ListActivity.class).putExtra(Constant.TYPE,"20"));
                break;
            case R.id.tv_more4:
                startActivity(new Intent(SchoolActivity.this,ListActivity.class).putExtra(Constant.TYPE,"21"));
                break;
            case R.id.tv_more5:
                startActivity(new Intent(SchoolActivity.this,ListActivity.class).putExtra(Constant.TYPE,"25"));
                break;
            case R.id.tv_more7:
                startActivity(new Intent(SchoolActivity.this,VideoActivity.class));
                break;
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
    /**
     * Request code for the storage permission, matched again in onPermissionsDenied.
     */
    public static int WRITE_EXTERNAL = 1;
    @Override
    public void onClick(View view, int position) {
        switch (view.getId()){
            case R.id.tv_save:
                School item = (School) adapter2.getDatas().get(position);
                ClipboardManager systemService = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                systemService.setText(item.getContent_str());
                String url = "";
                // Absolute addresses are used as they are; "../img/a.jpg" loses its two leading
                // dots and becomes BASE_URL followed by "/img/a.jpg"; any other value such as
                // "img/a.jpg" is appended to BASE_URL unchanged.
                if (item.getImgurl().startsWith("http://") || item.getImgurl().startsWith("https://")) {
                    url = item.getImgurl();
                } else if (item.getImgurl().startsWith("..")) {
                    url = Constant.BASE_URL + item.getImgurl().substring(2, item.getImgurl().length());
                } else {
                    url = Constant.BASE_URL + item.getImgurl();
                }
                download(url);
                Toast.makeText(this,"复制成功，请打开微信",Toast.LENGTH_LONG).show();
                break;
        }
    }
    private void download(String url) {
        // Local array of permissions, separate from the params field used for requests.
        String[] params = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With the permission held, the image task starts at once; otherwise the system dialog is
        // shown with a rationale and its answer comes back through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, params)) {
            new SchoolDownloadImageTask(this).execute(url);
        } else {
            EasyPermissions.requestPermissions(this, "下载需要以下权限:\n\n1.访问设备上的存储空间",
                    WRITE_EXTERNAL, params);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the storage request code made in download shows the denial toast; other codes are
        // ignored.
        if (requestCode==WRITE_EXTERNAL){
            Toast.makeText(context,"您拒绝了「下载图片」所需要的相关权限!",Toast.LENGTH_SHORT).show();
        }
    }
}
