// Plain stand-in for AndroidPicker 1.5.x's SinglePicker (cn.qqtheme.framework.picker): one Android
// NumberPicker over the items (shown by toString()) in a dialog; "确定" reports the index and item.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.List;

public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    @Override
    public void show() {
        if (items == null || items.isEmpty()) {
            return;
        }
        final NumberPicker picker = new NumberPicker(activity);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(selectedIndex >= 0 && selectedIndex < labels.length ? selectedIndex : 0);
        picker.setWrapSelectorWheel(!cycleDisable);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Only the focus colour is applied, to every item; textColorNormal, which the library
        // gives unselected items, is ignored here.
        picker.setTextColor(textColorFocus);
        showDialog(picker, (dialog, which) -> {
            selectedIndex = picker.getValue();
            if (onItemPickListener != null) {
                onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
            }
        });
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
