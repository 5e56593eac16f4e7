/*
 * Shows a full-screen popup with one wheel of Music titles, where the user picks a title and
 * confirms or cancels. The constructor inflates the layout, stores the caller's list and starting
 * title, and builds the wheel adapter. While the wheel turns, the chosen title is kept as text in
 * strProvince. When a scroll ends, the item views are restyled. On confirm, getProvinceItem turns
 * that text back into a list index for OnGroupCListener. An empty list hides the wheel and centres
 * the message text instead.
 */
package elmevan.hyq.tyfy.health.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
public class OneCenterPopwindow extends PopupWindow implements View.OnTouchListener,
		View.OnClickListener {
	/**
	 * Read only in onTouch, so touches on the root view leave the popup open until
	 * isOutDismiss(true) is called.
	 */
	boolean isdismiss = false;

	private Context context;

	private WheelView wvProvince;

	private View lyChangeAddressChild;
	private TextView btnSure;
	private TextView btnCancel;
	private TextView tvTitle;
	private TextView tvMsg;

	/**
	 * The constructor replaces this with the caller's list by reference, and the adapter gets the
	 * same list, so later changes to that list affect both lookups and wheel items.
	 */
	private List<Music> arrProvinces = new ArrayList<Music>();

	/**
	 * Holds the selected title, not its index; onClick converts it back to a position with
	 * getProvinceItem.
	 */
	private String strProvince = "全部";
	private OnGroupCListener onGroupCListener;
	private AddressTextAdapter provinceAdapter;
	private String title = "选择";
	private String msg = "";
	private int maxsize = 16;
	private int minsize = 15;
	private int currentTextColor = Color.BLACK;
	private int otherTextColor = 0xffaaaaaa;

	public OneCenterPopwindow(Context context, List<Music> arrRoomType,
			String strType) {
		super(context);
		this.context = context;
		View view = View.inflate(context, R.layout.health_one_center_wheel_pop,
				null);
		wvProvince = (WheelView) view.findViewById(R.id.wv_address_province);
		lyChangeAddressChild = (View) view
				.findViewById(R.id.ly_myinfo_changeaddress_child);
		btnSure = (TextView) view.findViewById(R.id.btn_myinfo_sure);
		btnCancel = (TextView) view.findViewById(R.id.btn_myinfo_cancel);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvMsg = (TextView) view.findViewById(R.id.tv_unit);

		this.setContentView(view);
		// Both sizes are MATCH_PARENT, so the content view covers the screen and any touch outside
		// the inner panel reaches the root view's touch listener.
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// The colour has alpha 0, so the popup background is fully transparent.
		this.setBackgroundDrawable(new ColorDrawable(0x0000000));
		view.setOnTouchListener(this);
		lyChangeAddressChild.setOnClickListener(this);
		btnSure.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		strProvince = strType;
		arrProvinces = arrRoomType;
		LinearLayout mll_wheel = (LinearLayout) view
				.findViewById(R.id.ll_wheel);
		if (arrProvinces.size() == 0) {
			// 无数据时隐藏滚轮，提示文字居中
			mll_wheel.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvMsg
					.getLayoutParams();
			layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			tvMsg.setLayoutParams(layoutParams);
		} else {
			mll_wheel.setVisibility(View.VISIBLE);
		}
		// getProvinceItem runs before the adapter exists; if strType is not a title in the list,
		// it resets strProvince to the first title, so the call for setCurrentItem then also
		// returns 0.
		provinceAdapter = new AddressTextAdapter(context, arrProvinces,
				getProvinceItem(strProvince), maxsize, minsize,
				currentTextColor, otherTextColor);
		wvProvince.setVisibleItems(7);
		wvProvince.setViewAdapter(provinceAdapter);
		wvProvince.setCurrentItem(getProvinceItem(strProvince));

		tvTitle.setText(title);
		tvMsg.setText(msg);

		// Keeps strProvince in step with the wheel on every position change, so confirm reports
		// where the wheel stopped.
		wvProvince.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {

				// The cast holds because getItemText always builds a String by concatenation.
				String currentText = (String) provinceAdapter
						.getItemText(wheel.getCurrentItem());
				strProvince = currentText;
			}
		});

		wvProvince.addScrollingListener(new OnWheelScrollListener() {

			public void onScrollingStarted(WheelView wheel) {
			}

			// Highlighting is redone only when scrolling stops, not on each change.
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) provinceAdapter
						.getItemText(wheel.getCurrentItem());

				setTextview(currentText, provinceAdapter);
			}
		});
	}

	/**
	 * Returns false so the touch is not consumed and still reaches the view's normal handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (isdismiss == true) {
			if (OneCenterPopwindow.this.isShowing()) {
				OneCenterPopwindow.this.dismiss();
			}
		}

		return false;
	}

	// 高亮当前选中项，其余项恢复普通样式
	public void setTextview(String currentText, AddressTextAdapter adapter) {
		// Matches by displayed text, so every item whose title equals currentText is highlighted;
		// setTextSize takes sp units, giving 16 sp for the selected item and 15 sp for the rest.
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
		 * pos is the index of the first item whose title equals the stored selection, or 0 when
		 * none does.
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
			super(context, R.layout.health_wheel_item1, 0, currentItem,
					maxsize, minsize, currentTextColor, otherTextColor);
			this.list = list;
			setItemTextResource(R.id.tempValue);
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			return super.getItem(index, convertView, parent);
		}

		@Override
		public int getItemsCount() {
			return list.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			// Concatenation with "" turns a null title into the text "null" rather than throwing.
			return "" + list.get(index).getMtitle();
		}
	}

	@Override
	public void onClick(View v) {
		// Any click reaching here dismisses the popup, including clicks on the inner panel, which
		// falls to default.
		switch (v.getId()) {
		case R.id.btn_myinfo_sure:// 确定

			if (onGroupCListener != null) {
				// With titles [A, B, B] and the wheel on the second B, strProvince is "B" and pos
				// is 1, since the search stops at the first match.
				int pos = getProvinceItem(strProvince);
				onGroupCListener.onConfirm(pos);
			}

			break;
		case R.id.btn_myinfo_cancel:// 取消
			if (onGroupCListener != null) {
				onGroupCListener.onCancle();
			}
			break;

		default:
			break;
		}
		OneCenterPopwindow.this.dismiss();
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
		// Null or empty names are ignored; this updates only the stored name and does not move the
		// wheel, so a later confirm reports that name's index.
		if (address != null && address.length() > 0) {
			strProvince = address;
		}
	}

	/**
	 * Needed after construction because the constructor already copied the default title and msg
	 * into the views.
	 */
	public void setTitle(String newtitle, String newmsg) {
		title = newtitle;
		msg = newmsg;
		tvMsg.setText(newmsg);
		tvTitle.setText(newtitle);
	}

	/**
	 * Linear search by title, returning the first match; id must be non-null when the list is
	 * non-empty. Example: list [A, B] with id "C" sets strProvince to "A" and returns 0. An empty
	 * list returns 0 without touching strProvince.
	 */
	public int getProvinceItem(String id) {

		int i = 0;
		int size = arrProvinces.size();
		if (arrProvinces.size() > 0) {
			while (i < size) {
				if (id.equals(arrProvinces.get(i).getMtitle())) {
					return i;
				}
				i++;
			}
			// 未找到时回退到第一项
			strProvince = arrProvinces.get(0).getMtitle();
		}
		return 0;
	}

}
