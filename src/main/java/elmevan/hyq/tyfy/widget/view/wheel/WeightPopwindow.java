/*
 * Builds a full-screen popup from a layout holding two WheelViews, one listing whole numbers and
 * one the digits 0 to 9, and starts both on the given strings. Each wheel's changing listener
 * copies the picked text into strInteger or strDecimal and restyles that wheel's rows, and confirm
 * hands those two strings to the OnGroupCListener. The adapters fix their highlighted row when
 * they are built, so setTextview is what moves the highlight afterwards.
 */
package elmevan.hyq.tyfy.widget.view.wheel;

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
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.widget.view.wheel.adapter.AbstractWheelTextAdapter1;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.OnWheelChangedListener;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.OnWheelScrollListener;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.WheelView;

/**
 * Full-screen popup with two wheels for a weight: the whole part and one decimal digit. Unit "0"
 * (kg) offers 10..200, any other unit (jin) 20..400. Confirm reports both parts as strings.
 */
public class WeightPopwindow extends PopupWindow implements View.OnTouchListener, View.OnClickListener {

	/**
	 * Set through isOutDismiss; when true, any touch that reaches the root view closes the popup.
	 */
	boolean isdismiss = false;
	private View lyChangeAddressChild;
	private WheelView wvInteger;
	private WheelView wvDecimal;
	private TextView btnSure;
	private TextView btnCancel;

	private List<String> arrIntegers = new ArrayList<String>();
	private List<String> arrDecimals = new ArrayList<String>();
	private String strInteger;
	private String strDecimal;
	private int maxsize = 16;
	private int minsize = 14;
	private int currentTextColor = 0xff000000;
	private int otherTextColor = 0xff888888;

	private WeightTextAdapter integerAdapter;
	private WeightTextAdapter decimalAdapter;
	private OnGroupCListener onGroupCListener;

	public WeightPopwindow(Context context, String integer, String decimal, String unit) {
		super(context);
		View view = View.inflate(context, R.layout.weight_wheel_pop, null);
		wvInteger = (WheelView) view.findViewById(R.id.wv_address_province);
		wvDecimal = (WheelView) view.findViewById(R.id.wv_address_city);
		lyChangeAddressChild = view.findViewById(R.id.ly_myinfo_changeaddress_child);
		btnSure = (TextView) view.findViewById(R.id.btn_myinfo_sure);
		btnCancel = (TextView) view.findViewById(R.id.btn_myinfo_cancel);
		TextView tvUnit = (TextView) view.findViewById(R.id.tv_unit);
		tvUnit.setText(ActivityUtil.getWeightUnit(context));
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setBackgroundDrawable(new ColorDrawable(0x000000));
		// Touches on the root view go to onTouch, which returns false so the touch still reaches
		// the views below it.
		view.setOnTouchListener(this);
		// The inner panel gets a click listener so that onClick can swallow taps on it instead of
		// dismissing.
		lyChangeAddressChild.setOnClickListener(this);
		btnSure.setOnClickListener(this);
		btnCancel.setOnClickListener(this);

		// For example unit "0" yields 191 entries, 10 to 200, and any other unit yields 381
		// entries, 20 to 400.
		int from = "0".equals(unit) ? 10 : 20;
		int to = "0".equals(unit) ? 200 : 400;
		for (int i = from; i <= to; i++) {
			arrIntegers.add(i + "");
		}
		for (int i = 0; i < 10; i++) {
			arrDecimals.add(i + "");
		}
		// A value missing from a wheel falls back to its first entry.
		int integerIndex = Math.max(0, arrIntegers.indexOf(integer));
		int decimalIndex = Math.max(0, arrDecimals.indexOf(decimal));
		// With unit "0", integer "65" lands on index 55, while "5" is not listed, indexOf gives -1
		// and the wheel starts at "10".
		strInteger = arrIntegers.get(integerIndex);
		strDecimal = arrDecimals.get(decimalIndex);

		// The index passed here is the only row the adapter ever styles as current; later moves
		// rely on setTextview.
		integerAdapter = new WeightTextAdapter(context, arrIntegers, integerIndex);
		wvInteger.setVisibleItems(7);
		wvInteger.setViewAdapter(integerAdapter);
		// Both wheels are positioned before any listener is added, so these calls do not reach the
		// listeners below.
		wvInteger.setCurrentItem(integerIndex);
		decimalAdapter = new WeightTextAdapter(context, arrDecimals, decimalIndex);
		wvDecimal.setVisibleItems(7);
		wvDecimal.setViewAdapter(decimalAdapter);
		wvDecimal.setCurrentItem(decimalIndex);

		wvInteger.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// The adapter text of the new current item becomes the whole part that confirm
				// reports.
				strInteger = (String) integerAdapter.getItemText(wheel.getCurrentItem());
				setTextview(strInteger, integerAdapter);
			}
		});
		wvInteger.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// Restyles once more after the wheel settles, so the highlight matches the row it
				// stopped on.
				setTextview((String) integerAdapter.getItemText(wheel.getCurrentItem()), integerAdapter);
			}
		});
		wvDecimal.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				strDecimal = (String) decimalAdapter.getItemText(wheel.getCurrentItem());
				setTextview(strDecimal, decimalAdapter);
			}
		});
		wvDecimal.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				setTextview((String) decimalAdapter.getItemText(wheel.getCurrentItem()), decimalAdapter);
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (isdismiss && isShowing()) {
			dismiss();
		}
		return false;
	}

	/**
	 * Highlights the held views whose text equals item and resets the others.
	 */
	private void setTextview(String item, WeightTextAdapter adapter) {
		// The adapter keeps every text view it has filled, so this loop covers all rows the wheel
		// has built, matched by text rather than by index.
		ArrayList<View> list = adapter.getTextViews();
		for (int i = 0; i < list.size(); i++) {
			TextView textvew = (TextView) list.get(i);
			boolean current = item.equals(textvew.getText().toString());
			textvew.setTextSize(current ? maxsize : minsize);
			textvew.setTextColor(current ? currentTextColor : otherTextColor);
		}
	}

	private class WeightTextAdapter extends AbstractWheelTextAdapter1 {
		List<String> list;

		protected WeightTextAdapter(Context context, List<String> list, int currentItem) {
			// Passes this popup's sizes and colors, so rows styled by the adapter look like those
			// restyled by setTextview.
			super(context, R.layout.wheel_item, 0, currentItem, maxsize, minsize, currentTextColor, otherTextColor);
			this.list = list;
			setItemTextResource(R.id.tempValue);
		}

		@Override
		public int getItemsCount() {
			return list.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return list.get(index) + "";
		}
	}

	public interface OnGroupCListener {
		void onCancle();

		void onConfirm(String integer, String decimal);
	}

	public void setAddresskListener(OnGroupCListener onGroupCListener) {
		this.onGroupCListener = onGroupCListener;
	}

	@Override
	public void onClick(View v) {
		// Confirm and cancel notify the listener and fall through to dismiss; a tap on the inner
		// panel returns early and keeps the popup open.
		if (v == btnSure) {
			if (onGroupCListener != null) {
				onGroupCListener.onConfirm(strInteger, strDecimal);
			}
		} else if (v == btnCancel) {
			if (onGroupCListener != null) {
				onGroupCListener.onCancle();
			}
		} else if (v == lyChangeAddressChild) {
			return;
		}
		dismiss();
	}

	public void isOutDismiss(boolean isdismiss) {
		this.isdismiss = isdismiss;
	}
}
