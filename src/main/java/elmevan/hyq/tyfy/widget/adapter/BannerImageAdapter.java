/*
 * Feeds a banner carousel with images. Each page is a full-size ImageView wrapped in a
 * GlideImageLoader holder, and Glide loads its picture from Constant.BASE_URL joined with the
 * item's image path. updateData appends items to the list that the base adapter holds, then
 * redraws every page.
 */
package elmevan.hyq.tyfy.widget.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.model.Bannar;
import elmevan.hyq.tyfy.widget.GlideImageLoader;

public class BannerImageAdapter extends BannerAdapter<Bannar, GlideImageLoader> {

    Context context;

    public BannerImageAdapter(Context context, List<Bannar> datas) {
        super(datas);
        this.context = context;
    }


    /**
     * Appends rather than replaces, so passing the same list twice shows each banner twice. mDatas
     * is the list the base adapter received in the constructor.
     */
    public void updateData(List<Bannar> data) {
        //update data here
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public GlideImageLoader onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches each image to fill the page exactly, without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new GlideImageLoader(imageView);
    }

    @Override
    public void onBindView(GlideImageLoader holder, Bannar data, int position, int size) {
        // The image path is joined directly to the base URL with no separator added, so any slash
        // between them must come from one of the two strings.
        Glide.with(context)
                .load(Constant.BASE_URL +data.getImgurl())
                .into(holder.imageView);
    }


}
