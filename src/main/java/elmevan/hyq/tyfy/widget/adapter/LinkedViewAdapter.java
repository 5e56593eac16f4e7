/*
 * Draws a row of fixed-width nodes in a RecyclerView, where one node at a time is marked as
 * checked. Each holder's view carries a NodeBean as its tag. Binding writes the item's number and
 * checked flag into that tag instead of into view fields. A tap moves the checked index, rebinds
 * the old and new nodes, then reports the tapped position to the optional listener. setList and
 * setCheckedPosition change state without notifying the RecyclerView, so the caller must refresh
 * the view afterwards.
 */
package elmevan.hyq.tyfy.widget.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.callback.INodeOnClickListener;
import elmevan.hyq.tyfy.model.NodeBean;
import elmevan.hyq.tyfy.util.Logger;

public class LinkedViewAdapter extends RecyclerView.Adapter<LinkedViewAdapter.LVHolder> {

    private List<NodeBean> mList=new ArrayList<NodeBean>();
    /**
     * Width in pixels given to every node view, taken from the constructor argument.
     */
    private int nodeGap;
    /**
     * Index of the checked node. It starts at 0, so the first node reads as checked until
     * something changes it.
     */
    private int checkedPosition;
    private INodeOnClickListener mNodeOnClickListener;

    public LinkedViewAdapter(int viewWidth){
        this.nodeGap=viewWidth;
    }

    public void setList(List<NodeBean> list) {
        mList = list;
    }

    public List<NodeBean> getmList() {
        return mList;
    }

    public void setNodeOnClickListener(INodeOnClickListener nodeOnClickListener) {
        mNodeOnClickListener = nodeOnClickListener;
    }

    @Override
    public LVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View point=new View(parent.getContext());
        point.setLayoutParams(new LinearLayout.LayoutParams(nodeGap, LinearLayout.LayoutParams.MATCH_PARENT));

        LVHolder holder=new LVHolder(point);
        holder.point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position=holder.getAdapterPosition();
                // A negative position means the holder is no longer tied to an item, for example
                // during removal, so the tap is ignored.
                if(position<0) return;
                // Tapping the node that is already checked does nothing and does not call the
                // listener.
                if(checkedPosition==position) return;

                int oldCheckedPosition=checkedPosition;
                checkedPosition=position;
                // Rebinds only the two affected nodes. For example, if node 2 is checked and node
                // 5 is tapped, checkedPosition becomes 5, nodes 2 and 5 are rebound, and the
                // listener receives 5.
                notifyItemChanged(oldCheckedPosition,false);
                notifyItemChanged(position,false);
                if(mNodeOnClickListener!=null){
                    mNodeOnClickListener.onClick(position);
                }
            }
        });
        return holder;
    }

    public void setCheckedPosition(int checkedPosition) { this.checkedPosition = checkedPosition; }
    public int getCheckedPosition() { return checkedPosition; }

    @Override
    public void onBindViewHolder(LVHolder holder, int position) {
        Logger.e("ssssssssssss",position+"");
        // The holder constructor always sets a NodeBean tag, so this cast finds one for every
        // holder this adapter creates.
        NodeBean nodeBean=(NodeBean)holder.point.getTag();
        nodeBean.setNumber(mList.get(position).getNumber());
        // Only the node at checkedPosition gets true, which keeps at most one node marked after
        // each bind.
        nodeBean.setChecked(checkedPosition==position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class LVHolder extends RecyclerView.ViewHolder{
        View point;
        LVHolder(View itemView) {
            super(itemView);
            this.point=itemView;
            // Each holder gets its own NodeBean, which binding reuses and overwrites for whichever
            // position the holder currently shows.
            NodeBean nodeBean=new NodeBean();
            this.point.setTag(nodeBean);
        }
    }

}
