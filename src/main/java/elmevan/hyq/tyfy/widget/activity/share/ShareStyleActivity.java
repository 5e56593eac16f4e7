package elmevan.hyq.tyfy.widget.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.ShareData;
import elmevan.hyq.tyfy.util.AppManager;

/**
 * Picks how a measurement is shared: style 1 is the card of this one record (RECORD, ID), style 2
 * compares it with another day chosen on the date screen.
 */
public class ShareStyleActivity extends BaseActivity {
    String record;
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_style;
    }

    @Override
    protected void getIntentValue() {
        record = getIntent().getStringExtra(Constant.RECORD);
        id = getIntent().getStringExtra(Constant.ID);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_left, R.id.btn_style1, R.id.btn_style2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_style1:
                startActivity(new Intent(this, ShareStyle1Activity.class).putExtra(Constant.RECORD, record).putExtra(Constant.ID, id));
                break;
            case R.id.btn_style2:
                // Type "1" opens the comparison with its date-chooser bar; the second record is
                // picked there.
                startActivity(new Intent(this, ShareStyle2Activity.class)
                        .putExtra("data1", JSON.parseObject(record, ShareData.class)).putExtra("type", "1"));
                break;
        }
    }
}
