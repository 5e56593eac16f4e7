/*
 * Gives every screen a fixed startup order: it registers with AppManager, inflates the subclass
 * layout, binds views with ButterKnife, and then calls getIntentValue and afterCreate, so both
 * hooks can already use bound views. It also offers one reusable progress dialog, and onDestroy
 * undoes the registration, the dialog and the bindings.
 */
package elmevan.hyq.tyfy.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import elmevan.hyq.tyfy.util.AppManager;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        getIntentValue();
        afterCreate(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void getIntentValue();

    protected abstract void afterCreate(Bundle savedInstanceState);

    public void showProgressDialogWithText(String text) {
        // The dialog is built on first use and then reused, so later calls only change its
        // message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from staying attached to an activity whose window
        // is going away.
        dismissProgressDialog();
        AppManager.getAppManager().removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
