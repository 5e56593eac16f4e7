/*
 * Shows a full-screen popup with a province wheel and a city wheel fed from a list of Province
 * objects, starting on the named province and city. Both wheels use AddressTextAdapter over plain
 * name lists built by namesOf and cityNamesOf. Turning the province wheel rebuilds the city wheel
 * through updateCities, and each wheel's changing listener keeps strProvince or strCity in step
 * with its current row. On confirm the stored names are looked up again with getProvinceItem and
 * getCityItem, and the resulting indices go to OnAddressCListener.
 */
package elmevan.hyq.tyfy.widget.view.wheel;

import android.content.Context;
import android.graphics.Color;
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
import elmevan.hyq.tyfy.model.member.Province;
import elmevan.hyq.tyfy.widget.view.wheel.adapter.AbstractWheelTextAdapter1;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.OnWheelChangedListener;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.OnWheelScrollListener;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.WheelView;

/**
 * Full-screen popup with two linked wheels (province, city), the two-level twin of
 * CityWheelPopwindow. Confirm reports the chosen province and city as list indices; names that
 * are not found fall back to the first entry.
 */
public class WheelPopwindow extends PopupWindow implements View.OnTouchListener, View.OnClickListener {
	/**
	 * Kept so updateCities can build a new city adapter after construction.
	 */
	private Context context;
	boolean isdismiss = false;

	private WheelView wvProvince, wvCitys;
	private TextView btnSure, btnCancel;
	private View lyChangeAddressChild;

	/**
	 * Held as given, not copied; every name lookup reads it.
	 */
	private List<Province> arrProvinces;
	/**
	 * Cities of the province currently on the wheel; getCityItem searches only this list.
	 */
	private List<Province.CityListBean> arrCitys = new ArrayList<Province.CityListBean>();
	private String strProvince;
	private String strCity;
	private int maxsize = 14;
	private int minsize = 13;
	private int currentTextColor = Color.BLACK;
	private int otherTextColor = Color.GRAY;
	private AddressTextAdapter provinceAdapter;
	private AddressTextAdapter cityAdapter;
	private OnAddressCListener onAddressCListener;

