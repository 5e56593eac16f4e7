package elmevan.hyq.tyfy.widget.activity.member.finance;

import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.activity.member.FugouActivity;

import org.xutils.http.RequestParams;

/**
 * 转赠福积分: FugouActivity's transfer for points. tv_query looks the receiving phone up
 * (ypoint_give_ajax, shows data.truename), btn_submit gives the points (ypoint_give_submit); its
 * views are bound by FugouActivity_ViewBinding.
 */
public class GiveIntegralActivity extends FugouActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_give_integral;
    }

    @Override
    protected String title() {
        return "转赠积分";
    }

    @Override
    protected String missingInput() {
        return "请输入手机号和积分数量";
    }

    @Override
    protected RequestParams queryParams(String token, String phone) {
        return ConstantUtil.ypoint_give_ajaxParams(token, phone);
    }

    @Override
    protected RequestParams submitParams(String token, String phone, String amount) {
        return ConstantUtil.ypoint_give_submitParams(token, phone, amount);
    }
}
