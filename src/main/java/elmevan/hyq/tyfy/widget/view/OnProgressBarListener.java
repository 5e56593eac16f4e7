/*
 * Callback that reports a progress bar's maximum and current value.
 */
package elmevan.hyq.tyfy.widget.view;

interface OnProgressBarListener {
    void onProgressChange(int max, int current);
}
