/*
 * Holds the fragments and titles of a tabbed ViewPager in two parallel lists, where index i of one
 * belongs with index i of the other. Pages are added or inserted as pairs, and tab views and
 * titles can carry a count in brackets. getItemPosition returns POSITION_NONE, so after
 * notifyDataSetChanged the pager treats every page as changed.
 */
package elmevan.hyq.tyfy.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.R;

public class ViewPagerAdapter extends FragmentPagerAdapter
{

    private FragmentManager fm;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<CharSequence> titles = new ArrayList<CharSequence>();
    private Context context;

    public ViewPagerAdapter(FragmentManager fm)
    {
        super(fm);
        this.fm = fm;
    }

    public ViewPagerAdapter(Context context, FragmentManager fm)
    {
        super(fm);
        this.fm = fm;
        this.context = context;

    }

    /**
     * Both lists shift together; position must be between 0 and the current size, or add throws
     * IndexOutOfBoundsException.
     */
    public void insertFragment(Fragment fragment, CharSequence title, int position)
    {
        fragments.add(position, fragment);
        titles.add(position, title);
    }

    public void addFragment(Fragment fragment, CharSequence title)
    {
        fragments.add(fragment);
        titles.add(title);
    }

    public List<Fragment> getFragments()
    {
        return fragments;
    }

    public void setFragments(List<Fragment> fragments)
    {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public List<CharSequence> getTitles()
    {
        return titles;
    }

    public void clear()
    {
        for (int i = 0; i < fragments.size(); i++)
        {
            fm.beginTransaction().remove(fragments.get(i));
        }
        fm.beginTransaction().commitAllowingStateLoss();
        fragments.clear();
        titles.clear();
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles.get(position);
    }

    /**
     * Builds a tab view showing the title with a count in brackets, so title "All" and number "5"
     * give "All(5)". Checked tabs get the red text color; others keep the layout's color.
     */
    public View getTabItemView(int position, Context context, String number, boolean checked)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtTitle.setText(String.valueOf(titles.get(position)) + "(" + number + ")");
        if (checked)
        {
           txtTitle.setTextColor(context.getResources().getColor(R.color.red_fe0137));
        }
        return view;
    }

    /**
     * Positions outside the titles list are ignored. Otherwise the stored title is rewritten with
     * the count appended, so getPageTitle then returns, for example, "All(5)".
     */
    public void setPageTitle(int position, String number)
    {
        if (position < 0 || position >= titles.size())
        {
            return;
        }
        titles.set(position, String.valueOf(titles.get(position)) + "(" + number + ")");
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }
}
