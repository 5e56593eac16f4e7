// Plain stand-in for flowlayout-lib's TagFlowLayout (com.zhy.view.flowlayout); the app only binds the view,
// so it is the row-by-row FlowLayout with nothing added.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
