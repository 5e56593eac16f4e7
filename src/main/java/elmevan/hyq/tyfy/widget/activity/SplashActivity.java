/*
 * Gates entry on a stored consent flag. A stored "1" goes straight to MainActivity; otherwise the
 * activity subscribes to EventBus and waits for PolicyDialog to post a MessageEvent carrying the
 * user's choice.
 */
package elmevan.hyq.tyfy.widget.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.view.PolicyDialog;

/**
 * The launcher: on the first start it asks for consent with PolicyDialog; once agreed, every
 * start goes straight to MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    private static final String AGREED = "policy_agreed";
    private PolicyDialog policyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before registering, so when consent was already given no dialog is created.
        if ("1".equals(PreUtil.getString(this, AGREED, ""))) {
            openMain();
            return;
        }
        // Registration happens before show, so the dialog's answer cannot arrive unheard.
        EventBus.getDefault().register(this);
        policyDialog = new PolicyDialog(this);
        // Not cancelable, so back cannot close the dialog without a choice.
        policyDialog.setCancelable(false);
        policyDialog.show();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Only "agree" and "noAgree" act; any other message is ignored.
        if ("agree".equals(event.getMessage())) {
            // Storing "1" is what makes the next start skip the dialog.
            PreUtil.putString(this, AGREED, "1");
            openMain();
        } else if ("noAgree".equals(event.getMessage())) {
            policyDialog.dismiss();
            finish();
        }
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
