/*
 * Click callback that passes both the clicked view and its item position.
 */
package elmevan.hyq.tyfy.callback;

import android.view.View;

/**
 * Description:item点击事件
 */
public interface OnClickListener {
    void onClick(View v, int position);
}
