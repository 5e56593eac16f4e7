/*
 * Turns raw touch events into tap and swipe callbacks. The owner forwards each MotionEvent to
 * handleEvent, which feeds an Android GestureDetector, and that detector's listener calls the
 * matching method on whatever listener setListener stored. A fling is first classed by the axis
 * with the larger travel, then by direction and a minimum distance on that axis. While no listener
 * is set, gestures are still recognized but nothing is reported, so setListener may be called
 * before or after events start arriving.
 */
package elmevan.hyq.tyfy.callback;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class DoubleClickDetector {

    /**
     * Travel in pixels, from the fling's start point to its end, that a leftward or upward move
     * must exceed; anything less, or opposite, is reported as right or down.
     */
    private static final int MIN_OFFSET_VALUE = 20;
    GestureDetector gestureDetector;
    private boolean isDoubleClick = false;
    private boolean isSingleClick = false;
    private Context context;

    public DoubleClickDetector(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                isDoubleClick = true;
                if (directionControlListener != null) {
                    directionControlListener.doubleClick();
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                isSingleClick = true;
                if (directionControlListener != null) {
                    directionControlListener.singleClick();
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Start minus end, so the value is positive when the finger moved left or up.
                // Example: x from 300 to 250 and y from 100 to 90 give offsetX 50 and offsetY 10,
                // so the horizontal branch runs and 50 > 20 reports leftSlide.
                float offsetX = e1.getX() - e2.getX();
                float offsetY = e1.getY() - e2.getY();
                if (Math.abs(offsetX) > Math.abs(offsetY)) {
                    if (e1.getX() - e2.getX() > MIN_OFFSET_VALUE) {
                        if (directionControlListener != null) {
                            directionControlListener.leftSlide();
                        }
                    } else {
                        if (directionControlListener != null) {
                            directionControlListener.rightSlide();
                        }
                    }

                } else {
                    if (e1.getY() - e2.getY() > MIN_OFFSET_VALUE) {
                        if (directionControlListener != null) {
                            directionControlListener.upSlide();
                        }
                    } else {
                        if (directionControlListener != null) {
                            directionControlListener.downSlide();
                        }
                    }
                }
                // Returning true tells GestureDetector the fling was consumed.
                return true;
            }

        });
    }


    public void handleEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
    }



    //Listener部分
    private DirectionControlListener directionControlListener;

    public void setListener(DirectionControlListener listener) {
        this.directionControlListener = listener;
    }

    public interface DirectionControlListener {
        void upSlide();

        void rightSlide();

        void leftSlide();

        void downSlide();

        void doubleClick();

        void singleClick();

        void longClick();
    }

}
