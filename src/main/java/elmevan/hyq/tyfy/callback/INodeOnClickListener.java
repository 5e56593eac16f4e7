/*
 * Click callback that reports only the position of the clicked item.
 */
package elmevan.hyq.tyfy.callback;

public interface INodeOnClickListener {
    void onClick(int position);
}
