/*
 * Item click callback that gives the clicked view and its position.
 */
package elmevan.hyq.tyfy.callback;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int pos);
}
