package elmevan.hyq.tyfy.callback;

import android.view.View;

/**
 * Quantity callbacks keyed by group position; the implementer writes the new count into
 * showCountView.
 */
public interface ModifyCountInterface {

	/**
	 * 加法操作
	 * @param groupPosition  组元素位置
	 * @param showCountView  用于展示变化后数量的View
	 * @param isChecked      子元素选中与否
	 */
	void doIncrease(int groupPosition, View showCountView, boolean isChecked);

	/**
	 * 减法操作
	 * @param groupPosition  组元素位置
	 * @param showCountView  用于展示变化后数量的View
	 * @param isChecked      子元素选中与否
	 */
	void doDecrease(int groupPosition, View showCountView, boolean isChecked);

	/**
	 * 删除子item
	 * @param groupPosition
	 */
	void childDelete(int groupPosition);

}
