/*
 * Shows a full-screen, transparent popup with a title, a message and one confirm button. The
 * constructor sets both texts, and setTitle can replace them later. A click on the confirm button
 * calls OnGroupCListener.onConfirm if a listener is set, and every registered click, including one
 * on the inner panel, then closes the popup. Closing on a touch outside stays off until
 * isOutDismiss(true) is called.
 */
package elmevan.hyq.tyfy.health.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import elmevan.hyq.tyfy.R;

public class WearingTipsPopwindow extends PopupWindow implements
        View.OnTouchListener, View.OnClickListener {
    private Context context;

    private View lyChangeAddressChild;
    private TextView btnSure;
    boolean isdismiss = false;
    private OnGroupCListener onGroupCListener;
    private TextView tvMsg, tvTitle;
    /**
     * These hold the last texts shown; the constructor and setTitle overwrite these defaults.
     */
    private String title = "选择", msg = "";

    @SuppressLint("InflateParams")
    public WearingTipsPopwindow(Context context, String title, String msg) {

        super(context);
        this.context = context;

        View view = View.inflate(context, R.layout.health_wearing_tips, null);

        lyChangeAddressChild = view
                .findViewById(R.id.ly_myinfo_changeaddress_child);
        btnSure = (TextView) view.findViewById(R.id.btn_myinfo_sure);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The message is shown in the view with id tv_unit.
        tvMsg = (TextView) view.findViewById(R.id.tv_unit);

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


        this.title = title;
        this.msg = msg;
        tvTitle.setText(title);
        tvMsg.setText(msg);
    }


    /**
     * Closes only after isOutDismiss(true) and while the popup is showing; returning false leaves
     * the touch unconsumed.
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


    public void setAddresskListener(OnGroupCListener onGroupCListener) {

        this.onGroupCListener = onGroupCListener;

    }

    /**
     * Only the confirm button's id notifies the listener. A click on the inner panel matches no
     * case but still reaches dismiss.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_myinfo_sure:
                if (null != onGroupCListener) {
                    onGroupCListener.onConfirm();
                }

                break;
        }
        dismiss();
    }

    public interface OnGroupCListener {
        public void onConfirm();
    }


    public void isOutDismiss(boolean b) {
        isdismiss = b;
    }

    /**
     * Updates the views immediately, so it also takes effect while the popup is shown.
     */
    public void setTitle(String title2, String msg2) {
        title = title2;
        msg = msg2;
        tvMsg.setText(msg);
        tvTitle.setText(title);
    }
}
