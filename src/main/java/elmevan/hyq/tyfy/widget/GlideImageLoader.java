/*
 * Wraps a RecyclerView row whose item view must itself be an ImageView, kept for image binding.
 */
package elmevan.hyq.tyfy.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class GlideImageLoader extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public GlideImageLoader(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}
