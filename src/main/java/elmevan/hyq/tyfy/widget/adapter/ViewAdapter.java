/*
 * Pages through a fixed list of ready-made Views in a ViewPager. A page's view is added to the
 * container when the page is instantiated and removed when it is destroyed. Each view is itself
 * the key returned for its page, so isViewFromObject only checks identity.
 */
package elmevan.hyq.tyfy.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewAdapter extends PagerAdapter implements View.OnClickListener
{
    private List<View> list;
    private Context context;

    public ViewAdapter(List<View> list, Context context)
    {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        // The list must not be null; an empty list gives a count of 0.
        if (list.isEmpty())
        {
            return 0;
        } else
        {
            return list.size();
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        container.addView(list.get(position), 0);
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView(list.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public void onClick(View v)
    {
    }

}
