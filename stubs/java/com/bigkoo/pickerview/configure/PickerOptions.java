// Plain stand-in for Android-PickerView 4.x's PickerOptions (com.bigkoo.pickerview.configure): the settings
// an OptionsPickerBuilder collects for its OptionsPickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentTitle = "";
    public int dividerColor = 0xFFd5d5d5;
    public int textColorCenter = 0xFF2a2a2a;
    public int textSizeContent = 18;
    public boolean cancelable = true;
    public int option1;
    public int option2;
    public int option3;
}
