/*
 * Slides a view open or shut by animating its layout height over 500 ms. createDropAnimator drives
 * both directions by writing each animated integer into the view's LayoutParams.height, so the
 * view must already have layout params.
 */
package elmevan.hyq.tyfy.health.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import elmevan.hyq.tyfy.util.ActivityUtil;

public class AnimateUtil {
    /**
     * 展开抽屉
     *
     * @param linearLayout
     * @param context
     */
    public static void animateOpen(LinearLayout linearLayout, Context context) {
        linearLayout.setVisibility(View.VISIBLE);
        // The view opens from 0 to the full screen height, not to its content's measured height,
        // and it stays that tall when the animation ends.
        ValueAnimator animator = createDropAnimator(linearLayout, 0, ActivityUtil.getScreenHeight(context));
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }

        });
        animator.start();
    }

    public static ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (Integer) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * 关闭抽屉
     *
     * @param v
     */
    public static void animateClose(View v) {
        // Starts from the current drawn height. The view is set to GONE only in onAnimationEnd, so
        // it stays visible while it shrinks.
        ValueAnimator animator = createDropAnimator(v, v.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
            }
        });
        animator.setDuration(500);
        animator.start();
    }
}
