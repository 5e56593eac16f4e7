/*
 * Shows a full-screen, transparent popup with two scrolling wheels and returns the pair of chosen
 * labels to a listener set by the caller. The constructor fills the two label lists and looks up
 * the starting index of each preselected label. It then builds one adapter per wheel over those
 * shared lists and attaches listeners. As a wheel changes, its listener stores the new label in
 * strProvince or strCity and restyles the wheel's visible rows so only the selected one is large
 * and dark. Confirm passes both stored labels to OnGroupCListener.onConfirm, cancel calls
 * onCancle, and both then close the popup.
 */
package elmevan.hyq.tyfy.health.view;

import android.annotation.SuppressLint;
import android.content.Context;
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
import elmevan.hyq.tyfy.widget.view.wheel.adapter.AbstractWheelTextAdapter1;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.OnWheelChangedListener;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.OnWheelScrollListener;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.WheelView;

import org.json.JSONObject;

public class TwoCenterPopwindow extends PopupWindow implements
        View.OnTouchListener, View.OnClickListener {
    private Context context;
    private WheelView wvProvince, wvCitys;
    private View lyChangeAddress;
    private View lyChangeAddressChild;
    private TextView btnSure;
    private TextView btnCancel, tvUnit;
    /**
     * When true, a touch on the root view closes the popup; it starts false.
     */
    boolean isdismiss = false;
    private JSONObject mJsonObj;
    private String[] mProvinceDatas;
    private Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    private List<String> arrProvinces = new ArrayList<String>();
    private List<String> arrCitys = new ArrayList<String>();
    /**
     * These are the labels reported on confirm. The constructor overwrites these defaults, and the
     * wheel listeners and getProvinceItem/getCityItem keep them in step with the wheels.
     */
    private String strProvince = "00";
    private String strCity = "00";
    /**
     * These text sizes are passed to the adapters and used by setTextview: maxsize for the row
     * matching the selection, minsize for every other row.
     */
    private int maxsize = 16, minsize = 15;
    private OnGroupCListener onAddressCListener;

    private AddressTextAdapter provinceAdapter;
    private AddressTextAdapter2 cityAdapter;

    /**
     * ARGB colours: opaque black for the selected row, opaque light grey for the rest.
     */
    private int currentTextColor = 0xff000000;
    private int otherTextColor = 0xffaaaaaa;

    @SuppressLint("InflateParams")
    public TwoCenterPopwindow(Context context, String selPro, String selCity, String type) {

        super(context);
        this.context = context;

        View view = View.inflate(context, R.layout.health_two_center_pop,
                null);
        wvProvince = (WheelView) view.findViewById(R.id.wv_address_total);
        wvCitys = (WheelView) view.findViewById(R.id.wv_address_dot);
        lyChangeAddress = view.findViewById(R.id.ly_myinfo_changeaddress);
        lyChangeAddressChild = view
                .findViewById(R.id.ly_myinfo_changeaddress_child);
        btnSure = (TextView) view.findViewById(R.id.btn_myinfo_sure);
        btnCancel = (TextView) view.findViewById(R.id.btn_myinfo_cancel);

        tvUnit = (TextView) view.findViewById(R.id.tv_unit);
        // Must run before the adapters and index lookups below, since both read arrProvinces and
        // arrCitys.
        initWeight(type);
        this.setContentView(view);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        view.setOnTouchListener(this);
        lyChangeAddressChild.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // The index lookups just below may replace these with the first list entry when no entry
        // matches exactly.
        strProvince = selPro;
        strCity = selCity;

        provinceAdapter = new AddressTextAdapter(context, arrProvinces,
                getProvinceItem(strProvince), maxsize, minsize, currentTextColor,
                otherTextColor);
        wvProvince.setVisibleItems(5);
        wvProvince.setViewAdapter(provinceAdapter);
        wvProvince.setCurrentItem(getProvinceItem(strProvince));

        cityAdapter = new AddressTextAdapter2(context, arrCitys,
                getCityItem(strCity), maxsize, minsize, currentTextColor, otherTextColor);
        wvCitys.setVisibleItems(5);
        wvCitys.setViewAdapter(cityAdapter);
        wvCitys.setCurrentItem(getCityItem(strCity));

        // Each change stores the wheel's current label, so strProvince matches what confirm will
        // report, and then restyles the rows.
        wvProvince.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) provinceAdapter
                        .getItemText(wheel.getCurrentItem());
                strProvince = currentText;
                setTextview(currentText, provinceAdapter);
            }
        });
        wvProvince.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            // Restyles after a scroll settles but does not store the label; the stored value comes
            // from the change listener.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) provinceAdapter
                        .getItemText(wheel.getCurrentItem());
                setTextview(currentText, provinceAdapter);
            }
        });
        wvCitys.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) cityAdapter.getItemText(wheel
                        .getCurrentItem());
                strCity = currentText;
                setTextview(currentText, cityAdapter);
            }
        });
        wvCitys.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) cityAdapter.getItemText(wheel
                        .getCurrentItem());
                setTextview(currentText, cityAdapter);
            }
        });
    }

    /**
     * Fills both lists only when type is "0": 24 zero-padded labels "00" to "23" for the first
     * wheel, and 60, "00" to "59", for the second. Any other type leaves both lists empty.
     * Example: i = 7 gives "07", while i = 15 gives "15".
     */
    private void initWeight(String type) {
        if (type.equals("0")) {
            for (int i = 0; i < 24; i++) {
                arrProvinces.add(i < 10 ? "0" + i : (i + ""));
            }
            for (int i = 0; i < 60; i++) {
                arrCitys.add(i < 10 ? ("0" + i) : (i + ""));
            }
        }
    }

    /**
     * Returns false in both branches, so the touch is never consumed and still reaches other
     * handlers. The popup closes here only when isdismiss is true and it is showing.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 如果isdismiss为true，点击空白位置pop消失
        if (isdismiss && isShowing()) {
            dismiss();
            return false;
        }
        return false;
    }

    /**
     * 设置地址显示
     */
    public void setTextview(String str, AddressTextAdapter addressAdapter) {
        ArrayList<View> arrlist = addressAdapter.getTextViews();
        int size = arrlist.size();
        String currentText = str;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrlist.get(i);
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
     * Same restyling as the overload above, for the second wheel's adapter type.
     */
    public void setTextview(String str, AddressTextAdapter2 addressAdapter) {
        ArrayList<View> arrlist = addressAdapter.getTextViews();
        int size = arrlist.size();
        String currentText = str;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrlist.get(i);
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

    public void setAddresskListener(OnGroupCListener onAddressCListener) {

        this.onAddressCListener = onAddressCListener;

    }

    /**
     * Confirm and cancel notify the listener, if one is set, and then reach dismiss, so the popup
     * closes even when no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (v == btnSure) {
            if (null != onAddressCListener) {
                onAddressCListener.onConfirm(strProvince, strCity);
            }
        } else if (v == btnCancel) {
            if (null != onAddressCListener) {
                onAddressCListener.onCancle();
            }
        } else if (v == lyChangeAddressChild) {
            // Returns before dismiss so a click on the inner panel does not close the popup.
            return;
        }
        dismiss();
    }

    public interface OnGroupCListener {
        public void onConfirm(String provinceid, String cityid);

        public void onCancle();
    }

    /**
     * Wheel adapter for the first wheel. It keeps a reference to the list it is given, here
     * arrProvinces, so the count and labels read that list on every call.
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter1 {
        List<String> list;

        protected AddressTextAdapter(Context context, List<String> list,
                                     int currentItem, int maxsize, int minsize, int currentTextColor,
                                     int otherTextColor) {
            // The row layout comes from health_wheel_item1; setItemTextResource then names
            // tempValue as the TextView inside each row that shows the label.
            super(context, R.layout.health_wheel_item1, 0,
                    currentItem, maxsize, minsize, currentTextColor,
                    otherTextColor);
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
            return list.get(index) + "";
        }
    }

    /**
     * Overwrites each stored label only when the argument is non-null and non-empty. It does not
     * move either wheel, so a later wheel change replaces these values again.
     */
    public void setAddress(String provinceid, String cityid) {
        if (provinceid != null && provinceid.length() > 0) {
            strProvince = provinceid;
        }
        if (cityid != null && cityid.length() > 0) {
            strCity = cityid;
        }
    }

    /**
     * Returns the position of the first entry equal to code, which must be non-null. With no match
     * it resets strProvince to the first entry and returns 0, so it needs a non-empty list.
     * Example: with type "0", "07" gives 7, while "7" matches nothing because entries are
     * zero-padded, so strProvince becomes "00" and the result is 0.
     */
    public int getProvinceItem(String code) {
        int currentItem = 0;
        for (int i = 0, l = arrProvinces.size(); i < l; i++) {
            if (code.equals(arrProvinces.get(i))) {
                return currentItem;
            }
            currentItem++;
        }
        strProvince = arrProvinces.get(0);
        return 0;
    }

    /**
     * Same lookup as getProvinceItem but over arrCitys, resetting strCity on a miss; for example,
     * "45" gives 45.
     */
    public int getCityItem(String code) {
        int currentItem = 0;
        for (int i = 0, l = arrCitys.size(); i < l; i++) {
            if (code.equals(arrCitys.get(i))) {
                return currentItem;
            }
            currentItem++;
        }
        strCity = arrCitys.get(0);
        return 0;
    }

    /**
     * Identical to AddressTextAdapter, but bound here to arrCitys for the second wheel.
     */
    private class AddressTextAdapter2 extends AbstractWheelTextAdapter1 {
        List<String> list;

        protected AddressTextAdapter2(Context context, List<String> list,
                                      int currentItem, int maxsize, int minsize, int currentTextColor,
                                      int otherTextColor) {
            super(context, R.layout.health_wheel_item1, 0,
                    currentItem, maxsize, minsize, currentTextColor,
                    otherTextColor);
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
            return list.get(index) + "";
        }
    }
}
