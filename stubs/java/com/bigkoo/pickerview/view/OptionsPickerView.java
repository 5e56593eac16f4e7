// Plain stand-in for Android-PickerView 4.x's OptionsPickerView (com.bigkoo.pickerview.view): shows one to
// three linked Android NumberPickers in a dialog and reports the chosen indices on "确定". An item is shown by
// its getPickerViewText() when it has one, else by toString().
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * A label comes from any public getPickerViewText method found by reflection, whereas
 * Android-PickerView uses that method only for items implementing its IPickerViewData. The text
 * colour is applied to every entry, not just the centred one as in the library. Each show() builds
 * a new dialog and reapplies the builder's selection, e.g. setSelectOptions(2, 1, 0) opens on
 * those indices, falling back to 0 where an index is past the end of its list.
 */
public class OptionsPickerView<T> {
    private final PickerOptions options;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        final LinearLayout row = new LinearLayout(options.context);
        final NumberPicker p1 = wheel(row), p2 = wheel(row), p3 = wheel(row);
        // the builder's selection applies when the dialog opens; a changed upper wheel resets the lower ones
        final int[] lower = {options.option2, options.option3};
        final Runnable refresh3 = () -> {
            List<List<T>> level = at(options3Items, p1.getValue());
            fill(p3, level == null ? null : at(level, p2.getValue()), lower[1]);
        };
        final Runnable refresh2 = () -> {
            fill(p2, at(options2Items, p1.getValue()), lower[0]);
            refresh3.run();
        };
        fill(p1, options1Items, options.option1);
        refresh2.run();
        lower[0] = 0;
        lower[1] = 0;
        p1.setOnValueChangedListener((picker, oldVal, newVal) -> refresh2.run());
        p2.setOnValueChangedListener((picker, oldVal, newVal) -> refresh3.run());
        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setTitle(options.textContentTitle)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (options.optionsSelectListener != null) {
                        options.optionsSelectListener.onOptionsSelect(p1.getValue(), p2.getValue(), p3.getValue(), row);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.show();
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker picker = new NumberPicker(options.context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setTextColor(options.textColorCenter);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                options.context.getResources().getDisplayMetrics()));
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    /** Shows the items (hides the wheel when there are none) and selects index when it is in range. */
    private static void fill(NumberPicker picker, List<?> items, int index) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (items == null || items.isEmpty()) {
            picker.setMaxValue(0);
            picker.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(items.get(i));
        }
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(index < labels.length ? index : 0);
        picker.setVisibility(View.VISIBLE);
    }

    private static String label(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }
}
