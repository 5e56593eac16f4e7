package elmevan.hyq.tyfy.callback;

/**
 * Callback telling a listener that a group's child check state changed.
 */
public interface CheckInterface {
	/**
	 *  判断子元素是否被选中
	 * @param groupPosition
	 * @param isChecked
	 */
	void checkChild(int groupPosition, boolean isChecked);
}
