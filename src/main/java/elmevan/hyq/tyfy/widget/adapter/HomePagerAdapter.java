/*
 * Supplies a ViewPager with fragments from a replaceable list. The page count is the list size,
 * and page i is the fragment at index i. setmList swaps in a new list and tells the pager to
 * refresh.
 */
package elmevan.hyq.tyfy.widget.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {

    List<Fragment> mList=new ArrayList<>();
    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes the caller makes to that list
     * therefore show up the next time the pager reads the count or items.
     */
    public void setmList(List<Fragment> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        if (mList == null || mList.isEmpty()) return null;
        return mList.get(i);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
