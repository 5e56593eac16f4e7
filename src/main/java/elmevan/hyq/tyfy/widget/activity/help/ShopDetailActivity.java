/*
 * Shows one shop's details and offers driving directions to it in an installed map app.
 * getIntentValue stores the shop id from the intent and prepares the banner and image options, and
 * afterCreate uses that id to post a details request, so it relies on that hook having run first.
 * A reply with status "1" fills the banner, the shop image and the text views, and keeps the
 * shop's address and coordinates in fields. Tapping the map view checks for three navigation apps
 * by package name and lists the installed ones in a bottom popup. Choosing an entry launches a
 * route URI from the stored current position to those saved shop coordinates.
 */
package elmevan.hyq.tyfy.widget.activity.help;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.Bannar;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.BannerImageAdapter;
import elmevan.hyq.tyfy.widget.view.CustomPopWindow;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShopDetailActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yewu)
    TextView tvYewu;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_map)
    TextView tvMap;
    /**
     * Shared placeholder and error image with fit-center scaling, built in getIntentValue and
     * applied when the shop picture loads.
     */
    RequestOptions options;
    /**
     * id comes from the intent, while address, latitude and longitude stay null until a status "1"
     * reply fills them for the route URIs.
     */
    String id, address, latitude, longitude;
    /**
     * This same list instance is handed to the banner adapter and later to setDatas, and each
     * successful reply appends five entries to it.
     */
    List<Bannar> bannarList = new ArrayList<>();
    /**
     * A new popup is built on every map tap, and it is dismissed by its cancel row or after an app
     * is chosen.
     */
    private CustomPopWindow popup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("店面详情");
        id = getIntent().getStringExtra(Constant.ID);
        // The adapter starts with the empty list, and images appear only after the reply fills it.
        banner.setAdapter(new BannerImageAdapter(ShopDetailActivity.this, bannarList));
        banner.setIndicator(new CircleIndicator(ShopDetailActivity.this));
        options = new RequestOptions()
                .placeholder(R.mipmap.pictures_no)
                .error(R.mipmap.pictures_no)
                .fitCenter()
                .dontAnimate();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The loader opened here is closed in onFinished, which follows both success and error.
        MSSLoader.showLoading(ShopDetailActivity.this);
        RequestParams params = ConstantUtil.get_shop_showParams(id);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("资讯详情", result.toString());
                // Only status "1" counts as success, and any other value shows the server's msg
                // text instead.
                String status = result.optString("status");
                switch (status) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        // The five photo fields are added in a fixed order, and an absent field
                        // becomes an empty string through optString.
                        bannarList.add(new Bannar(data.optString("photo1")));
                        bannarList.add(new Bannar(data.optString("photo2")));
                        bannarList.add(new Bannar(data.optString("photo2b")));
                        bannarList.add(new Bannar(data.optString("photo2c")));
                        bannarList.add(new Bannar(data.optString("photo3")));
                        banner.setDatas(bannarList);
                        banner.start();
                        banner.isAutoLoop(true);
                        // Photo values are joined to BASE_URL, and the first photo also serves as
                        // the single shop image.
                        Glide.with(ShopDetailActivity.this).load(Constant.BASE_URL + data.optString("photo1")).apply(options).into(ivShop);
                        tvName.setText(data.optString("company"));
                        tvYewu.setText(data.optString("Businessintro"));
                        // Concatenation turns the Spanned from fromHtml into plain text, so tags
                        // are stripped and styling is lost, and the street address goes on a
                        // second line.
                        tvAddress.setText(Html.fromHtml(data.optString("area_pos")) + "\n" + data.optString("address"));
                        // These values feed every route URI built later in initPopup.
                        address = data.optString("address");
                        latitude=data.optString("lat");
                        longitude=data.optString("lng");
                        // Opening hours are shown as start and end joined by a dash, for example
                        // "09:00" and "21:00" give "09:00-21:00".
                        tvTime.setText(data.optString("stime") + "-" + data.optString("otime"));
                        tvPhone.setText(data.optString("tel"));
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Appending "" turns a null message into the text "null" before logging.
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(context, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Closing the loader here covers both the success path and the error path.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }
    //通过包管理器查询来判断该包是否已安装
    private boolean isInstallByread(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that isn't installed, and flag
        // 0 asks for no extra details.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds the popup list from labels that onViewClicked only passes when at least one app was
     * found.
     */
    private void initPopup(View v, final List<String> mapList) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_map, null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dissmiss();
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter adapter = new CommonAdapter(this, R.layout.item_map, mapList) {
            @Override
            protected void convert(ViewHolder holder, Object o, final int position) {
                // The label's text later picks the URI scheme, and each label added in
                // onViewClicked matches exactly one branch.
                holder.setText(R.id.tv_map, mapList.get(position));
                holder.setOnClickListener(R.id.tv_map, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The start point is read from preferences with an "" default, so a
                        // missing stored position leaves the start coordinates empty.
                        if (mapList.get(position).contains("高德")) {
                            // 高德地图路线规划：起点为当前位置，终点为店面
                            intent.setData(Uri.parse("androidamap://route/plan/?slat=" + PreUtil.getString(ShopDetailActivity.this, Constant.Latitude, "") + "&slon=" + PreUtil.getString(ShopDetailActivity.this, Constant.Longitude, "") + "&sname=我的位置&dlat=" + latitude + "&dlon=" +longitude + "&dname=" + Uri.encode(address) + "&dev=0&m=0&t=0"));
                        } else if (mapList.get(position).contains("百度")) {
                            // Origin and destination are "lat,lng" pairs, for example
                            // "30.1,120.2", marked as gcj02 coordinates, with the encoded address
                            // as region.
                            intent.setData(Uri.parse("baidumap://map/direction?" +
                                    "coord_type=gcj02&" +
                                    "src=示例商城&" +
                                    "region=" + Uri.encode(address) + "&" +
                                    "origin=" + PreUtil.getString(ShopDetailActivity.this, Constant.Latitude, "") + "," + PreUtil.getString(ShopDetailActivity.this, Constant.Longitude, "") + "&" +
                                    "destination=" +latitude+ "," + longitude + "&" +
                                    "mode=driving&sy=3"));
                        } else if (mapList.get(position).contains("腾讯")) {
                            // Uses the same start and end coordinate pairs, a driving route type
                            // and the encoded address as the destination name.
                            intent.setData(Uri.parse("qqmap://map/routeplan?" +
                                    "type=drive&" +
                                    "from=我的位置&" +
                                    "fromcoord=" + PreUtil.getString(ShopDetailActivity.this, Constant.Latitude, "") + "," + PreUtil.getString(ShopDetailActivity.this, Constant.Longitude, "") + "&" +
                                    "to=" + Uri.encode(address) + "&" +
                                    "tocoord=" +latitude + "," + longitude + "&" +
                                    "policy=0&referer=示例商城"));
                        }
                        // Starts the map app from AppManager's current activity, then closes the
                        // popup.
                        AppManager.getAppManager().currentActivity().startActivity(intent);
                        popup.dissmiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Builds a full-width popup sized to its content, dims the background to 0.7 and shows it
        // at the bottom of the anchor's window.
        popup = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)//显示的布局
                .setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner playback follows visibility, starting here and stopping in onStop.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    @OnClick({R.id.btn_left, R.id.tv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Closes the page through AppManager rather than by calling finish directly.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_map:
                // The order of the checks sets the order of the popup rows.
                List<String> slist = new ArrayList<>();
                if (isInstallByread("com.tencent.map")) {
                    slist.add("腾讯地图");
                }
                if (isInstallByread("com.autonavi.minimap")) {
                    slist.add("高德地图");
                }
                if (isInstallByread("com.baidu.BaiduMap")) {
                    slist.add("百度地图");
                }
                // With no app installed, only a toast appears and no popup is built.
                if (slist.isEmpty()) {
                    Toast.makeText(ShopDetailActivity.this, "您没有安装任何地图类APP，无法导航", Toast.LENGTH_SHORT).show();
                } else {
                    initPopup(view, slist);
                }
                break;
        }
    }
}
