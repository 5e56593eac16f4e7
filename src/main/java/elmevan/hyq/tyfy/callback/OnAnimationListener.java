/*
 * Animation hooks: one signals completion; two others take current percentages to restyle the
 * progress paint or return the label text.
 */
package elmevan.hyq.tyfy.callback;

import android.graphics.Paint;

/**
 * Description:动画回调
 */
public interface OnAnimationListener {
    void onFinish();

    void howTiChangeProgressColor(Paint progressPaint, float RealPercent,float percent_up, float percent_down);

    String howToChangeText(float RealPercent,float percent_up, float percent_down);

}
