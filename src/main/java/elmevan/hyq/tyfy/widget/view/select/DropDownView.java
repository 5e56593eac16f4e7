package elmevan.hyq.tyfy.widget.view.select;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drop-down chooser. A tap opens a list of the rows given to setupDataList (keys "name" and
 * "key"), headed by the default text. Picking a row shows its name and makes its key the selected
 * key; picking the default row clears the selection. The listener gets the row, its position in
 * the shown list, and its index in the data list (-1 for the default row).
 */
public class DropDownView extends TextView implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(Map<String, Object> item, int position, int index);
    }

    private final List<Map<String, Object>> dataList = new ArrayList<>();
    private String defaultText = "请选择";
    private String selectKey = "";
    private String type = "";
    private OnItemClickListener listener;
    private ListPopupWindow popup;

    public DropDownView(Context context) {
        super(context);
        init();
    }

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(this);
        if (getText().length() == 0) {
            setText(defaultText);
        }
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
        setText(defaultText);
    }

    public String getDefaultText() {
        return defaultText;
    }

    /**
     * Replaces the rows and clears the selected key; the shown text stays as it is.
     */
    public void setupDataList(List<Map<String, Object>> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        selectKey = "";
    }

    /**
     * The key of the picked row, "" when nothing is picked.
     */
    public String getSelectKey() {
        return selectKey;
    }

    /**
     * Kept for the caller; every type shows the same list.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        final List<String> names = new ArrayList<>();
        names.add(defaultText);
        for (Map<String, Object> row : dataList) {
            names.add(String.valueOf(row.get("name")));
        }
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                select(position);
            }
        });
        popup.show();
    }

    private void select(int position) {
        Map<String, Object> item;
        if (position == 0) {
            item = new HashMap<>();
            item.put("name", defaultText);
            item.put("key", "");
            selectKey = "";
            setText(defaultText);
        } else {
            item = dataList.get(position - 1);
            Object key = item.get("key");
            selectKey = key == null ? "" : String.valueOf(key);
            setText(String.valueOf(item.get("name")));
        }
        if (listener != null) {
            listener.onItemClick(item, position, position - 1);
        }
    }
}
