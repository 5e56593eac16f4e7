/*
 * A full-screen popup with three linked wheels for picking a province, then a city within it, then
 * a district within that city, from a PrvBean tree passed in by the caller. The constructor turns
 * the starting names into indexes, builds one adapter per wheel and sets up listeners. After that,
 * a change on one wheel rebuilds the wheels below it: a province change reloads cities and then
 * districts, and a city change reloads districts. The chosen names live in strProvince, strCity
 * and strArea. The confirm button turns them back into indexes for OnAddressCListener.
 */
package elmevan.hyq.tyfy.widget.view.wheel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.PrvBean;
import elmevan.hyq.tyfy.widget.view.wheel.adapter.AbstractWheelTextAdapter1;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.OnWheelChangedListener;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.OnWheelScrollListener;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.WheelView;

import org.json.JSONObject;

 /**
  * Acts as its own touch and click listener, so onTouch and onClick below handle the root view,
  * the inner panel and both buttons.
  */
 public class CityWheelPopwindow extends PopupWindow implements View.OnTouchListener,View.OnClickListener {
	private Context context;
	/**
	 * When true, onTouch dismisses the popup on any touch that reaches the root view. It is set
	 * through isOutDismiss and is false by default.
	 */
	boolean isdismiss = false;


	private WheelView wvProvince,wvCitys,wvArea;
	private TextView btnSure,btnCancel;
	private View lyChangeAddressChild;
	
	private String[] mProvinceDatas;
	/** key - 省 value - 市 */
	private Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
	/**
	 * The province tree. arrCitys and arrArea are always slices of it: the city list of the
	 * current province and the district list of the current city.
	 */
	private List<PrvBean> arrProvinces = new ArrayList<PrvBean>();
	private List<PrvBean.CitylistBean> arrCitys = new ArrayList<PrvBean.CitylistBean>();
	private List<PrvBean.CitylistBean.DistrictlistBean> arrArea = new ArrayList<PrvBean.CitylistBean.DistrictlistBean>();
	private JSONObject mJsonObj;
	/**
	 * These defaults are overwritten by the constructor arguments. The lookup methods below may
	 * also replace them with the first name in a list.
	 */
	private String strProvince = "广东";
	private String strCity = "深圳";
	private String strArea = "深圳";
	/**
	 * Text sizes for the highlighted item and for other items. TextView.setTextSize treats them as
	 * sp.
	 */
	private int maxsize = 14;
	private int minsize = 13;
	private AddressTextAdapter provinceAdapter;
	private AddressTextAdapter2 cityAdapter;
	private AddressTextAdapter3 areaAdapter;
	private int currentTextColor = Color.BLACK;
	private int otherTextColor = Color.GRAY;
	
	public CityWheelPopwindow(Context context,List<PrvBean> arrProvinces,String province,String city,String sarea) {
		  super(context);
		  this.context = context;
	      // The root view fills the window and wraps the inner panel, so touches outside the panel
	      // land on the root itself.
	      View view = View.inflate(context, R.layout.three_wheel_pop, null);
	      wvProvince = (WheelView) view.findViewById(R.id.wv_address_province);
		  wvCitys = (WheelView) view.findViewById(R.id.wv_address_city);
		  wvArea = (WheelView) view.findViewById(R.id.wv_address_area);
		  lyChangeAddressChild = view.findViewById(R.id.ly_myinfo_changeaddress_child);
		  btnSure = (TextView) view.findViewById(R.id.btn_myinfo_sure);
		  btnCancel = (TextView) view.findViewById(R.id.btn_myinfo_cancel);
	      setContentView(view);
	      // 设置弹出窗体的大小
	      this.setWidth(LayoutParams.MATCH_PARENT);
	      this.setHeight(LayoutParams.MATCH_PARENT);
	      this.setFocusable(true);
	      this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	      // 实例化一个ColorDrawable颜色为透明
	      ColorDrawable dw = new ColorDrawable(0x00000000);
	      // 设置弹出窗体的背景
	      this.setBackgroundDrawable(dw);
	      
	      view.setOnTouchListener(this);
	      // Giving the panel a click listener makes it clickable, so touches inside it are
	      // consumed there and do not reach the root's onTouch.
	      lyChangeAddressChild.setOnClickListener(this);
		
		btnSure.setOnClickListener(this);
		btnCancel.setOnClickListener(this);


		// The names must be stored before the index lookups below, because each lookup may rewrite
		// its field when the name is not found.
		strProvince = province;
		strCity = city;
		strArea = sarea;
		this.arrProvinces = arrProvinces;

		// 省份
		provinceAdapter = new AddressTextAdapter(context, arrProvinces, getProvinceItem(province), maxsize, minsize,currentTextColor,otherTextColor);
		wvProvince.setVisibleItems(7);
		wvProvince.setViewAdapter(provinceAdapter);
		wvProvince.setCurrentItem(getProvinceItem(strProvince));

		/*地址(城市)*/
		arrCitys = arrProvinces.get(getProvinceItem(strProvince)).getCitylist();
		cityAdapter = new AddressTextAdapter2(context, arrCitys, getCityItem(strCity), maxsize, minsize,currentTextColor,otherTextColor);
		wvCitys.setVisibleItems(7);
		wvCitys.setViewAdapter(cityAdapter);
		wvCitys.setCurrentItem(getCityItem(strCity));
		
		/*地址（地区）*/
		arrArea= arrCitys.get(getCityItem(strCity)).getDistrictlist();
		areaAdapter= new AddressTextAdapter3(context, arrArea, getAreaItem(strArea),
					maxsize, minsize,currentTextColor,otherTextColor);
		wvArea.setVisibleItems(7);
		wvArea.setViewAdapter(areaAdapter);
		wvArea.setCurrentItem(getAreaItem(strArea));
		
		 wvProvince.addChangingListener(new OnWheelChangedListener() {
             @Override
             public void onChanged(WheelView wheel, int oldValue, int newValue) {
                 // The text is read from the adapter at the wheel's current item, not from
                 // newValue.
                 String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                 // The name is stored before updateCities, so the cascade and a later confirm both
                 // see the new province.
                 strProvince = currentText;
            	 setTextview(currentText, provinceAdapter);
                 // 更换省市
            	 updateCities(strProvince);
             }
         });
		 
         wvProvince.addScrollingListener(new OnWheelScrollListener() {
                 public void onScrollingStarted(WheelView wheel) {
                 }
                 // Runs once the wheel stops, to apply the highlight again to the settled item.
                 // The stored selection is left alone.
                 public void onScrollingFinished(WheelView wheel) {
                     String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                     setTextview(currentText, provinceAdapter);
                 }
             });
         
         /*地址（城市）*/
         wvCitys.addChangingListener(new OnWheelChangedListener() {

             @Override
             public void onChanged(WheelView wheel, int oldValue, int newValue) {
                 String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                 // Same order as the province wheel: store the name, then rebuild the district
                 // wheel from it.
                 strCity = currentText;
            	 setTextview(currentText, cityAdapter);
            	 updateAreas(strCity);
             }
         });
		 
         wvCitys.addScrollingListener(new OnWheelScrollListener() {
                 public void onScrollingStarted(WheelView wheel) {
                 }
                 public void onScrollingFinished(WheelView wheel) {
                     String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                     setTextview(currentText, cityAdapter);
                 }
             });
         
         /*地址地区（市，县）*/
         wvArea.addChangingListener(new OnWheelChangedListener() {

             @Override
             public void onChanged(WheelView wheel, int oldValue, int newValue) {
                 String currentText = (String) areaAdapter.getItemText(wheel.getCurrentItem());
                 // The district wheel is the last level, so it only records the name and updates
                 // the highlight.
                 strArea = currentText;
            	 setTextview(currentText, areaAdapter);
             }
         });
         
         wvArea.addScrollingListener(new OnWheelScrollListener() {

             @Override
             public void onScrollingStarted(WheelView wheel) {
             }
             public void onScrollingFinished(WheelView wheel) {
                 String currentText = (String) areaAdapter.getItemText(wheel.getCurrentItem());
                 setTextview(currentText, areaAdapter);
             }
         });
	}
	

	 /**
     * 根据当前的省, 更新市WheelView的信息
     */
    private void updateCities(String newProvince) {
        // 城市
		arrCitys = arrProvinces.get(getProvinceItem(newProvince)).getCitylist();
		// A fresh adapter is built for the new province's cities, with item 0 marked current. The
		// wheel is reset to match.
		cityAdapter = new AddressTextAdapter2(context, arrCitys, 0, maxsize, minsize,currentTextColor,otherTextColor);
		wvCitys.setVisibleItems(7);
		wvCitys.setViewAdapter(cityAdapter);
		wvCitys.setCurrentItem(0);
		if (arrCitys.size() > 0) {
			// strCity follows the reset wheel. Without this, the confirm would look up a city name
			// from the old province.
			strCity = arrCitys.get(0).getAreaname();
		}
		setTextview("0", cityAdapter);

		// The first city of the new province decides which districts are shown next.
		updateAreas(arrCitys.get(0).getAreaname());
    }


    /**
     * 根据当前的市, 更新区WheelView的信息
     */
    private void updateAreas(String newCity) {

        // arrCitys must already hold the current province's cities, because the index comes from
        // searching that list by name.
        arrArea= arrCitys.get(getCityItem(newCity)).getDistrictlist();
        areaAdapter= new AddressTextAdapter3(context, arrArea, 0,
                maxsize, minsize,currentTextColor,otherTextColor);
        wvArea.setVisibleItems(7);
        wvArea.setViewAdapter(areaAdapter);
        wvArea.setCurrentItem(0);
        if (arrArea.size() > 0) {
            // strArea is reset to the first district, matching the wheel's reset position.
            strArea = arrArea.get(0).getAreaname();
        }
        setTextview("0", areaAdapter);
    }
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (isdismiss) {
			if (this.isShowing()) {
				dismiss();
			}
		}
		// Returning false leaves the event unconsumed, so normal touch handling still runs after
		// any dismiss.
		return false;
	}
	
	/**
	 * 将与currentText相同的条目高亮，其余恢复普通样式
	 */
	public void setTextview(String currentText, AddressTextAdapter adapter) {
		// Only the item views the adapter reports are restyled. Every view whose text equals
		// currentText is enlarged and coloured, and all the others are shrunk and greyed.
		ArrayList<View> arrayList = adapter.getTextViews();
		int size = arrayList.size();
		TextView textvew;
		for (int i = 0; i < size; i++) {
			textvew = (TextView) arrayList.get(i);
			String currentText2 = textvew.getText().toString();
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
	 * Same as the province version, but typed for the city adapter.
	 */
	public void setTextview(String currentText, AddressTextAdapter2 adapter) {
		ArrayList<View> arrayList = adapter.getTextViews();
		int size = arrayList.size();
		TextView textvew;
		for (int i = 0; i < size; i++) {
			textvew = (TextView) arrayList.get(i);
			String currentText2 = textvew.getText().toString();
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
	 * Same as the province version, but typed for the district adapter.
	 */
	public void setTextview(String currentText, AddressTextAdapter3 adapter) {
		ArrayList<View> arrayList = adapter.getTextViews();
		int size = arrayList.size();
		TextView textvew;
		for (int i = 0; i < size; i++) {
			textvew = (TextView) arrayList.get(i);
			String currentText2 = textvew.getText().toString();
			if (currentText.equals(currentText2)) {
				textvew.setTextSize(maxsize);
				textvew.setTextColor(currentTextColor);
			} else {
				textvew.setTextSize(minsize);
				textvew.setTextColor(otherTextColor);
			}
		}
	}
	
	private OnAddressCListener onAddressCListener;
	public void setAddresskListener(OnAddressCListener onAddressCListener) {
		this.onAddressCListener = onAddressCListener;
	}
	
	@Override
	public void onClick(View v) {
		// The indexes are worked out again from the stored names at confirm time. With duplicate
		// names, the first match in each list wins.
		if (v == btnSure) {
			if (onAddressCListener != null) {
				onAddressCListener.onClick(getProvinceItem(strProvince), getCityItem(strCity),getAreaItem(strArea));
			}
		} else if (v == btnCancel) {

		} else if (v == lyChangeAddressChild) {
			// Clicks on the inner panel return early, so tapping inside the panel keeps the popup
			// open.
			return;
		}
		dismiss();
	}
	
	public interface OnAddressCListener {
		/**
		 * The parameters are list indexes into the province tree, not names, whatever their names
		 * suggest.
		 */
		public void onClick(int strProvince, int strCity, int mCurrentDistrictName);
	}
	
	/**
	 * Turns on or off the dismiss-on-outside-touch behaviour in onTouch.
	 */
	public void isOutDismiss(boolean isdismiss) {
		this.isdismiss = isdismiss;
	}
	
	public void initCitys(int item) {
		// Replaces only the backing city list. The city wheel's adapter and its current item are
		// not touched.
		arrCitys = arrProvinces.get(item).getCitylist();
	}
	
	/**
	 * 设置地址
	 */
	public void setAddress(String strProvince,String strCity) {
		// Empty or null arguments keep the current value. The wheels are not moved, so only the
		// names used at confirm time change.
		if (strProvince!=null && strProvince.length()>0) {
			this.strProvince = strProvince;
		}
		if (strCity!=null && strCity.length()>0) {
			this.strCity = strCity;
		}
	}
	
	/**
	 * Linear search by name. cashdistrict always equals i, so the result is the first matching
	 * position.
	 */
	public int getProvinceItem(String province) {
		int cashdistrict = 0;
		for (int i = 0; i < arrProvinces.size(); i++) {
			if (province.equals(arrProvinces.get(i).getAreaname())) {
				return cashdistrict;
			}
			cashdistrict++;
		}
		// Fallback for an unknown name: the first province becomes the selection and index 0 is
		// returned. For example, "X" with provinces [A, B] gives strProvince = "A" and returns 0.
		strProvince = arrProvinces.get(0).getAreaname();
		return 0;
	}
	
	public int getCityItem(String city) {
		// An empty city list returns -1 instead of an index.
		if (arrCitys.isEmpty()) {
			return -1;
		}
		int cashdistrict = 0;
		for (int i = 0; i < arrCitys.size(); i++) {
			if (city.equals(arrCitys.get(i).getAreaname())) {
				return cashdistrict;
			}
			cashdistrict++;
		}
		// As with provinces, a name that is not found selects the first city and gives 0.
		strCity = arrCitys.get(0).getAreaname();
		return 0;
	}
	public int getAreaItem(String area) {
		// Searches only the current city's districts. It returns -1 for an empty list, and for a
		// name that is not found it sets strArea to the first district and returns 0.
		if (arrArea.isEmpty()) {
			return -1;
		}
		int cashdistrict = 0;
		for (int i = 0; i < arrArea.size(); i++) {
			if (area.equals(arrArea.get(i).getAreaname())) {
				return cashdistrict;
			}
			cashdistrict++;
		}
		strArea = arrArea.get(0).getAreaname();
		return 0;
	}




	/**
	 * Adapter for provinces
	 */
	private class AddressTextAdapter extends AbstractWheelTextAdapter1 {

		List<PrvBean> list;
		// Constructor
		protected AddressTextAdapter(Context context,List<PrvBean> list, int currentItem, int maxsize, int minsize,int centerTextColor,int otherTextColor) {
			// The current item and the two sizes and colours are handed to the base adapter, which
			// is given the same values that setTextview applies.
			super(context, R.layout.wheel_item, 0, currentItem, maxsize, minsize,centerTextColor,otherTextColor);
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
			// String concatenation turns a null name into the text "null" instead of throwing.
			return   ""+list.get(index).getAreaname();

		}
	}

	/**
	 * Adapter for cities
	 */
	private class AddressTextAdapter2 extends AbstractWheelTextAdapter1 {
		// Cities names
		List<PrvBean.CitylistBean> list;
		// Constructor
		protected AddressTextAdapter2(Context context, List<PrvBean.CitylistBean> list,
				int currentItem, int maxsize, int minsize,int centerTextColor,int otherTextColor) {
			super(context, R.layout.wheel_item, 0, currentItem, maxsize, minsize,centerTextColor,otherTextColor);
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
			// The label is the city's name, which is the same text setTextview compares against.
			return   ""+list.get(index).getAreaname();

		}
	}
	
	
	/**
	 * Adapter for districts
	 */
	private class AddressTextAdapter3 extends AbstractWheelTextAdapter1 {
		// District names
		List<PrvBean.CitylistBean.DistrictlistBean> list;
		// Constructor
		protected AddressTextAdapter3(Context context, List<PrvBean.CitylistBean.DistrictlistBean > list,
				int currentItem, int maxsize, int minsize,int centerTextColor,int otherTextColor) {
			super(context, R.layout.wheel_item, 0, currentItem, maxsize, minsize,centerTextColor,otherTextColor);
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
			// The district label, which the area listeners read back through getItemText.
			return   ""+ list.get(index).getAreaname();

		}
	}
 
	
	
	
}
