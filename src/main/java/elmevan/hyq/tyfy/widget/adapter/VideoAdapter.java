/*
 * Binds a list of Video records into RecyclerView rows, each with an avatar, a thumbnail, a name,
 * a note and a like count with a heart icon. onBindViewHolder builds image URLs from
 * Constant.BASE_URL, formats the count and picks the icon from the zan flag. It wires avatar and
 * like clicks to one shared OnClickListener that receives the clicked view and the position. The
 * payload overload lets a caller refresh only the like icon and count by passing the payload
 * "lighten".
 */
package elmevan.hyq.tyfy.widget.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.Video;
import elmevan.hyq.tyfy.util.Logger;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Video> mDatas;
    private Context mContext;

    public VideoAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<>();
    }

    public List<Video> getmDatas() {
        return mDatas;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setmDatas(List<Video> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_play, parent, false));
    }

    /**
     * One listener serves both avatar and like clicks; the receiver tells them apart by the view
     * passed in. While it is null, clicks do nothing.
     */
    OnClickListener clickListener;

    public void setClickListener(OnClickListener id) {
        this.clickListener = id;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final VideoHolder videoHolder = (VideoHolder) holder;
        // A path starting with ".." drops those two characters before BASE_URL is prefixed, so
        // "../up/a.jpg" loads BASE_URL + "/up/a.jpg"; other paths are appended unchanged.
        if (mDatas.get(position).getHeadimgurl().startsWith("..")) {
            Glide.with(mContext).load(Constant.BASE_URL + mDatas.get(position).getHeadimgurl().substring(2, mDatas.get(position).getHeadimgurl().length())).into(videoHolder.ivAvatar);
        } else {
            Glide.with(mContext).load(Constant.BASE_URL + mDatas.get(position).getHeadimgurl()).into(videoHolder.ivAvatar);
        }
        if (mDatas.get(position).getImgurl().startsWith("..")) {
            Glide.with(mContext).load(Constant.BASE_URL + mDatas.get(position).getImgurl().substring(2, mDatas.get(position).getImgurl().length())).into(videoHolder.thumb);
        } else {
            Glide.with(mContext).load(Constant.BASE_URL + mDatas.get(position).getImgurl()).into(videoHolder.thumb);
        }
        videoHolder.name.setText("@" + mDatas.get(position).getNicename());
        videoHolder.description.setText(mDatas.get(position).getNote());
        // The position is captured at bind time, and that value is what the listener reports.
        videoHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onClick(v, position);
            }
        });
        // Counts below 1000 appear as they are. From 1000 to 9999 they show whole thousands with
        // "k", so 2500 gives "2k". From 10000 up they show whole ten-thousands with "w", so 25000
        // gives "2w". getFav must hold an integer string, or parseInt throws
        // NumberFormatException.
        if (Integer.parseInt(mDatas.get(position).getFav()) < 1000) {
            videoHolder.zan.setText("" + mDatas.get(position).getFav());
        } else if (Integer.parseInt(mDatas.get(position).getFav()) >= 1000 && Integer.parseInt(mDatas.get(position).getFav()) < 10000) {
            videoHolder.zan.setText(Integer.parseInt(mDatas.get(position).getFav()) / 1000 + "k");
        } else if (Integer.parseInt(mDatas.get(position).getFav()) >= 10000) {
            videoHolder.zan.setText(Integer.parseInt(mDatas.get(position).getFav()) / 10000 + "w");
        }
        // A zan value of 1 puts the selected heart above the count; any other value puts the plain
        // heart there.
        if (mDatas.get(position).getZan() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.did_xin_selected_icon);
            videoHolder.zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            videoHolder.zan.setCompoundDrawablePadding(4);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.did_xin_icon);
            videoHolder.zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            videoHolder.zan.setCompoundDrawablePadding(4);
        }
        videoHolder.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onClick(v, position);
            }
        });
        // The position is stored as the row view's tag, so code that holds only the itemView can
        // find which item it shows.
        videoHolder.itemView.setTag(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        VideoHolder videoHolder = (VideoHolder) holder;
        // With no payload the row is fully rebound. Otherwise only the first payload is read, and
        // it must be a String because it is cast.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            //刷新点赞icon的操作
            String flag = (String) payloads.get(0);
            Logger.e("点亮", "" + flag);
            switch (flag) {
                // "lighten" switches to the selected heart and rewrites the count with the same k
                // and w rules; any other string leaves the row unchanged.
                case "lighten":
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.did_xin_selected_icon);
                    videoHolder.zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    videoHolder.zan.setCompoundDrawablePadding(4);
                    Logger.e("点亮", "" + flag);
                    if (Integer.parseInt(mDatas.get(position).getFav()) < 1000) {
                        videoHolder.zan.setText("" + mDatas.get(position).getFav());
                    } else if (Integer.parseInt(mDatas.get(position).getFav()) >= 1000 && Integer.parseInt(mDatas.get(position).getFav()) < 10000) {
                        videoHolder.zan.setText(Integer.parseInt(mDatas.get(position).getFav()) / 1000 + "k");
                    } else if (Integer.parseInt(mDatas.get(position).getFav()) >= 10000) {
                        videoHolder.zan.setText(Integer.parseInt(mDatas.get(position).getFav()) / 10000 + "w");
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_music_name)
        TextView tvMusicName;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.zan)
        TextView zan;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.thumb)
        ImageView thumb;

        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
