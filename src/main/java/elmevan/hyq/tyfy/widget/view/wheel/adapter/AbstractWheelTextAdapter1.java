package elmevan.hyq.tyfy.widget.view.wheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Text adapter for WheelView. Each item is inflated from itemResource, and its text view (found by
 * the item text resource, or the item itself when that is 0) gets getItemText(index). The item at
 * currentItem is styled with maxsize/currentColor, all others with minsize/otherColor. Every text
 * view it has filled is kept in getTextViews() so callers can restyle them.
 */
public abstract class AbstractWheelTextAdapter1 {
    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    private final int currentItem;
    private final int maxsize;
    private final int minsize;
    private final int currentColor;
    private final int otherColor;
    private final ArrayList<View> textViews = new ArrayList<>();

    protected AbstractWheelTextAdapter1(Context context, int itemResource, int itemTextResource, int currentItem,
                                        int maxsize, int minsize, int currentColor, int otherColor) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
        this.currentColor = currentColor;
        this.otherColor = otherColor;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public ArrayList<View> getTextViews() {
        return textViews;
    }

    /**
     * Returns the item view for index (reusing cachedView when given), or null for an index
     * outside the list.
     */
    public View getItem(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = cachedView != null ? cachedView : inflater.inflate(itemResourceId, parent, false);
        TextView textView = itemTextResourceId == 0
                ? (view instanceof TextView ? (TextView) view : null)
                : (TextView) view.findViewById(itemTextResourceId);
        if (textView != null) {
            if (!textViews.contains(textView)) {
                textViews.add(textView);
            }
            textView.setText(getItemText(index));
            textView.setTextSize(index == currentItem ? maxsize : minsize);
            textView.setTextColor(index == currentItem ? currentColor : otherColor);
        }
        return view;
    }
}
