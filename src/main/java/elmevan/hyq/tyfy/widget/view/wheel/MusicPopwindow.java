/*
 * A full-screen popup with a single wheel that lists the titles of a caller-supplied list of Music
 * objects. The caller's list replaces the field before the adapter is built, and getProvinceItem
 * finds the starting index by title, falling back to the first entry. The wheel's change listener
 * keeps the current title in strProvince and restyles the visible rows. On confirm, the listener
 * gets the index of that title, found by searching the list again. Every click dismisses the
 * popup.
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
import elmevan.hyq.tyfy.model.member.Music;
import elmevan.hyq.tyfy.widget.view.wheel.adapter.AbstractWheelTextAdapter1;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.OnWheelChangedListener;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.OnWheelScrollListener;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.WheelView;

public class MusicPopwindow extends PopupWindow implements View.OnTouchListener, View.OnClickListener {

	/**
	 * Starts false, so touching the background does not close the popup until isOutDismiss(true)
	 * is called.
	 */
	boolean isdismiss = false;
	private View lyChangeAddressChild;
	private WheelView wvProvince;
	private TextView btnSure;
	private TextView btnCancel;
	private Context context;
	
	private List<Music> arrProvinces=new ArrayList<Music>();
	/**
	 * Holds the selected title, not an index. Confirm turns it back into an index with
	 * getProvinceItem.
	 */
	private String strProvince="全部";
	private int maxsize = 16;
	private int minsize = 14;
	private int currentTextColor=0xff000000;
	private int otherTextColor=0xff888888;
	
	private AddressTextAdapter provinceAdapter;
	
	public MusicPopwindow(Context context,List<Music>arrProvinces,String address) {
		super(context);
		this.context=context;
		View view=View.inflate(context, R.layout.one_wheel_pop, null);
		wvProvince=(WheelView) view.findViewById(R.id.wv_address_province);
		lyChangeAddressChild=view.findViewById(R.id.ly_myinfo_changeaddress_child);
		btnSure=(TextView) view.findViewById(R.id.btn_myinfo_sure);
		btnCancel=(TextView) view.findViewById(R.id.btn_myinfo_cancel);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		//背景变量
		setBackgroundDrawable(new ColorDrawable(0x000000));
		//监听点击空白取消
		view.setOnTouchListener(this);
		//监听父布局
		lyChangeAddressChild.setOnClickListener(this);
		btnSure.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		strProvince=address;
		// Must come before the adapter and getProvinceItem calls below, because both read this
		// field. The list is shared by reference with the caller and the adapter.
		this.arrProvinces=arrProvinces;
		
		provinceAdapter = new AddressTextAdapter(context, arrProvinces,getProvinceItem(address),maxsize,minsize,currentTextColor,otherTextColor);
		wvProvince.setVisibleItems(7);
		wvProvince.setViewAdapter(provinceAdapter);
		wvProvince.setCurrentItem(getProvinceItem(strProvince));
		
		wvProvince.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Stores the current row's title as the selection, then highlights the rows that
				// show that title.
				String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
				strProvince=currentText;
				setTextview(currentText,provinceAdapter);
				
			}
		});
		
		wvProvince.addScrollingListener(new OnWheelScrollListener() {
			
			@Override
			public void onScrollingStarted(WheelView wheel) {
				
			}
			
			@Override
			public void onScrollingFinished(WheelView wheel) {
				// Restyles the rows after a scroll ends but leaves strProvince unchanged.
				String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
				setTextview(currentText,provinceAdapter);
			}
		});
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Dismisses only when the flag is set and the popup is showing. Returning false lets the
		// touch continue to other handlers.
		if (isdismiss&&isShowing()) {
			dismiss();
		}
		return false;
	}
	
	/**
	 * Compares each tracked row's text with item. Rows with an equal title are all drawn large and
	 * black.
	 */
	public void setTextview(String item,AddressTextAdapter adapter){
		ArrayList<View> list=adapter.getTextViews();
		int count=list.size();
		for (int i = 0; i < count; i++) {
			TextView textvew=(TextView) list.get(i);
			if (item.equals(textvew.getText().toString())) {
				textvew.setTextSize(maxsize);
				textvew.setTextColor(currentTextColor);
			}else{
				textvew.setTextSize(minsize);
				textvew.setTextColor(otherTextColor);  
			}
		}
	}
	

	private class AddressTextAdapter extends AbstractWheelTextAdapter1{
		List<Music> list;
			
		
		protected AddressTextAdapter(Context context, List<Music> list,int currentItem,int maxsize,int minsize,int currentColor,int ohterColor) {
			super(context, R.layout.wheel_item, 0,currentItem,maxsize,minsize,currentColor,ohterColor);
			this.list=list;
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
			// A null title becomes the string "null" through concatenation, so the later cast to
			// String still holds.
			return list.get(index).getMtitle()+"";
		}
		
	}
	
	public interface OnGroupCListener{
		
		void onCancle();
		void onConfirm(int position);
	}
	private OnGroupCListener onGroupCListener;
	
	
	public void setAddresskListener(OnGroupCListener onGroupCListener) {
		
		this.onGroupCListener = onGroupCListener;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
			
			case R.id.btn_myinfo_sure:
				if (onGroupCListener!=null) {
					// Reports the first index whose title matches. With titles ["A","B","A"],
					// choosing the third row reports 0.
					onGroupCListener.onConfirm(getProvinceItem(strProvince));
				}
				break;
			case R.id.btn_myinfo_cancel:
				if (onGroupCListener!=null) {
					onGroupCListener.onCancle();
				}
				
				
				break;

			default:
				break;
		}
		// Runs after every click, including one on lyChangeAddressChild through the default
		// branch.
		dismiss();
	}
	public void isOutDismiss(boolean isdismiss) {
		this.isdismiss=isdismiss;
	}
	
	
	/**
	 * Null or empty input is ignored. The wheel position stays where it is.
	 */
	public void setAddress(String address){
		if (address != null && address.length() > 0) {
			strProvince = address;
		}
	}

	
	/**
	 * Returns the first index with an equal title, or else sets strProvince to the first title and
	 * returns 0. It throws on an empty list or a null argument.
	 */
	public int  getProvinceItem(String province){
		int count=arrProvinces.size();
		for (int i = 0; i < count; i++) {
			Music music=arrProvinces.get(i);
			if (province.equals(music.getMtitle())) {
				return i;
			}
		}
		strProvince=arrProvinces.get(0).getMtitle();
		return 0;
	}

}
