/*
 * Downloads a PDF report and displays it. getIntentValue must run before afterCreate, because the
 * URL in path is read there. The download is written to one fixed cache file. On success, PDFView
 * renders that file and shows the page count in tv_right. The download handle is kept so that
 * onDestroy can cancel a download that is still running.
 */
package elmevan.hyq.tyfy.widget.activity.member.report;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 报告详情: downloads the PDF at extra "path" into the cache folder and shows it in pdfView.
 */
public class ReportDetailActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    String path;
    /**
     * Set by afterCreate; null until then, which onDestroy checks.
     */
    Callback.Cancelable cancelable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_pdf;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("报告详情");
        path = getIntent().getStringExtra("path");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        RequestParams params = new RequestParams(path);
        // One fixed file name, so each report opened overwrites the previous one.
        params.setSaveFilePath(new File(getCacheDir(), "report.pdf").getAbsolutePath());
        // Keeps the name report.pdf rather than one taken from the response.
        params.setAutoRename(false);
        MSSLoader.showLoading(this);
        cancelable = x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File file) {
                // Opens at the first page with swiping on. loadComplete writes the count, e.g. 12
                // pages shows "共12页".
                pdfView.fromFile(file).defaultPage(0).enableSwipe(true)
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                tvRight.setText("共" + nbPages + "页");
                            }
                        })
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                // This toast is for a file that downloaded but could not be
                                // rendered, apart from the download-failure toast below.
                                Toast.makeText(ReportDetailActivity.this, "报告打开失败", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .load();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(ReportDetailActivity.this, "报告下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the spinner never stays up.
                MSSLoader.stopLoading();
            }
        });
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a download still in progress when the screen is destroyed.
        if (cancelable != null) {
            cancelable.cancel();
        }
    }
}
