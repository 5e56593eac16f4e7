/*
 * Builds a shareable report comparing two body measurement records passed in the intent, and sends
 * a snapshot of it to social platforms through the Umeng share SDK. getIntentValue reads the two
 * ShareData records and chooses whether the date-choosing panel or the share bar is visible.
 * afterCreate then fills the profile header, orders the two records by time, writes the weight and
 * fat change summaries and fills the list shown by the CommonsAdapter. A click on a share button
 * captures scrollView as a bitmap and hands it to ShareAction; umShareListener reports the
 * outcome, and onActivityResult passes activity results back to the SDK.
 */
package elmevan.hyq.tyfy.widget.activity.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.ShareCompare;
import elmevan.hyq.tyfy.model.ShareData;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.ContentToPictureUtils;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

public class ShareStyle2Activity extends BaseActivity {

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ib_wechat)
    ImageButton ibWechat;
    @BindView(R.id.ib_wecircle)
    ImageButton ibWecircle;
    @BindView(R.id.ib_qq)
    ImageButton ibQq;
    @BindView(R.id.ib_qzone)
    ImageButton ibQzone;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.erweima)
    ImageView erweima;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_weight_status)
    TextView tvWeightStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_fat)
    TextView tvFat;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Glide options shared by the avatar and the download image, built once in afterCreate.
     */
    RequestOptions options;
    /**
     * The two records being compared; which one counts as earlier is decided by their addtime, not
     * by their name.
     */
    ShareData data1;
    ShareData data2;
    /**
     * Hold the most recent captured snapshot and its share wrapper, replaced on every share click.
     */
    UMImage image;
    Bitmap bitmap;
    Date date;
    Date date2;
    /**
     * Backing rows for the adapter, filled only in afterCreate.
     */
    List<ShareCompare> list;
    CommonsAdapter adapter;
    LinearLayoutManager manager;

    @Override
    protected void getIntentValue() {
        // Either record may be absent; afterCreate builds the comparison only when both are
        // non-null.
        data1 = (ShareData) getIntent().getSerializableExtra("data1");
        data2 = (ShareData) getIntent().getSerializableExtra("data2");
        // A type of "1" opens on the choose/cancel panel with the share bar hidden, and any other
        // value opens straight on the share bar. The type extra must be present, since equals is
        // called on it, and the views must already be bound when this runs.
        if (getIntent().getStringExtra("type").equals("1")) {
            llChoose.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        } else {
            llChoose.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_style2;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // One placeholder and error image serve both the avatar and the download image;
        // dontAnimate drops Glide's fade so the image appears at once.
        options = new RequestOptions().placeholder(R.mipmap.erweima2).error(R.mipmap.erweima2).fitCenter().dontAnimate();
        tvName.setText(PreUtil.getString(this, Constant.NICKNAME, ""));
        Glide.with(this).load(PreUtil.getString(this, Constant.AVATAR, "")).apply(options).into(head);
        Glide.with(this).load(PreUtil.getString(this, Constant.DOWNLOAD, "")).apply(options).into(erweima);

        manager = new LinearLayoutManager(this);
        list = new ArrayList<>();
        // Rows are added to list after the adapter is attached, so the notifyDataSetChanged at the
        // end is what makes them show.
        adapter = new CommonsAdapter<ShareCompare>(this, list);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Keeps the list from taking focus inside the scroll view.
        recyclerView.setFocusable(false);
        // With either record missing, the summaries stay unset and the list stays empty.
        if (data1 != null && data2 != null) {
            // addtime is compared as a whole number. When data2 is later, data1 is the earlier
            // record and fills the left side of every row. Equal times fall to the else branch,
            // which treats data2 as the earlier record.
            if (Long.valueOf(data2.getAddtime()) > Long.valueOf(data1.getAddtime())) {
                // The difference is always shown as a positive number with two decimals, and the
                // label carries the direction. Earlier 70.5 and later 68.2 gives "2.30" with the
                // loss label 减轻, while equal weights give "0.00" with the gain label 增重.
                if (Double.parseDouble(data1.getWeight()) > Double.parseDouble(data2.getWeight())) {
                    tvWeight.setText("" + new DecimalFormat("0.00").format(Double.parseDouble(data1.getWeight()) - Double.parseDouble(data2.getWeight())));
                    tvWeightStatus.setText("减轻(kg)");
                } else {
                    tvWeight.setText("" + new DecimalFormat("0.00").format(Double.parseDouble(data2.getWeight()) - Double.parseDouble(data1.getWeight())));
                    tvWeightStatus.setText("增重(kg)");
                }
                // Dividing by 86400 turns a gap in seconds into whole days, truncated: 172800
                // seconds apart gives 2, and 100000 gives 1.
                Long day = (Long.valueOf(data2.getAddtime()) - Long.valueOf(data1.getAddtime())) / (86400);
                tvDate.setText("" + day);
                Logger.e("dadd", day + "");
                // The range reads earliest date first, matching the column order of the rows.
                tvTime.setText(ActivityUtil.timeStampTpDate(data1.getAddtime()) + "-->" + ActivityUtil.timeStampTpDate(data2.getAddtime()));
                // Each ShareCompare takes the earlier value and its result, the row label, then
                // the later value and its result. The weight and BMI rows are added whenever both
                // records exist.
                list.add(new ShareCompare(data1.getWeight(), data1.getWeight_result(), "体重(kg)", data2.getWeight(), data2.getWeight_result()));
                list.add(new ShareCompare(data1.getBmi(), data1.getBmi_result(), "BMI", data2.getBmi(), data2.getBmi_result()));
                // The other thirteen rows and the fat summary appear only when both records have a
                // nonzero body fat. Otherwise the list holds just the weight and BMI rows, and
                // tvFat and tvAdd are left as the layout sets them.
                if (Double.parseDouble(data1.getBody_fat()) != 0 && Double.parseDouble(data2.getBody_fat()) != 0) {
                    list.add(new ShareCompare(data1.getBody_fat(), data1.getBody_fat_result(), "体脂率(%)", data2.getBody_fat(), data2.getBody_fat_result()));
                    list.add(new ShareCompare(data1.getMuscle_rate(), data1.getMuscle_rate_result(), "肌肉率(%)", data2.getMuscle_rate(), data2.getMuscle_rate_result()));
                    list.add(new ShareCompare(data1.getWater(), data1.getWater_result(), "水分(%)", data2.getWater(), data2.getWater_result()));
                    list.add(new ShareCompare(data1.getBone(), data1.getBone_result(), "骨量(kg)", data2.getBone(), data2.getBone_result()));
                    list.add(new ShareCompare(data1.getSubcutaneous_fat(), data1.getSubcutaneous_fat_result(), "皮下脂肪(%)", data2.getSubcutaneous_fat(), data2.getSubcutaneous_fat_result()));
                    list.add(new ShareCompare(data1.getMetabolize(), data1.getMetabolize_result(), "基础代谢(kcal)", data2.getMetabolize(), data2.getMetabolize_result()));
                    list.add(new ShareCompare(data1.getProtein_rate(), data1.getProtein_rate_result(), "蛋白率(%)", data2.getProtein_rate(), data2.getProtein_rate_result()));
                    list.add(new ShareCompare(data1.getVisceral_fat(), data1.getVisceral_fat_result(), "内脏脂肪", data2.getVisceral_fat(), data2.getVisceral_fat_result()));
                    list.add(new ShareCompare(data1.getBody_age(), data1.getBody_age_result(), "身体年龄", data2.getBody_age(), data2.getBody_age_result()));
                    list.add(new ShareCompare(data1.getFat(), data1.getFat_result(), "脂肪量(kg)", data2.getFat(), data2.getFat_result()));
                    // Same positive-difference rule as weight, with 减脂 when fat drops from the
                    // earlier record to the later one.
                    if (Double.parseDouble(data1.getFat()) > Double.parseDouble(data2.getFat())) {
                        tvFat.setText("" + new DecimalFormat("0.00").format(Double.parseDouble(data1.getFat()) - Double.parseDouble(data2.getFat())));
                        tvAdd.setText("减脂(kg)");
                    } else {
                        tvFat.setText("" + new DecimalFormat("0.00").format(Double.parseDouble(data2.getFat()) - Double.parseDouble(data1.getFat())));
                        tvAdd.setText("增脂(kg)");
                    }
                    list.add(new ShareCompare(data1.getMuscle(), data1.getMuscle_result(), "肌肉量(kg)", data2.getMuscle(), data2.getMuscle_result()));
                    list.add(new ShareCompare(data1.getProtein(), data1.getProtein_result(), "蛋白量(kg)", data2.getProtein(), data2.getProtein_result()));
                    // The obesity level row has no result text, so empty strings fill those slots.
                    list.add(new ShareCompare(data1.getFat_levels(), "", "肥胖等级", data2.getFat_levels(), ""));
                }
            } else {
                // Here data2 is the earlier record, so a heavier data1 means a gain and the labels
                // are swapped relative to the branch above. Earlier 68.2 and later 70.5 gives
                // "2.30" with 增重.
                if (Double.parseDouble(data1.getWeight()) > Double.parseDouble(data2.getWeight())) {
                    tvWeight.setText("" + new DecimalFormat("0.00").format(Double.parseDouble(data1.getWeight()) - Double.parseDouble(data2.getWeight())));
                    tvWeightStatus.setText("增重(kg)");
                } else {
                    tvWeight.setText("" + new DecimalFormat("0.00").format(Double.parseDouble(data2.getWeight()) - Double.parseDouble(data1.getWeight())));
                    tvWeightStatus.setText("减轻(kg)");
                }
                // data1 is later or equal here, so the gap is zero or positive; equal times give 0
                // days.
                Long day = (Long.valueOf(data1.getAddtime()) - Long.valueOf(data2.getAddtime())) / (86400);
                tvDate.setText(day + "");
                Logger.e("aaa");
                tvTime.setText(ActivityUtil.timeStampTpDate(data2.getAddtime()) + "-->" + ActivityUtil.timeStampTpDate(data1.getAddtime()));
                // Columns are mirrored so data2, the earlier record, still fills the left side of
                // every row.
                list.add(new ShareCompare(data2.getWeight(), data2.getWeight_result(), "体重(kg)", data1.getWeight(), data1.getWeight_result()));
                list.add(new ShareCompare(data2.getBmi(), data2.getBmi_result(), "BMI", data1.getBmi(), data1.getBmi_result()));
                if (Double.parseDouble(data2.getBody_fat()) != 0 && Double.parseDouble(data1.getBody_fat()) != 0) {
                    list.add(new ShareCompare(data2.getBody_fat(), data2.getBody_fat_result(), "体脂率(%)", data1.getBody_fat(), data1.getBody_fat_result()));
                    list.add(new ShareCompare(data2.getMuscle_rate(), data2.getMuscle_rate_result(), "肌肉率(%)", data1.getMuscle_rate(), data1.getMuscle_rate_result()));
                    list.add(new ShareCompare(data2.getWater(), data2.getWater_result(), "水分(%)", data1.getWater(), data1.getWater_result()));
                    list.add(new ShareCompare(data2.getBone(), data2.getBone_result(), "骨量(kg)", data1.getBone(), data1.getBone_result()));
                    list.add(new ShareCompare(data2.getSubcutaneous_fat(), data2.getSubcutaneous_fat_result(), "皮下脂肪(%)", data1.getSubcutaneous_fat(), data1.getSubcutaneous_fat_result()));
                    list.add(new ShareCompare(data2.getMetabolize(), data2.getMetabolize_result(), "基础代谢(kcal)", data1.getMetabolize(), data1.getMetabolize_result()));
                    list.add(new ShareCompare(data2.getProtein_rate(), data2.getProtein_rate_result(), "蛋白率(%)", data1.getProtein_rate(), data1.getProtein_rate_result()));
                    list.add(new ShareCompare(data2.getVisceral_fat(), data2.getVisceral_fat_result(), "内脏脂肪", data1.getVisceral_fat(), data1.getVisceral_fat_result()));
                    list.add(new ShareCompare(data2.getBody_age(), data2.getBody_age_result(), "身体年龄", data1.getBody_age(), data1.getBody_age_result()));
                    list.add(new ShareCompare(data2.getFat(), data2.getFat_result(), "脂肪量(kg)", data1.getFat(), data1.getFat_result()));
                    // data1 is the later record in this branch, so a larger data1 fat means fat
                    // gained.
                    if (Double.parseDouble(data1.getFat()) > Double.parseDouble(data2.getFat())) {
                        tvFat.setText("" + new DecimalFormat("0.00").format(Double.parseDouble(data1.getFat()) - Double.parseDouble(data2.getFat())));
                        tvAdd.setText("增脂(kg)");
                    } else {
                        tvFat.setText("" + new DecimalFormat("0.00").format(Double.parseDouble(data2.getFat()) - Double.parseDouble(data1.getFat())));
                        tvAdd.setText("减脂(kg)");
                    }
                    list.add(new ShareCompare(data2.getMuscle(), data2.getMuscle_result(), "肌肉量(kg)", data1.getMuscle(), data1.getMuscle_result()));
                    list.add(new ShareCompare(data2.getProtein(), data2.getProtein_result(), "蛋白量(kg)", data1.getProtein(), data1.getProtein_result()));
                    list.add(new ShareCompare(data2.getFat_levels(), "", "肥胖等级", data1.getFat_levels(), ""));
                }

            }
            // Runs only after the list is filled, and only when both records exist.
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_share, R.id.ib_wechat, R.id.ib_wecircle, R.id.ib_qq, R.id.ib_qzone, R.id.tv_choose, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //共享
            case R.id.tv_share:
                // Switches from the choose panel to the share bar, the same state getIntentValue
                // sets for any type other than "1".
                llChoose.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                break;
            //微信好友
            case R.id.ib_wechat:
                // The bitmap is taken fresh from scrollView on each click, so the shared image
                // shows the report as it is now, list rows included. The other three share cases
                // repeat these steps.
                bitmap = ContentToPictureUtils.getBitmapByView(scrollView);
                image = new UMImage(this, bitmap);
                // The platform is the only thing that differs between the four share cases;
                // umShareListener turns the outcome into a toast.
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(umShareListener).share();
                break;
            //微信朋友圈
            case R.id.ib_wecircle:
                bitmap = ContentToPictureUtils.getBitmapByView(scrollView);
                image = new UMImage(this, bitmap);
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(umShareListener).share();
                break;
            //QQ好友
            case R.id.ib_qq:
                bitmap = ContentToPictureUtils.getBitmapByView(scrollView);
                image = new UMImage(this, bitmap);
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(image).setCallback(umShareListener).share();
                break;
            //QQ空间
            case R.id.ib_qzone:
                bitmap = ContentToPictureUtils.getBitmapByView(scrollView);
                image = new UMImage(this, bitmap);
                new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(image).setCallback(umShareListener).share();
                break;
            //选择日期
            case R.id.tv_choose:
                // Started without a request code, so no result from ChooseDateActivity comes back
                // through onActivityResult.
                startActivity(new Intent(this,ChooseDateActivity.class));
                break;
            case R.id.tv_cancle:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    /**
     * 分享回调函数
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // Does nothing; only the end states of a share (success, error, cancel) show a toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            Toast.makeText(ShareStyle2Activity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The toast names the platform through its string form. The throwable's message is
            // logged only when one is given.
            Toast.makeText(ShareStyle2Activity.this, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (throwable != null) {
                Log.e("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(ShareStyle2Activity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the share SDK can finish shares that return
        // through this activity and call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
