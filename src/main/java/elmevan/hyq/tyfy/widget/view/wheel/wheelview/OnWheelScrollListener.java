package elmevan.hyq.tyfy.widget.view.wheel.wheelview;

/**
 * Told when the user starts scrolling the wheel and when it has settled on an item.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
