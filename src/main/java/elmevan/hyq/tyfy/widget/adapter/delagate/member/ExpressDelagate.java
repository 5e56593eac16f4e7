/*
 * Makes a list row that shows a plain String item and opens a web page for it when the text is
 * tapped. The list adapter calls isForViewType to send String items to this delegate. It inflates
 * the layout from getItemViewLayoutId, then calls convert to bind the row. The page address
 * combines the constructor's type with the item text.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import elmevan.hyq.tyfy.R;

public class ExpressDelagate<T> implements ItemViewDelegate<T> {

    private Context mcontext;
    /**
     * Stays null when the one-argument constructor is used, and string concatenation then puts the
     * text null into the address.
     */
    String type;

    public ExpressDelagate(Context mcontext, String type) {
        this.mcontext = mcontext;
        this.type = type;
    }

    public ExpressDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_express;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof String){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T o, int i) {
        // The cast holds because isForViewType only matches String items.
        String data = (String) o;
        holder.setText(R.id.tv_content, data);
        holder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://m.kuaidi100.com/index_all.html?type="+type+"&postid="+data));
                // The intent carries no new-task flag, so this relies on mcontext being an
                // Activity context.
                mcontext.startActivity(intent);
            }
        });
    }
}
