/*
 * Shows one image full screen in a zoomable PhotoView, loaded with Glide from the "path" intent
 * extra. The progress bar is hidden when loading ends, whether it succeeded or failed, and a
 * failure shows default_head instead. The back button and the back key both set result code 10 and
 * finish the screen through AppManager.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewActivity extends BaseActivity implements PhotoViewAttacher.OnPhotoTapListener {
	@BindView(R.id.image)
	PhotoView image;

	@BindView(R.id.back)
	ImageView back;

	@BindView(R.id.title_bar)
	RelativeLayout titlebar;
	@BindView(R.id.pb_loading)
	ProgressBar pbLoading;
	private String path;
	RequestOptions options;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_image_preview;
	}

	@Override
	protected void getIntentValue() {
		// This is null when the extra is absent, which the blank check below handles.
		path = getIntent().getStringExtra("path");
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		// Failures show default_head, and the image is scaled to fit without a fade-in. Glide
		// caches the decoded, transformed result on disk.
		options = new RequestOptions()
				.error(R.mipmap.default_head)
				.fitCenter()
				.dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
		// For a blank path nothing is loaded, and the progress bar stays visible.
		if (!ActivityUtil.isSpace(path)) {
			Glide.with(context).load(path).apply(options).listener(new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					pbLoading.setVisibility(View.GONE);
					// Returning false lets Glide go on to set the error drawable or the loaded
					// image on the view.
					return false;
				}

				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					pbLoading.setVisibility(View.GONE);
					return false;
				}
			}).into(image);
			// The tap listener is registered only when a load was started; onPhotoTap itself does
			// nothing.
			image.setOnPhotoTapListener(this);
		}

	}

	@OnClick(R.id.back)
	public void onViewClicked(View view) {
		int id = view.getId();
		switch (id) {
			case R.id.back:
				// Result code 10 tells the caller the preview was closed.
				setResult(10);
				AppManager.getAppManager().finishActivity();
		}
	}

	private void showImage() {
	}

	/**
	 * Formats a byte count using integer division, so fractions are cut off. For example, 1023
	 * gives "1023B", 1536 gives "1K", and 1500000 gives "1M".
	 */
	private String getFileSize(long file_size) {
		StringBuilder builder = new StringBuilder();
		if (file_size < 1024) {
			builder.append(file_size);
			builder.append("B");
		} else if (file_size < 1048576) {
			builder.append(file_size / (1024));
			builder.append("K");
		} else {
			builder.append(file_size / (1024 * 1024));
			builder.append("M");
		}
		return builder.toString();
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key also sets result 10 and finishes, and the event is still passed to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(10);
			AppManager.getAppManager().finishActivity();
		}
		return super.onKeyDown(keyCode, event);
	}
}
