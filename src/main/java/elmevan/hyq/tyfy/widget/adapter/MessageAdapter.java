/*
 * Feeds a ListView with chat messages, showing outgoing messages in a right-aligned row and
 * replies in a left-aligned row. getItemViewType reads each Talk's types field. getView inflates
 * or reuses a row of that type and fills its text through a ViewHolder kept as the row's tag. It
 * then loads the avatar with Glide after turning the stored path into a full URL.
 */
package elmevan.hyq.tyfy.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.Talk;
import elmevan.hyq.tyfy.widget.view.CircleImageView;

public class MessageAdapter extends BaseAdapter
{

    private Context context;
    private List<Talk> list;

    public MessageAdapter(Context context)
    {
        this.context = context;
        list = new ArrayList<Talk>();
    }

    public List<Talk> getList()
    {
        return list;
    }

    /**
     * Replaces the backing list without notifying, so the caller must call notifyDataSetChanged
     * for the ListView to redraw.
     */
    public void setList(List<Talk> list)
    {
        this.list = list;
    }

    private ViewHolder viewHolder;

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }


    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * A types value of "0" gives 0 (outgoing) and any other value gives 1 (incoming); getTypes
     * must not return null, since equals is called on it.
     */
    @Override
    public int getItemViewType(int position)
    {
        if (list.get(position).getTypes().equals("0"))
        {
            return 0;//发出消息
        }
        return 1;//接收消息
    }

    /**
     * Reporting two types lets the ListView pass getView only a recycled row of the matching type,
     * so a reused convertView always has the layout its position needs.
     */
    @Override
    public int getViewTypeCount()
    {
        return 2;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            int type = getItemViewType(position);
            switch (type)
            {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_right_message, null);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_left_message, null);
                    break;
            }
            // Keeping the holder as the tag lets a recycled row reuse its looked-up views instead
            // of binding them again.
            convertView.setTag(viewHolder = new ViewHolder(convertView));
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Talk item = list.get(position);
        viewHolder.tvContent.setText(item.getContent());
        viewHolder.tvTime.setText(item.getAddtime());
        int type = getItemViewType(position);
        switch (type)
        {
            case 0:
                viewHolder.tvName.setText(item.getTruename());
                // Avatar path rules: a full http or https URL is loaded as is. A path starting
                // with ".." loses those two characters and goes after Constant.BASE_URL, so
                // "../img/a.png" becomes BASE_URL + "/img/a.png". Any other path is appended to
                // BASE_URL unchanged.
                if (item.getHeadimgurl().startsWith("http://") || item.getHeadimgurl().startsWith("https://"))
                {
                    Glide.with(context).load(item.getHeadimgurl()).into(viewHolder.ivHead);
                } else if (item.getHeadimgurl().startsWith(".."))
                {
                    Glide.with(context).load(Constant.BASE_URL + item.getHeadimgurl().substring(2, item.getHeadimgurl().length())).into(viewHolder.ivHead);
                } else
                {
                    Glide.with(context).load(Constant.BASE_URL + item.getHeadimgurl()).into(viewHolder.ivHead);
                }

                break;
            case 1:
                // Incoming rows take the name and avatar from the kefu fields and apply the same
                // three URL rules.
                viewHolder.tvName.setText(item.getKefuname());
                if (item.getKefuimg().startsWith("http://") || item.getKefuimg().startsWith("https://"))
                {
                    Glide.with(context).load(item.getKefuimg()).into(viewHolder.ivHead);
                } else if (item.getKefuimg().startsWith(".."))
                {
                    Glide.with(context).load(Constant.BASE_URL + item.getKefuimg().substring(2, item.getKefuimg().length())).into(viewHolder.ivHead);
                } else
                {
                    Glide.with(context).load(Constant.BASE_URL + item.getKefuimg()).into(viewHolder.ivHead);
                }
                break;
        }

        return convertView;
    }

    static class ViewHolder
    {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
