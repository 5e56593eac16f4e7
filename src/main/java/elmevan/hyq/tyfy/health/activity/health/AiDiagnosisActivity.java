/*
 * Shows an AI electrocardiogram diagnosis for the record whose id arrives in the intent. getData
 * posts one request and, on status "1", fills the patient labels and picks a result and detail
 * text from the atrial fibrillation flag, qrstype, heart rate and HRV. It then builds the ten-row
 * condition list, where each row opens a web page. The ECG samples are clamped and drawn by a wide
 * Cardiograph3View. After a delay, getImage cuts that view into stacked strips and shows them as
 * one bitmap. The samples, the chart view and the diagnosis fields are shared between the network
 * callback, the window-focus path and addBean, so the chart must be laid out before it is
 * captured.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.health.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.health.view.heart.CarBgView;
import elmevan.hyq.tyfy.health.view.heart.Cardiograph3View;
import elmevan.hyq.tyfy.model.health.Diagnosis;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AiDiagnosisActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_blood)
    TextView tvBlood;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_heart)
    TextView tvHeart;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;

    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.carBigView)
    CarBgView carBigView;
    @BindView(R.id.iv_ai_diagnosis_ecg)
    ImageView ivAiDiagnosisEcg;
    @BindView(R.id.aaaax)
    RelativeLayout cardiographContainer;
    private Cardiograph3View cardiographView;
    private LinearLayoutManager manager;
    /**
     * Refresh and load-more only close the indicator; page and isRefresh tell initData which
     * finish call to make and trigger no new request.
     */
    int page = 1;
    boolean isRefresh = true;
    private ArrayList<Diagnosis> dataList;
    private CommonsAdapter adapter;
    List<Integer> blist = new ArrayList<>();

    /**
     * Record id read from the intent extra; getData sends it with the stored token to load one ECG
     * record.
     */
    String itemid;

    @Override
    protected void getIntentValue() {
        itemid = getIntent().getStringExtra(Constant.ID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_ai_diagnosis;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("心电图记录");
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        dataList = new ArrayList<>();
        // dataList is handed to the adapter by reference, so addBean appends rows to it and then
        // only has to call notifyDataSetChanged.
        adapter = new CommonsAdapter<Diagnosis>(this, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        // Loads once when the screen is created; no other path in this class calls getData again.
        getData();

    }

    /**
     * 存入数据
     */
    private void addBean() {

        Diagnosis bean = new Diagnosis();
        if (is_atrial_fibrillation) {
            bean.setStatus("异常");
        } else {
            bean.setStatus("正常");
        }
        bean.setId(0);
        bean.setName(nameList[0]);
        // Relative page path; onItemClick passes it as the "url" extra to AIWebActivity.
        bean.setUrl("/about/fangchan.html");
        dataList.add(bean);

        bean = new Diagnosis();
        bean.setStatus("正常");
        bean.setId(1);
        bean.setName(nameList[1]);
        bean.setUrl("/about/xinshipudong.html");
        dataList.add(bean);

        bean = new Diagnosis();
        if (qrstype == 10) {
            bean.setStatus("异常");
        } else {
            bean.setStatus("正常");
        }
        bean.setId(2);
        bean.setName(nameList[2]);
        bean.setUrl("/about/fangxingyibo.html");
        dataList.add(bean);

        bean = new Diagnosis();
        if (qrstype == 9) {
            bean.setStatus("异常");
        } else {
            bean.setStatus("正常");
        }
        bean.setId(3);
        bean.setName(nameList[3]);
        bean.setUrl("/about/fangxingzaobo.html");
        dataList.add(bean);


        bean = new Diagnosis();
        if (qrstype == 5) {
            bean.setStatus("异常");
        } else {
            bean.setStatus("正常");
        }
        bean.setId(4);
        bean.setName(nameList[4]);
        bean.setUrl("/about/shixingzaobo.html");

        dataList.add(bean);


        bean = new Diagnosis();
        if (qrstype == 6) {
            bean.setStatus("异常");
        } else {
            bean.setStatus("正常");
        }
        bean.setId(5);
        bean.setName(nameList[5]);
        bean.setUrl("/about/shixingyibo.html");

        dataList.add(bean);


        bean = new Diagnosis();
        if (qrstype == 3) {
            bean.setStatus("异常");
        } else {
            bean.setStatus("正常");
        }
        bean.setId(6);
        bean.setName(nameList[6]);
        bean.setUrl("/about/jiaojiexingzaobo.html");

        dataList.add(bean);


        bean = new Diagnosis();
        if (qrstype == 4) {
            bean.setStatus("异常");
        } else {
            bean.setStatus("正常");
        }
        bean.setId(7);
        bean.setName(nameList[7]);
        bean.setUrl("/about/jiaojiexingyibo.html");

        dataList.add(bean);


        bean = new Diagnosis();
        if (qrstype == 7) {
            bean.setStatus("异常");
        } else {
            bean.setStatus("正常");
        }
        bean.setId(8);
        bean.setName(nameList[8]);
        bean.setUrl("/about/zuoshuzhichuandaozuzhi.html");

        dataList.add(bean);

        bean = new Diagnosis();
        if (qrstype == 8) {
            bean.setStatus("异常");
        } else {
            bean.setStatus("正常");
        }
        bean.setId(9);
        bean.setName(nameList[9]);
        bean.setUrl("/about/youshuzhichuandaozuzhi.html");

        dataList.add(bean);

        adapter.notifyDataSetChanged();
    }

    /**
     * Diagnosis inputs written in onSuccess and read by addBean; hrv starts at 0 until a response
     * sets it.
     */
    int heart;
    boolean is_atrial_fibrillation;
    int qrstype;
    int hrv = 0;

    /**
     * Posts the ECG request and shows a loader that onFinished removes. Any status other than "1"
     * only toasts the server's msg and leaves the labels and list untouched.
     */
    public void getData() {
        MSSLoader.showLoading(this);
        RequestParams params = ConstantUtil.getECGData(PreUtil.getString(AiDiagnosisActivity.this, Constant.TOKEN, ""), itemid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Toast.makeText(AiDiagnosisActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the loader is always dismissed. Cancel
                // shows nothing else.
                MSSLoader.stopLoading();
                Logger.e("访问数据：", params.toString());
            }

            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("心电图数据", result.toString());


                String status = result.optString("status");
                switch (status) {
                    case "1":
                        // The code reads fields from this object without a null check, so a status
                        // "1" reply must carry a data object.
                        JSONObject jsonObject = result.optJSONObject("data");
                        if (!ActivityUtil.isSpace(jsonObject.optString("elec_value"))) {
                            // The chart is built only while the shared sample list is empty, so
                            // samples are not appended a second time if the focus path already
                            // filled it.
                            if (list.isEmpty()) {
                                list.addAll(Tools.readHrListMsg(jsonObject.optString("elec_value")));
                                addView(list);
                                // The 2-second delay lets the new chart view get a size and draw;
                                // loadBitmapFromView returns null while width or height is 0. The
                                // isDestroyed check keeps the capture from touching views after
                                // the screen has closed.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isDestroyed()) {
                                            getImage();
                                        }
                                    }
                                }, 2000);
                            }
                        }
                        // Shows dbp_value before sbp_value, joined by a slash.
                        tvBlood.setText("血压：" + jsonObject.optString("dbp_value") + "/" + jsonObject.optString("sbp_value") + "mmHg");
                        tvAge.setText("年龄：" + jsonObject.optString("age"));
                        Logger.e("心电图数据11", jsonObject.optString("sex"));
                        // Sex code "1" and "2" get their own labels; any other value, including a
                        // missing one, falls to the private label.
                        if (jsonObject.optString("sex").equals("1")) {
                            tvGender.setText("性别：男");
                        } else if (jsonObject.optString("sex").equals("2")) {
                            tvGender.setText("性别：女");
                        } else {
                            tvGender.setText("性别： 私密");
                        }
                        tvHeart.setText(jsonObject.optString("heart_value"));
                        // heart_value, qrstype and hrv_value must be integer strings; optString
                        // returns "" for a missing key and Integer.parseInt throws on it, so
                        // nothing after the failing line runs.
                        heart = Integer.parseInt(jsonObject.optString("heart_value"));


                        qrstype = Integer.parseInt(jsonObject.optString("qrstype"));

                        hrv = Integer.parseInt(jsonObject.optString("hrv_value"));


                        // The fibrillation flag takes precedence: when it is "1", qrstype is not
                        // checked for the result text, though addBean still marks the matching
                        // qrstype row.
                        if (jsonObject.optString("is_atrial_fibrillation").equals("1")) {
                            is_atrial_fibrillation = true;
                            tvResult.setText("疑似房颤");
                            tvDetail.setText("QRS波形正常，正常P波消失，出现f波，R-R间距不规则。");
                        } else {
                            // For qrstype 1 the checks run in order: slow rate, fast rate, then
                            // HRV. Heart 130 with hrv 150 shows the fast-rate text because the
                            // rate check comes first. A value outside 1 to 10 leaves the result
                            // and detail text unchanged.
                            if (qrstype == 1) {
                                if (heart <= 50) {
                                    tvResult.setText("疑似心动过缓");
                                    tvDetail.setText("QRS波形正常，R-R间距偏长。");
                                } else if (heart >= 120) {
                                    tvResult.setText("疑似心动过速");
                                    tvDetail.setText("QRS波形正常，R-R间距偏短。");

                                } else if (hrv >= 125) {

                                    tvResult.setText("疑似窦性心律不齐");
                                    tvDetail.setText("QRS波形正常，R-R间距变化偏大。");
                                } else {
                                    tvResult.setText("正常心电图");
                                    tvDetail.setText("QRS波形形态时限振幅正常，P-R间期正常，ST-T无改变，Q-T间期正常。");

                                }

                            } else if (qrstype == 2) {
                                tvResult.setText("疑似室颤");
                                tvDetail.setText("QRS-T波形异常, 正常P波消失，出现f波。");

                            } else if (qrstype == 3) {
                                tvResult.setText("疑似交界性早搏");
                                tvDetail.setText("QRS波形增宽，QRS波形群时限?>=?0.12秒，ST-T方向与QRS主波方向相反。");

                            } else if (qrstype == 4) {
                                tvResult.setText("疑似交界性逸博");
                                tvDetail.setText("QRS波形增宽，QRS波形群时限?>=?0.12秒，ST-T方向与QRS波终末向量方向相反，出现R波。");

                            } else if (qrstype == 5) {
                                tvResult.setText("疑似室性早搏");
                                tvDetail.setText("QRS-T波形宽大变形，?QRS波形前无相关P波，QRS时限?>?0.12秒，T波方向与主波相反，完全性代偿间歇。");

                            } else if (qrstype == 6) {
                                tvResult.setText("疑似室性逸博");
                                tvDetail.setText("QRS波形宽大畸形，逸博周期>0.15秒。");

                            } else if (qrstype == 7) {
                                tvResult.setText("疑似左束支传导阻滞");
                                tvDetail.setText("QRS波形正常，变异P波提前出现，P-R?>?0.12秒，代偿间歇不完全。");

                            } else if (qrstype == 8) {
                                tvResult.setText("疑似右束支传导阻滞");
                                tvDetail.setText("P波在Ⅰ、Ⅱ、aVF导联直立，aVR倒置,?P-R间期0.12～0.20秒。");

                            } else if (qrstype == 9) {
                                tvResult.setText("疑似房性早搏");
                                tvDetail.setText("QRS波群正常，有窦性P波。");

                            } else if (qrstype == 10) {
                                tvResult.setText("疑似房性逸博");
                                tvDetail.setText("QRS波群正常，P波倒置，P-R?<?0.12秒。");

                            }
                        }
                        // Runs only on the status "1" branch, after the diagnosis fields are set.
                        addBean();

                        break;
                    default:
                        Toast.makeText(AiDiagnosisActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.e("谁先调用", "" + hasFocus);
        if (hasFocus) {
            if (cardiographView != null) {
                Logger.e("谁先调用1", "" + hasFocus);
                getImage();
            } else {
                Logger.e("谁先调用2", "" + hasFocus);
                // Appends to the same list that getData checks for emptiness; with an empty stored
                // string the chart is still created from whatever list holds.
                list.addAll(Tools.readHrListMsg(PreUtil.getString(this, getIntent().getStringExtra(Constant.Date), "")));
                addView(list);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getImage();

                    }
                }, 2000);

            }
        }
    }

    /**
     * Renders the whole chart into one bitmap and slices it into strips of one paper width,
     * stacked vertically. With density 3, a 5000×600 view and wi 2500: column is 2 and hh is
     * (100+50)/50*50 = 150. That gives a 2500×500 output where each strip starts at y 200 (the
     * first at 100) and is 250 tall, drawn at 0 and 250. Returns null when the view has no size
     * yet.
     */
    private Bitmap loadBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();

        if (h == 0 || w == 0) {
            return null;
        }

        // RGB_565 has no alpha channel and uses two bytes per pixel.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

        Canvas c = new Canvas(bmp);
        // Lays the view out at its current size before drawing so the canvas gets the full chart.
        view.layout(0, 0, w, h);
        view.draw(c);
        //每段纸2500
        int wi = (int) (getResources().getDisplayMetrics().density * (2500f / 3f));
        int column;
        // Rounds up so a partial last segment still gets its own row.
        if (w % wi > 0) {
            column = w / wi + 1;
        } else {
            column = w / wi;
        }

        // A strip is a sixth of the view height plus 50, rounded down to a multiple of 50; the
        // extra 200 px gives room for the 100 px added to the first and last strips.
        int hh = ((int) (h / (float) 6) + 50) / 50 * 50;
        int bmpheight = hh * column + 200;
        Bitmap bitmap = Bitmap.createBitmap(wi, bmpheight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < column; i++) {

            int x = i * wi;
            // The strip is taken from the vertical middle of the chart, snapped down to a 50 px
            // boundary; the first strip starts 100 px higher to use its extra height.
            int y = (int) ((h - hh) / 2) / 50 * 50;
            if (i == 0) {
                y = y - 100;
            }
            int partWidth;
            // Strips before the last take a full width; the last takes whatever width remains.
            if (w - (i + 1) * wi > 0) {
                partWidth = wi;
            } else {
                partWidth = w - x;
            }
            // first and last rows are 100px taller
            int partHeight = hh;
            if (i == 0 || i == column - 1) {
                partHeight = hh + 100;
            }
            Bitmap bmMap = Bitmap.createBitmap(bmp, x, y, partWidth, partHeight);
            // Every strip after the first is shifted 100 px down because the first strip is 100 px
            // taller than hh.
            canvas.drawBitmap(bmMap, 0, i == 0 ? i * hh : i * hh + 100, new Paint(Paint.ANTI_ALIAS_FLAG));
            // The strip has already been copied onto the output canvas, so its pixels can be
            // released at once.
            bmMap.recycle();


        }
        return bitmap;
    }

    /**
     * Only finishes the refresh or load-more indicator that isRefresh selects; no data is
     * reloaded.
     */
    private void initData(RefreshLayout refreshlayout) {
        dismissProgressDialog();
        if (isRefresh) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    /**
     * Creates a new chart view, clamps each sample to the range -120 to 120 into blist and adds
     * the view to the container; callers capture it later with getImage.
     */
    private void addView(List<Integer> list) {
        cardiographView = new Cardiograph3View(this);
        blist.clear();
        for (Integer i : list) {
            if (i > 120) {
                i = 120;
            } else if (i < -120) {
                i = -120;
            }
            blist.add(i);
        }
        // The view receives blist itself, so clearing blist on a later call also changes what an
        // earlier chart draws.
        cardiographView.plist = blist;

        float density = getResources().getDisplayMetrics().density;
        //每段纸2500
        int ps = (int) (getResources().getDisplayMetrics().density * (2500f / 3f));
        // One sample per density-independent pixel; the width is rounded up to whole paper
        // segments. With density 3, ps 2500 and 1000 samples: w 3000, remainder 500, so w grows to
        // 5000.
        int w = (int) ((density) * cardiographView.plist.size());
        int a = w % ps;
        if (a != 0) {
            w = w + (ps - a);
        }
        cardiographContainer.addView(cardiographView, new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.MATCH_PARENT));
        cardiographView.make(w);
        cardiographView.invalidate();


    }

    /**
     * Latest captured chart image; getImage replaces it, and onDestroy recycles the last one.
     */
    private Bitmap bitmap;

    /**
     * Sizes the ImageView to the window width minus 30 dp and keeps the bitmap's aspect ratio. A
     * 2500×500 bitmap in a 1000 px wide slot gets height 200. Nothing changes if the chart has no
     * size yet.
     */
    private void getImage() {
        bitmap = loadBitmapFromView(cardiographView);
        if (bitmap != null) {
            ViewGroup.LayoutParams params = ivAiDiagnosisEcg.getLayoutParams();
            params.width = Tools.getwindowwidth(this) - (int) (getResources().getDisplayMetrics().density * 30);
            params.height = (int) ((bitmap.getHeight() * 1.0 * params.width) / bitmap.getWidth());
            ivAiDiagnosisEcg.setLayoutParams(params);
            if (bitmap != null) {
                ivAiDiagnosisEcg.setImageBitmap(bitmap);
                ivAiDiagnosisEcg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }
    }

    /**
     * Raw ECG samples shared by the network and focus paths; the empty check in onSuccess depends
     * on this one list.
     */
    List<Integer> list = new ArrayList<>();

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        isRefresh = false;
        initData(refreshlayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets paging and re-enables load-more before closing the refresh indicator.
        page = 1;
        isRefresh = true;
        smartrefresh.setEnableLoadMore(true);
        initData(refreshlayout);
    }

    /**
     * Row titles indexed by the Diagnosis ids that addBean assigns.
     */
    private String[] nameList = {"心房颤动", "心室扑动", "房性逸博", "房性早搏", "室性早搏", "室性逸博", "交界性早搏", "交界性逸博", "左束支传导阻滞", "右束支传导阻滞"};

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Reads the clicked row from the adapter's data, then opens the web page with the row's
        // url, its name as the title and type "ai".
        Diagnosis bean = (Diagnosis) adapter.getDatas().get(position);
        startActivity(new Intent(context, AIWebActivity.class).putExtra("url", bean.getUrl()).
                putExtra(Constant.TITLE, bean.getName()).putExtra(Constant.TYPE, "ai"));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Closes the screen through AppManager rather than calling finish directly.
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pixel memory of the last captured chart image and drops the reference.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }


    }
}
