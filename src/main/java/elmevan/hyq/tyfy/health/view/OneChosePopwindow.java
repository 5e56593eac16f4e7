/*
 * Shows a full-screen popup with a single wheel of Music titles, preset to a step-goal title and
 * message, for picking one entry. The constructor stores the caller's list and starting title,
 * builds the adapter and tracks the selection as title text in strProvince. After each scroll it
 * restyles the item views. On confirm, getProvinceItem maps the text back to a list index for
 * OnGroupCListener. Unlike the centred variant, it has no empty-list handling, so the list must
 * contain at least one entry.
 */
package elmevan.hyq.tyfy.health.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.member.Music;
import elmevan.hyq.tyfy.widget.view.wheel.adapter.AbstractWheelTextAdapter1;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.OnWheelChangedListener;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.OnWheelScrollListener;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.WheelView;

/**
 * 单列滚轮选择弹出框
 */
public class OneChosePopwindow extends PopupWindow implements View.OnTouchListener,
		View.OnClickListener {
	/**
	 * Only onTouch reads this, so touching the root view dismisses the popup only after
	 * isOutDismiss(true).
	 */
	boolean isdismiss = false;

	private Context context;

	private WheelView wvProvince;

	private View lyChangeAddressChild;
	private TextView btnSure;
	private TextView btnCancel;
	private TextView tvTitle;
	private TextView tvMsg;

	private List<Music> arrProvinces = new ArrayList<Music>();

	/**
	 * Stores the selected title, not its index; onClick converts it to a position when the user
	 * confirms.
	 */
	private String strProvince = "全部";
	private OnGroupCListener onGroupCListener;
	private AddressTextAdapter provinceAdapter;
	private String title = "运动目标";
	private String msg = "建议每日运动不少于6000步";
	/**
	 * Sizes are in sp through TextView.setTextSize: 24 for the selected item and 16 for the
	 * others.
	 */
	private int maxsize = 24;
	private int minsize = 16;
	private int currentTextColor = 0xfffa6521;
	private int otherTextColor = 0xffaaaaaa;

	public OneChosePopwindow(Context context, List<Music> arrRoomType,
			String strType) {
		super(context);
		this.context = context;
		View view = View.inflate(context, R.layout.health_one_wheel_pop, null);
		wvProvince = (WheelView) view.findViewById(R.id.wv_address_province);
		lyChangeAddressChild = (View) view
				.findViewById(R.id.ly_myinfo_changeaddress_child);
		btnSure = (TextView) view.findViewById(R.id.btn_myinfo_sure);
		btnCancel = (TextView) view.findViewById(R.id.btn_myinfo_cancel);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvMsg = (TextView) view.findViewById(R.id.tv_msg);

		this.setContentView(view);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// An alpha-0 colour, making the background fully transparent.
		this.setBackgroundDrawable(new ColorDrawable(0x0000000));
		view.setOnTouchListener(this);
		lyChangeAddressChild.setOnClickListener(this);
		btnSure.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		strProvince = strType;
		// The list is kept by reference and shared with the adapter. An empty list makes
		// getProvinceItem throw IndexOutOfBoundsException here, in the constructor.
		arrProvinces = arrRoomType;

		// If strType is missing from the list, the first getProvinceItem call resets strProvince
		// to the first title, so the second call for setCurrentItem also returns 0.
		provinceAdapter = new AddressTextAdapter(context, arrProvinces,
				getProvinceItem(strProvince), maxsize, minsize,
				currentTextColor, otherTextColor);
		wvProvince.setVisibleItems(7);
		wvProvince.setViewAdapter(provinceAdapter);
		wvProvince.setCurrentItem(getProvinceItem(strProvince));

		tvTitle.setText(title);
		tvMsg.setText(msg);

		// Updates strProvince on every wheel change, so the value confirmed is where the wheel
		// last stood.
		wvProvince.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {

				String currentText = (String) provinceAdapter
						.getItemText(wheel.getCurrentItem());
				strProvince = currentText;
			}
		});

		wvProvince.addScrollingListener(new OnWheelScrollListener() {

			public void onScrollingStarted(WheelView wheel) {
			}

			public void onScrollingFinished(WheelView wheel) {
				// The String cast holds because getItemText always returns a concatenated String.
				String currentText = (String) provinceAdapter
						.getItemText(wheel.getCurrentItem());

				setTextview(currentText, provinceAdapter);
			}
		});

	}

	/**
	 * Returning false leaves the touch unconsumed, so it still reaches the view's normal handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (isdismiss == true) {
			if (OneChosePopwindow.this.isShowing()) {
				OneChosePopwindow.this.dismiss();
			}
		}

		return false;
	}

	// 高亮当前选中项，其余项恢复普通样式
	public void setTextview(String currentText, AddressTextAdapter adapter) {
		// Items are compared by displayed text, so duplicate titles are all styled as selected.
		ArrayList<View> arrayList = adapter.getTextViews();
		int size = arrayList.size();
		String currentText2;
		for (int i = 0; i < size; i++) {
			TextView textvew = (TextView) arrayList.get(i);
			currentText2 = textvew.getText().toString();
			if (currentText.equals(currentText2)) {
				textvew.setTextSize(maxsize);
				textvew.setTextColor(currentTextColor);
			} else {
				textvew.setTextSize(minsize);
				textvew.setTextColor(otherTextColor);
			}
		}
	}

	/**
	 * 选择监听
	 */
	public interface OnGroupCListener {
		/**
		 * pos is the first index whose title equals the stored selection, or 0 when it matches
		 * none.
		 */
		public void onConfirm(int pos);

		public void onCancle();
	}

	public void setAddresskListener(OnGroupCListener onaddresskListener) {
		onGroupCListener = onaddresskListener;
	}

	/**
	 * 滚轮文字适配器
	 */
	private class AddressTextAdapter extends AbstractWheelTextAdapter1 {
		List<Music> list;

		protected AddressTextAdapter(Context context, List<Music> list,
				int currentItem, int maxsize, int minsize,
				int currentTextColor, int otherTextColor) {
			super(context, R.layout.health_wheel_item, 0, currentItem,
					maxsize, minsize, currentTextColor, otherTextColor);
			this.list = list;
			setItemTextResource(R.id.tempValue);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		@Override
		public int getItemsCount() {
			return list.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			// A null title shows as the text "null" because of the concatenation.
			return "" + list.get(index).getMtitle();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_myinfo_sure:// 确定

			if (onGroupCListener != null) {
				// For titles [A, B, B] with the wheel on the third item, pos is 1, because the
				// search returns the first "B".
				int pos = getProvinceItem(strProvince);

				onGroupCListener.onConfirm(pos);
			}

			break;
		case R.id.btn_myinfo_cancel:// 取消
			if (onGroupCListener != null) {
				onGroupCListener.onCancle();
			}
			break;
		case R.id.ly_myinfo_changeaddress_child:
			return;

		default:
			break;
		}
		// Every click closes the popup after any listener call, except a click on
		// lyChangeAddressChild.
		OneChosePopwindow.this.dismiss();
	}

	/**
	 * 点击外面消失
	 * 
	 * @param isout
	 *            true消失 false 不消失
	 */
	public void isOutDismiss(boolean isout) {
		isdismiss = isout;
	}

	/**
	 * 设置当前选中的名称
	 * 
	 * @param address
	 */
	public void setAddress(String address) {
		// Null or empty input is ignored; only the stored name changes and the wheel stays put, so
		// confirm then reports this name's index.
		if (address != null && address.length() > 0) {
			strProvince = address;
		}
	}

	/**
	 * Needed to change the texts after construction, because the constructor already copied the
	 * defaults into the views.
	 */
	public void setTitle(String newtitle, String newmsg) {
		title = newtitle;
		msg = newmsg;
		tvMsg.setText(newmsg);
		tvTitle.setText(newtitle);
	}

	/**
	 * Linear search by title, with id required to be non-null. Example: list [A, B] with id "B"
	 * returns 1, while id "C" sets strProvince to "A" and returns 0. With an empty list, get(0)
	 * throws IndexOutOfBoundsException.
	 */
	public int getProvinceItem(String id) {

		int i = 0;
		int size = arrProvinces.size();
		while (i < size) {
			if (id.equals(arrProvinces.get(i).getMtitle())) {
				return i;
			}
			i++;
		}
		// 未找到时回退到第一项
		strProvince = arrProvinces.get(0).getMtitle();
		return 0;
	}

}