	public WheelPopwindow(Context context, List<Province> arrProvinces, String province, String city) {
		super(context);
		this.context = context;
		View view = View.inflate(context, R.layout.two_wheel_pop, null);
		wvProvince = (WheelView) view.findViewById(R.id.wv_address_province);
		wvCitys = (WheelView) view.findViewById(R.id.wv_address_city);
		lyChangeAddressChild = view.findViewById(R.id.ly_myinfo_changeaddress_child);
		btnSure = (TextView) view.findViewById(R.id.btn_myinfo_sure);
		btnCancel = (TextView) view.findViewById(R.id.btn_myinfo_cancel);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		view.setOnTouchListener(this);
		lyChangeAddressChild.setOnClickListener(this);
		btnSure.setOnClickListener(this);
		btnCancel.setOnClickListener(this);

		strProvince = province;
		strCity = city;
		this.arrProvinces = arrProvinces;

		// getProvinceItem replaces strProvince with the first province's name when the given one
		// is missing.
		int provinceIndex = getProvinceItem(strProvince);
		provinceAdapter = new AddressTextAdapter(context, namesOf(arrProvinces), provinceIndex);
		wvProvince.setVisibleItems(7);
		wvProvince.setViewAdapter(provinceAdapter);
		wvProvince.setCurrentItem(provinceIndex);

		// The city list has to be loaded before getCityItem, which searches arrCitys; its -1 for a
		// province without cities is clamped to 0 for the wheel.
		arrCitys = citiesOf(provinceIndex);
		int cityIndex = Math.max(0, getCityItem(strCity));
		cityAdapter = new AddressTextAdapter(context, cityNamesOf(arrCitys), cityIndex);
		wvCitys.setVisibleItems(7);
		wvCitys.setViewAdapter(cityAdapter);
		wvCitys.setCurrentItem(cityIndex);

		// Listeners are added after both wheels are positioned, so the setCurrentItem calls above
		// do not run updateCities and reset the chosen city to the first.
		wvProvince.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				strProvince = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
				setTextview(strProvince, provinceAdapter);
				// Every change of province during a drag reloads the cities, so strCity goes back
				// to the first city even when the province is only passed over.
				updateCities(wheel.getCurrentItem());
			}
		});
		wvProvince.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
			}

			public void onScrollingFinished(WheelView wheel) {
				setTextview((String) provinceAdapter.getItemText(wheel.getCurrentItem()), provinceAdapter);
			}
		});
		wvCitys.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				strCity = (String) cityAdapter.getItemText(wheel.getCurrentItem());
				setTextview(strCity, cityAdapter);
			}
		});
		wvCitys.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
			}

			public void onScrollingFinished(WheelView wheel) {
				// A province without cities leaves the city adapter empty, and getItemText would
				// fail on index 0, so restyling is skipped.
				if (cityAdapter.getItemsCount() > 0) {
					setTextview((String) cityAdapter.getItemText(wheel.getCurrentItem()), cityAdapter);
				}
			}
		});
	}

	/**
	 * Fills the city wheel with the province's cities, starting at the first one.
	 */
	private void updateCities(int provinceIndex) {
		arrCitys = citiesOf(provinceIndex);
		// A new adapter is needed because the adapter holds a fixed name list; it is stored in
		// cityAdapter before the wheel is reset, so the city listener fired by setCurrentItem
		// reads the new names.
		cityAdapter = new AddressTextAdapter(context, cityNamesOf(arrCitys), 0);
		wvCitys.setViewAdapter(cityAdapter);
		// setViewAdapter keeps the old index when it still fits, so this moves to the first city;
		// with an empty list the call does nothing.
		wvCitys.setCurrentItem(0);
		strCity = arrCitys.isEmpty() ? "" : arrCitys.get(0).getAreaname();
	}

	private List<Province.CityListBean> citiesOf(int provinceIndex) {
		// A null city list is treated as no cities.
		List<Province.CityListBean> cities = arrProvinces.get(provinceIndex).getCity_list();
		return cities == null ? new ArrayList<Province.CityListBean>() : cities;
	}

	private static List<String> namesOf(List<Province> provinces) {
		List<String> names = new ArrayList<String>();
		for (Province p : provinces) {
			// Concatenating with "" turns a null name into the text "null" rather than storing
			// null.
			names.add("" + p.getAreaname());
		}
		return names;
	}

	private static List<String> cityNamesOf(List<Province.CityListBean> cities) {
		List<String> names = new ArrayList<String>();
		for (Province.CityListBean c : cities) {
			names.add("" + c.getAreaname());
		}
		return names;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (isdismiss && isShowing()) {
			dismiss();
		}
		return false;
	}

	/**
	 * Restyles by text match, so the row whose name equals currentText is highlighted even after
	 * the adapter's fixed current row is left behind.
	 */
	private void setTextview(String currentText, AddressTextAdapter adapter) {
		ArrayList<View> arrayList = adapter.getTextViews();
		for (int i = 0; i < arrayList.size(); i++) {
			TextView textvew = (TextView) arrayList.get(i);
			boolean current = currentText.equals(textvew.getText().toString());
			textvew.setTextSize(current ? maxsize : minsize);
			textvew.setTextColor(current ? currentTextColor : otherTextColor);
		}
	}

	public void setAddresskListener(OnAddressCListener onAddressCListener) {
		this.onAddressCListener = onAddressCListener;
	}

	@Override
	public void onClick(View v) {
		if (v == btnSure) {
			if (onAddressCListener != null) {
				// Indices come from a fresh name search, so the city index is -1 when the current
				// province has no cities; cancel only dismisses.
				onAddressCListener.onClick(getProvinceItem(strProvince), getCityItem(strCity));
			}
		} else if (v == lyChangeAddressChild) {
			return;
		}
		dismiss();
	}

	public interface OnAddressCListener {
		/**
		 * Both arguments are indices into the province list and that province's city list.
		 */
		void onClick(int prvIndex, int cityIndex);
	}

	/**
	 * Null or empty values are ignored, and the wheels are not moved.
	 */
	public void setAddress(String strProvince, String strCity) {
		// Confirm looks up these stored names, so values set here change the indices it reports
		// even though the wheels stay put.
		if (strProvince != null && strProvince.length() > 0) {
			this.strProvince = strProvince;
		}
		if (strCity != null && strCity.length() > 0) {
			this.strCity = strCity;
		}
	}

	/**
	 * Index of the province with this name; with no match strProvince becomes the first province
	 * and 0 is returned.
	 */
	public int getProvinceItem(String province) {
		for (int i = 0; i < arrProvinces.size(); i++) {
			// Entries with a null name are skipped, and with duplicate names the first match wins.
			if (arrProvinces.get(i).getAreaname() != null && arrProvinces.get(i).getAreaname().equals(province)) {
				return i;
			}
		}
		// The fallback name is written to strProvince, so a later confirm looks up that name and
		// reports index 0 again.
		strProvince = arrProvinces.get(0).getAreaname();
		return 0;
	}

	/**
	 * Index of the city with this name in the current province; with no match strCity becomes the
	 * first city and 0 is returned; -1 when the province has no cities.
	 */
	public int getCityItem(String city) {
		if (arrCitys.isEmpty()) {
			return -1;
		}
		for (int i = 0; i < arrCitys.size(); i++) {
			if (arrCitys.get(i).getAreaname() != null && arrCitys.get(i).getAreaname().equals(city)) {
				return i;
			}
		}
		// Same fallback as for provinces: strCity takes the first city's name, so confirm reports
		// index 0.
		strCity = arrCitys.get(0).getAreaname();
		return 0;
	}

	private class AddressTextAdapter extends AbstractWheelTextAdapter1 {
		List<String> list;

		protected AddressTextAdapter(Context context, List<String> list, int currentItem) {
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
			return list.get(index);
		}
	}
}
