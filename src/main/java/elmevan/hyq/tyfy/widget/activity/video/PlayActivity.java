/*
 * An activity that only inflates its play layout through the base class hooks; its intent reading
 * and post-create setup do nothing.
 */
package elmevan.hyq.tyfy.widget.activity.video;

import android.os.Bundle;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;

public class PlayActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {


    }

}
