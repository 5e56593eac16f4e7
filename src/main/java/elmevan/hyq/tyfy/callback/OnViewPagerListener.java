package elmevan.hyq.tyfy.callback;

/**
 * Paging callbacks; a released page is reported with its position and whether sliding forward
 * released it.
 */
public interface OnViewPagerListener {

    /**
     * 滑动初始化
     */
    void onInitComplete();

    /**
     * 选择视频
     * @param position 当前position
     * @param isBottom 是否滑动到底部
     */
    void onPageSelected(int position, boolean isBottom);

    /**
     * 视频销毁
     * @param isNext 是否是滑动到下一个视频销毁
     * @param position 当前的position
     */
    void onPageRelease(boolean isNext, int position);
}
