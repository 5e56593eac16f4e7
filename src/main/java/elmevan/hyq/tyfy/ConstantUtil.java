/*
 * Builds the xUtils RequestParams objects for the app's HTTP calls, with one static factory per
 * server action. The actions cover body-measurement records, videos, shop orders, wallets and
 * withdrawals, member profile and address data, and watch settings and sensor data. Each factory
 * joins Constant.BASE_URL with a PHP script path and usually an action query string, then adds its
 * arguments as body parameters under the server's key names. It then hands the object to
 * commParams, which appends appkey, device_type and the app version code, so the shared fields
 * always follow the call-specific ones. The class keeps no state, and each call returns a freshly
 * constructed RequestParams that the caller sends and owns. Several factories share a name and
 * differ only in parameter count, and each overload maps to a different server action.
 */
package elmevan.hyq.tyfy;

import elmevan.hyq.tyfy.app.MyApplication;
import elmevan.hyq.tyfy.util.ActivityUtil;

import org.xutils.http.RequestParams;

/**
 * A stateless holder of static factories that never sends anything itself; the caller passes the
 * returned RequestParams to its own xUtils HTTP call. Almost every argument is a String, apart
 * from int page values and one boolean, so swapping two same-typed arguments still compiles and
 * quietly sends each value under the other's key.
 */
public class ConstantUtil {


    /**
     * 获取最新版本信息
     *
     * @return
     */
    public static RequestParams getVersionParams() {
        // Adds no call-specific fields, so the request carries only what commParams appends. The
        // server therefore sees the get_android action alongside the app's own version code and
        // nothing else.
        return commParams(new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_android"));
    }

    /**
     * 删除微信里的token
     *
     * @return
     */
    public static RequestParams getwechat_delParams(String token) {
        // Goes to api_my.php rather than api.php. The token is the only call-specific field, and
        // the common trio from commParams follows it.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_my.php?action=wechat_del");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 获取广告图
     *
     * @return
     */
    public static RequestParams getAdverParams() {
        // Reaches get_appimgurl.php with no action query string at all, so the script path alone
        // selects the handler. The body holds only the common fields added by commParams.
        return commParams(new RequestParams(Constant.BASE_URL + "/member/get_appimgurl.php"));
    }

    /**
     * 获取测量过的分析对象
     *
     * @param token
     * @param itemid
     * @return
     */
    public static RequestParams get_balanceParams(String token, String itemid) {
        // token comes first and then itemid, which selects the measured profile. A null itemid is
        // handed to addBodyParameter unchanged, because this method performs no checks of its own.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_balance");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 更新用户信息
     *
     * @param token
     * @param nicename
     * @param birthday
     * @param height
     * @param targetWeight
     * @param deviceName
     * @return
     */
    public static RequestParams update_balanceParams(String token, String itemid, String sex, String nicename, String birthday, String height,
                                                     String targetWeight, String deviceName, String weightUnit, String sizeUnit) {
        // Every profile field is added on every call and there is no branch that leaves one out. A
        // caller changing a single setting must therefore supply values for all the others.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=update_balance");
        // Keys mostly mirror the Java names. The exceptions are targetWeight, sent as
        // target_weight, and deviceName, sent as device_name, because the server reads snake-case
        // keys.
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("sex", sex);
        requestParams.addBodyParameter("nicename", nicename);
        requestParams.addBodyParameter("birthday", birthday);
        requestParams.addBodyParameter("itemid", itemid);
        requestParams.addBodyParameter("height", height);
        requestParams.addBodyParameter("target_weight", targetWeight);
        requestParams.addBodyParameter("device_name", deviceName);

        // The two unit fields close the body. add_balanceParams sends this same set except itemid,
        // so a profile field added here has no counterpart there unless it is added to both
        // methods.
        requestParams.addBodyParameter("weight_unit", weightUnit);
        requestParams.addBodyParameter("size_unit", sizeUnit);

        return commParams(requestParams);
    }

    /**
     * Uploads one scale reading as twelve body fields. Each metric arrives already formatted as a
     * String, so units and decimal places are whatever the caller produced. The query action is
     * the literal text upload_rcord, and that text, not the method name, is what reaches the
     * server.
     */
    public static RequestParams upload_recordParams(String token, String weight, String bodyFat, String bmi,
                                                    String muscleRate, String water, String bone, String subcutaneousFat,
                                                    String metabolize, String proteinRate, String visceralFat, String bodyAge) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=upload_rcord");
        requestParams.addBodyParameter("token", token);
        // Each camelCase argument becomes a snake-case key: bodyFat becomes body_fat, muscleRate
        // becomes muscle_rate, subcutaneousFat becomes subcutaneous_fat, proteinRate becomes
        // protein_rate, visceralFat becomes visceral_fat and bodyAge becomes body_age. The simple
        // names go through unchanged.
        requestParams.addBodyParameter("weight", weight);
        requestParams.addBodyParameter("body_fat", bodyFat);
        requestParams.addBodyParameter("bmi", bmi);
        requestParams.addBodyParameter("muscle_rate", muscleRate);
        requestParams.addBodyParameter("water", water);
        requestParams.addBodyParameter("bone", bone);
        requestParams.addBodyParameter("subcutaneous_fat", subcutaneousFat);
        requestParams.addBodyParameter("metabolize", metabolize);
        requestParams.addBodyParameter("protein_rate", proteinRate);
        requestParams.addBodyParameter("visceral_fat", visceralFat);
        requestParams.addBodyParameter("body_age", bodyAge);
        return commParams(requestParams);
    }


    /**
     * Pages through stored records. The int page becomes text by concatenation, so page 2 is sent
     * as "2". Nothing bounds it, and a page of -1 goes out as "-1".
     */
    public static RequestParams get_rcord_listParams(String token, int page) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_rcord_list");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * Reads one record for the profile itemid at the given datetime. datetime passes through
     * untouched, so its format must match whatever the server parses. The action text is
     * get_rcord.
     */
    public static RequestParams get_recordParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_rcord");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * Sends the same trio as get_recordParams, namely token, datetime and itemid, and only the
     * action differs. Every metric reader from here down to get_visceral_fatParams builds the body
     * this way.
     */
    public static RequestParams get_shapeParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_shape");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * The argument order is token, datetime, itemid, and the body follows it. Swapping datetime
     * and itemid at a call site compiles, because both are Strings.
     */
    public static RequestParams get_weightParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_weight");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * Only the action get_bmi sets this apart from its neighbours. The request shape is identical,
     * so a mix-up at a call site shows up only in what the server returns.
     */
    public static RequestParams get_bmiParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_bmi");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * get_body_fat, get_fat_levels and get_fat are three separate actions with identical bodies.
     * Wiring a screen to the wrong one still compiles and still returns data.
     */
    public static RequestParams get_body_fatParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_body_fat");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * The same three fields as the other metric readers are sent under the action get_fat_levels.
     */
    public static RequestParams get_fat_levelsParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_fat_levels");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * get_muscle_rate here and get_muscle further down are different actions with the same body,
     * so they are not interchangeable.
     */
    public static RequestParams get_muscle_rateParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_muscle_rate");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * Reads the water metric for one datetime and profile, using the shared trio of fields.
     */
    public static RequestParams get_waterParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_water");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * Reads the bone metric under the action get_bone, using the same three fields as its
     * neighbours.
     */
    public static RequestParams get_boneParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_bone");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * The action is get_fat, which is distinct from get_body_fat above even though both carry
     * identical fields.
     */
    public static RequestParams get_fatParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_fat");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * Reads subcutaneous fat, whose action text matches the subcutaneous_fat key used in
     * upload_recordParams.
     */
    public static RequestParams get_subcutaneous_fatParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_subcutaneous_fat");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * Reads the metabolize metric with the shared token, datetime and itemid fields.
     */
    public static RequestParams get_metabolizeParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_metabolize");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * The action is get_protein_rate, which is separate from get_protein below despite the
     * identical request shape.
     */
    public static RequestParams get_protein_rateParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_protein_rate");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * The action is get_protein, which differs from get_protein_rate above.
     */
    public static RequestParams get_proteinParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_protein");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * The action is get_muscle, which differs from get_muscle_rate above.
     */
    public static RequestParams get_muscleParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_muscle");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * Reads visceral fat, and it is the last of the metric readers sharing the token, datetime and
     * itemid body.
     */
    public static RequestParams get_visceral_fatParams(String token, String datetime, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_visceral_fat");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * Only token and itemid are sent, with no datetime, so itemid is the sole selector of the
     * record the server removes. The action text is del_rcord.
     */
    public static RequestParams del_rcordParams(String token, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=del_rcord");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * Sends seven String fields in signature order. num and size arrive as text here, unlike the
     * int page most list builders take, so the caller formats the paging values.
     */
    public static RequestParams get_videoParams(String token, String types, String find, String num, String size, String id, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_video.php?action=get_video");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("types", types);
        requestParams.addBodyParameter("find", find);
        requestParams.addBodyParameter("num", num);
        requestParams.addBodyParameter("size", size);
        requestParams.addBodyParameter("id", id);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * Sends no token field, so uid is the only identity in the body. num and size give the paging.
     */
    public static RequestParams get_video_listParams(String num, String size, String uid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_video.php?action=get_video_list");
        requestParams.addBodyParameter("num", num);
        requestParams.addBodyParameter("size", size);
        requestParams.addBodyParameter("uid", uid);
        return commParams(requestParams);
    }

    /**
     * Sent to api_video.php with token and itemid, under the action get_video_fav.
     */
    public static RequestParams get_video_favParams(String token, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_video.php?action=get_video_fav");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * Sends token and itemid to the get_data_byitemid action on api.php.
     */
    public static RequestParams get_data_byitemidParams(String token, String itemid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_data_byitemid");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * year and month are separate Strings and neither is padded or validated here. "3" and "03"
     * therefore reach the server as different values.
     */
    public static RequestParams get_data_bymonthParams(String token, String year, String month) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_data_bymonth");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("year", year);
        requestParams.addBodyParameter("month", month);
        return commParams(requestParams);
    }

    /**
     * The action sent is get_video_edit. Both URLs and the note travel in the body alongside token
     * and itemid.
     */
    public static RequestParams get_video_imgurlParams(String token, String note, String itemid, String vurl, String imgurl) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_video.php?action=get_video_edit");
        requestParams.addBodyParameter("token", token);
        // The note key is present in both branches. A note that ActivityUtil.isSpace treats as
        // blank is replaced by an empty string, and any other note is sent as typed, so the server
        // always receives a note field.
        if (!ActivityUtil.isSpace(note)) {
            requestParams.addBodyParameter("note", note);
        } else {
            requestParams.addBodyParameter("note", "");
        }
        requestParams.addBodyParameter("itemid", itemid);
        // vurl and imgurl pass through unchecked. A null or malformed address goes to the server
        // as the caller supplied it.
        requestParams.addBodyParameter("vurl", vurl);
        requestParams.addBodyParameter("imgurl", imgurl);
        return commParams(requestParams);
    }

    public static RequestParams get_video_showParams(String token, String itemid) {
        // Uses the token and itemid of one video, sent under the action get_video_show.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_video.php?action=get_video_show");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    public static RequestParams get_data_byweekParams(String token) {
        // The token is the only call-specific field. The week is not a parameter, so the server
        // decides which week the data covers.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api.php?action=get_data_byweek");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 首页
     *
     * @param token
     * @param page
     * @return
     */
    public static RequestParams get_api_indexParams(String token, int page) {
        // The home feed request. The int page is converted to text by appending an empty string,
        // so 1 becomes "1".
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=index");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 首页 商品大图列表 积分商城
     *
     * @param token
     * @param page
     */
    public static RequestParams get_api_goods_classParams(String token, int page) {
        // This two-argument overload targets goods_ds, while the three-argument overload with an
        // id targets goods_class. Adding or dropping the id argument silently changes the
        // endpoint.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=goods_ds");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 董事获取手机费
     *
     * @param token  token
     * @param itemid 会计流水号
     * @return
     */
    public static RequestParams get_api_chairmanParams(String token, String itemid) {
        // The two-argument form uses the action chairman. The four-argument overload below submits
        // to chairman_add instead.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=chairman");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 董事获取手机费
     *
     * @param token   token
     * @param itemid
     * @param itemids
     * @param nums
     * @return
     */
    public static RequestParams get_api_chairmanParams(String token, String itemid, String itemids, String nums) {
        // itemids and nums are each a single String, so a list of several items must already be
        // joined into one text value by the caller before this call.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=chairman_add");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        requestParams.addBodyParameter("itemids", itemids);
        requestParams.addBodyParameter("nums", nums);
        return commParams(requestParams);
    }


    /**
     * 根据分类ID查询商品列表 首页
     *
     * @param token
     * @param id
     * @param page
     * @return
     */
    public static RequestParams get_api_goods_classParams(String token,
                                                          String id, int page) {
        // The overload with id sends id between token and page, and it goes to goods_class rather
        // than goods_ds.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=goods_class");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("id", id);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 积分商城
     *
     * @param token
     * @param page
     * @return
     */
    public static RequestParams get_api_point_mallParams(String token, int page) {
        // Paged point-mall listing, where page is converted from int to text the same way as in
        // the other list builders.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=point_mall");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 搜索
     *
     * @param token
     * @param find
     * @param page
     * @return
     */
    public static RequestParams get_searchParams(String token, String find,
                                                 int page) {
        // find is forwarded exactly as typed. An empty search string is sent as an empty value,
        // with no trimming here.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=search");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("find", find);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 帮助中心
     *
     * @param typeid
     * @param page
     * @return
     */
    public static RequestParams get_api_indexHelpcenterParams(String typeid,
                                                              int page) {
        // Sends no token, so this request identifies nothing about the user. typeid and page are
        // the only call-specific fields.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=helpcenter");
        requestParams.addBodyParameter("typeid", typeid);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 公告
     *
     * @param itemid
     * @return
     */
    public static RequestParams get_api_indexAnnounceParams(String itemid) {
        // itemid alone selects the announcement, and no token is sent.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=announce");
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 登录
     *
     * @param username
     * @param password
     * @return
     */
    public static RequestParams get_api_indexLoginParams(String username,
                                                         String password) {
        // The password is added exactly as passed, with no transformation in this method. Any
        // hashing or encoding must happen before the call.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=login");
        requestParams.addBodyParameter("username", username);
        requestParams.addBodyParameter("password", password);
        return commParams(requestParams);
    }

    /**
     * 登录 验证码
     *
     * @param username
     * @return
     */
    public static RequestParams get_login_telParams(String username,
                                                    String verify) {
        // Logs in with a username and an SMS code. Unlike the registration builders below,
        // username keeps its own key here.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=login_tel");
        requestParams.addBodyParameter("username", username);
        requestParams.addBodyParameter("verify", verify);
        return commParams(requestParams);
    }

    /**
     * 注册 验证码
     *
     * @param username
     * @return
     */
    public static RequestParams get_register_newParams(String username,
                                                       String verify, String inviteCode) {
        // The Java parameter username is sent as mobile, and inviteCode as pid. verify goes under
        // its own name.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=register_new");
        // No password field is sent on this path, so registration rests on mobile, verify and pid
        // alone.
        requestParams.addBodyParameter("mobile", username);
        requestParams.addBodyParameter("pid", inviteCode);
        requestParams.addBodyParameter("verify", verify);
        return commParams(requestParams);
    }

    /**
     * 微信登陆
     *
     * @param unionid
     */
    public static RequestParams get_login_wechatParams(String unionid) {
        // unionid is the only call-specific field. No token or phone number accompanies it.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=login_wechat");
        requestParams.addBodyParameter("unionid", unionid);
        return commParams(requestParams);
    }

    /**
     * 微信登陆 验证码
     *
     * @return
     */
    public static RequestParams get_register_wechatParams(String username,
                                                          String verify, String inviteCode, String unionid) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=login_tel_wechat");
        // As in get_register_newParams, username goes as mobile and inviteCode as pid; unionid is
        // added as well. The action is login_tel_wechat.
        requestParams.addBodyParameter("mobile", username);
        requestParams.addBodyParameter("pid", inviteCode);
        requestParams.addBodyParameter("verify", verify);
        requestParams.addBodyParameter("unionid", unionid);
        return commParams(requestParams);
    }

    /**
     * 获取用户信息
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_myParams(String token) {
        // Fetches the profile, with the token as the sole call-specific field.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=index");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 获取用户钻石列表
     *
     * @return
     */
    public static RequestParams get_api_diamondsParams(String token) {
        // Lists diamonds on api_my.php using the token only.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=diamonds");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 发送短信验证码
     *
     * @param phone
     * @param model
     * @return
     */
    public static RequestParams get_send_verifyParams(String phone,
                                                      String model) {
        // phone and model pass through unchanged. model's meaning is fixed by the server and by
        // the callers that later submit the code, so the same value must be used on both sides.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=send_verify");
        requestParams.addBodyParameter("phone", phone);
        requestParams.addBodyParameter("model", model);
        return commParams(requestParams);
    }

    /**
     * 手机注册
     *
     * @param mobile
     * @param password
     * @param payword
     * @param truename
     * @param pid
     * @param verify
     * @return
     */
    public static RequestParams get_registerParams(String mobile,
                                                   String password, String payword, String truename, String pid,
                                                   String verify) {
        // All six registration fields are added in signature order. pid carries the referrer and
        // verify carries the SMS code from get_send_verifyParams.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=register");
        requestParams.addBodyParameter("mobile", mobile);
        requestParams.addBodyParameter("password", password);
        requestParams.addBodyParameter("payword", payword);
        requestParams.addBodyParameter("truename", truename);
        requestParams.addBodyParameter("pid", pid);
        requestParams.addBodyParameter("verify", verify);
        return commParams(requestParams);
    }

    /**
     * 忘记密码
     */
    public static RequestParams get_forgetParams(String mobile,
                                                 String password, String type, String verify) {
        // type is forwarded untouched beside mobile, password and verify. This method does not
        // interpret which kind of reset type selects.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=forget");
        requestParams.addBodyParameter("mobile", mobile);
        requestParams.addBodyParameter("password", password);
        requestParams.addBodyParameter("type", type);
        requestParams.addBodyParameter("verify", verify);
        return commParams(requestParams);
    }

    /**
     * 修改会员头像
     *
     * @param token
     * @return
     */
    public static RequestParams get_headimg_updateParams(String token) {
        // Only the token is added. No file part is attached, so any image the upload carries must
        // be added to the returned object by the caller.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=headimg_update");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 修改微信名称
     *
     * @param token
     * @param wechat
     * @return
     */
    public static RequestParams get_wechat_updateParams(String token,
                                                        String wechat) {
        // Sends the new wechat name with the token, and nothing is trimmed or checked here.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=wechat_update");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("wechat", wechat);
        return commParams(requestParams);
    }

    /**
     * 修改真实姓名
     *
     * @param token
     * @param truename
     * @return
     */
    public static RequestParams get_truename_updateParams(String token,
                                                          String truename) {
        // truename is passed as given to the truename_update action.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=truename_update");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("truename", truename);
        return commParams(requestParams);
    }

    /**
     * 修改微信图片
     *
     * @param token
     * @return
     */
    public static RequestParams get_wechatimg_updateParams(String token) {
        // Like the head-image builder, this adds only the token. Any picture must be attached by
        // the caller afterwards.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=wechatimg_update");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 设置/修改/找回支付密码
     *
     * @param token
     * @return
     */
    public static RequestParams get_paywordParams(String token,
                                                  String payword, String payword2, String paywordo,
                                                  String paywordstatus) {
        // One action serves several pay-password operations. All four payword fields are sent
        // every time in the order payword, payword2, paywordo, paywordstatus, and paywordstatus is
        // how the caller tells the server which case applies.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=payword");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("payword", payword);
        requestParams.addBodyParameter("payword2", payword2);
        requestParams.addBodyParameter("paywordo", paywordo);
        requestParams.addBodyParameter("paywordstatus", paywordstatus);
        return commParams(requestParams);
    }

    /**
     * 交易记录
     *
     * @param token
     * @param tstatus
     * @param page
     * @return
     */
    public static RequestParams get_api_my_point_tradeParams(String token,
                                                             String tstatus, int page) {
        // The body has the same shape as get_api_my_tradeParams, but the action is point_trade, so
        // each method reaches a different trade list.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=point_trade");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("tstatus", tstatus);
        requestParams.addBodyParameter("page", page + "");

        return commParams(requestParams);
    }

    /**
     * 交易记录
     *
     * @param token
     * @param tstatus
     * @param page
     * @return
     */
    public static RequestParams get_api_my_tradeParams(String token,
                                                       String tstatus, int page) {
        // tstatus filters the trades and page pages them. The action is trade, not point_trade.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=trade");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("tstatus", tstatus);
        requestParams.addBodyParameter("page", page + "");

        return commParams(requestParams);
    }

    /**
     * 订单详情
     *
     * @param token
     * @param itemid
     * @return
     */
    public static RequestParams get_api_my_chalcedony_orderParams(String token,
                                                                  String itemid) {
        // Sends token and itemid under chalcedony_order. The point-order counterpart below differs
        // only in its action.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=chalcedony_order");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 订单详情
     *
     * @param token
     * @param itemid
     * @return
     */
    public static RequestParams get_api_my_point_orderParams(String token,
                                                             String itemid) {
        // Differs from get_api_my_chalcedony_orderParams only in the action point_order.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=point_order");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 取消订单
     *
     * @param token
     * @param itemid
     * @return
     */
    public static RequestParams get_api_my_trade_cancelParams(String token,
                                                              String itemid) {
        // Cancels by itemid through the trade_cancel action.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=trade_cancel");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);

        return commParams(requestParams);
    }

    // 确认提货取消订单
    public static RequestParams get_confirm_pickup_cancelParams(String token,
                                                                String itemid) {
        // The action sent is confirm_pickup, and the method name alone does not decide what the
        // server does with it.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=confirm_pickup");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 确认收货
     *
     * @param token
     * @param itemid
     * @return
     */
    public static RequestParams get_api_my_confirm_receiptParams(String token,
                                                                 String itemid) {
        // Uses the confirm_receipt action. The point-order counterpart below uses point_receipt.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=confirm_receipt");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 确认收货
     *
     * @param token
     * @param itemid
     * @return
     */
    public static RequestParams get_api_my_point_receiptParams(String token,
                                                               String itemid) {
        // The same fields as confirm_receipt are sent under the action point_receipt.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=point_receipt");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 显示商品的配置
     *
     * @param token
     * @param itemid
     * @return
     */
    public static RequestParams get_api_financeParams(String token,
                                                      String itemid) {
        // This two-argument overload uses the action chalcedony. The one-argument
        // get_api_financeParams further down targets confirm, so the argument count selects the
        // endpoint.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=chalcedony");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 董事费
     *
     * @param token
     * @param orderid
     */
    public static RequestParams get_api_chairman_showParams(String token, String orderid) {
        // The two-argument overload reads chairman_show by orderid. The fifteen-argument overload
        // below submits to chairman_submit.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=chairman_show");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("orderid", orderid);
        return commParams(requestParams);
    }

    /**
     * 董事费 提交订单
     *
     * @param token
     * @param orderid
     * @param note
     * @param feetype
     * @param receiver
     * @param receiverPhone
     * @param address
     * @param channel
     * @param password
     * @param province
     * @param city
     * @param district
     * @param gettype
     * @param hsid
     * @param hssid
     * @return
     */
    public static RequestParams get_api_chairman_showParams(String token,
                                                            String orderid, String note, String feetype,
                                                            String receiver, String receiverPhone, String address, String channel,
                                                            String password, String province, String city, String district, String gettype,
                                                            String hsid, String hssid) {
        // Submits the chairman fee order. The body carries fifteen fields in a fixed order, with
        // note normalised just below.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=chairman_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("orderid", orderid);
        // A blank note is replaced by an empty string, so the note key is never left out of the
        // submission.
        if (!ActivityUtil.isSpace(note)) {
            requestParams.addBodyParameter("note", note);
        } else {
            requestParams.addBodyParameter("note", "");
        }
        // receiverPhone is renamed receiver_phone, and the other keys keep their Java names.
        // gettype, hsid and hssid close the body, the same as in get_api_chalcedonyParams.
        requestParams.addBodyParameter("feetype", feetype);
        requestParams.addBodyParameter("receiver", receiver);
        requestParams.addBodyParameter("receiver_phone", receiverPhone);
        requestParams.addBodyParameter("address", address);
        requestParams.addBodyParameter("channel", channel);
        requestParams.addBodyParameter("password", password);
        requestParams.addBodyParameter("province", province);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("district", district);
        requestParams.addBodyParameter("gettype", gettype);
        requestParams.addBodyParameter("hsid", hsid);
        requestParams.addBodyParameter("hssid", hssid);
        return commParams(requestParams);
    }


    /**
     * 地址列表
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_finance_chalcedony4Params(String token,
                                                                  String itemid) {
        // Sends token and itemid under the action chalcedony4.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=chalcedony4");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 读取运费
     *
     * @param token
     * @param itemid
     * @param number
     * @return
     */
    public static RequestParams get_api_get_postageParams(String token,
                                                          String itemid, String number) {
        // number is a String quantity. Only itemid and number go out, and the postage figure comes
        // back from the server.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=get_postage");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        requestParams.addBodyParameter("number", number);
        return commParams(requestParams);
    }

    /**
     * 显示积分商品的配置
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_point_goodsParams(String token,
                                                          String itemid) {
        // Reads a points-mall product configuration by itemid.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=point_goods");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 添加到购物车
     *
     * @param token
     * @param itemid
     * @param number
     * @param gifts
     * @param giftsPrice
     * @param note
     */
    public static RequestParams get_cart_addParams(String token,
                                                   String itemid, String number, String gifts, String giftsPrice,
                                                   String note) {
        // Keys stay singular here: itemid, number and note. giftsPrice becomes gifts_price.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=cart_add");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        requestParams.addBodyParameter("number", number);
        requestParams.addBodyParameter("gifts", gifts);
        requestParams.addBodyParameter("gifts_price", giftsPrice);
        // If note is blank, the empty string is sent instead, so the server receives a note key
        // either way.
        if (!ActivityUtil.isSpace(note)) {
            requestParams.addBodyParameter("note", note);
        } else {
            requestParams.addBodyParameter("note", "");
        }

        return commParams(requestParams);
    }

    /**
     * 从购物车产生订单
     *
     * @param itemid
     * @param number
     * @param gifts
     * @param giftsPrice
     */
    public static RequestParams get_api_finance2Params(String token,
                                                       String itemid, String number, String gifts, String giftsPrice,
                                                       String notes) {
        // Unlike cart_add, the keys here are plural. The Java itemid goes as itemids, number as
        // nums and notes as notes, so a single string carries what the caller joined from several
        // cart lines.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=chalcedony2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemids", itemid);
        requestParams.addBodyParameter("nums", number);
        requestParams.addBodyParameter("gifts", gifts);

        requestParams.addBodyParameter("gifts_price", giftsPrice);
        // The same blank-to-empty rule as elsewhere applies, but under the key notes.
        if (!ActivityUtil.isSpace(notes)) {
            requestParams.addBodyParameter("notes", notes);
        } else {
            requestParams.addBodyParameter("notes", "");
        }
        return commParams(requestParams);
    }

    /**
     * 修改订单页获取初始值
     *
     * @param token
     * @param orderid
     * @return
     */
    public static RequestParams get_api_finance2Params(String token,
                                                       String orderid) {
        // This two-argument overload reads order defaults by orderid from chalcedony5. The
        // six-argument overload above goes to chalcedony2.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=chalcedony5");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("orderid", orderid);
        return commParams(requestParams);
    }

    /**
     * 直接购买生成订单
     *
     * @param token
     * @param itemid
     * @param number
     * @param note
     * @param receiver
     * @param receiverPhone
     * @param address
     * @param channel
     * @param password
     * @param province
     * @param city
     * @param district
     * @return
     */
    public static RequestParams get_api_chalcedony4Params(String token,
                                                          String itemid, String number, String gifts, String giftsPrice,
                                                          String note, String receiver, String receiverPhone, String address,
                                                          String channel, String password, String province, String city, String district) {
        // The direct-buy submit. It sends no feetype, gettype, hsid or hssid, which sets it apart
        // from chalcedony_submit and chalcedony2_submit.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=chalcedony4_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        requestParams.addBodyParameter("number", number);
        requestParams.addBodyParameter("gifts", gifts);
        requestParams.addBodyParameter("gifts_price", giftsPrice);
        // A blank note is normalised to an empty string before the delivery fields are added.
        if (!ActivityUtil.isSpace(note)) {
            requestParams.addBodyParameter("note", note);
        } else {
            requestParams.addBodyParameter("note", "");
        }
        requestParams.addBodyParameter("receiver", receiver);
        requestParams.addBodyParameter("receiver_phone", receiverPhone);
        requestParams.addBodyParameter("address", address);
        requestParams.addBodyParameter("channel", channel);
        requestParams.addBodyParameter("password", password);
        requestParams.addBodyParameter("province", province);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("district", district);
        return commParams(requestParams);
    }

    /**
     * 提交订单
     *
     * @param token
     * @param itemid
     * @param number
     * @param gifts
     * @param giftsPrice
     * @param note
     * @param feetype
     * @param receiver
     * @param receiverPhone
     * @param address
     * @param channel
     * @param password
     * @param province
     * @param city
     * @param district
     * @return
     */
    public static RequestParams get_api_chalcedonyParams(String token,
                                                         String itemid, String number, String gifts, String giftsPrice,
                                                         String note, String feetype, String receiver, String receiverPhone,
                                                         String address, String channel, String password, String province,
                                                         String city, String district, String gettype, String hsid,
                                                         String hssid) {
        // Submits a single-item order with eighteen fields. Its key names match chairman_submit
        // apart from the order and item fields at the start.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=chalcedony_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        requestParams.addBodyParameter("number", number);
        requestParams.addBodyParameter("gifts", gifts);
        requestParams.addBodyParameter("gifts_price", giftsPrice);
        // Keeps the note key present by sending an empty string when the note is blank.
        if (!ActivityUtil.isSpace(note)) {
            requestParams.addBodyParameter("note", note);
        } else {
            requestParams.addBodyParameter("note", "");
        }
        // feetype, gettype, hsid and hssid travel as opaque Strings, and their meanings are fixed
        // by the server.
        requestParams.addBodyParameter("feetype", feetype);
        requestParams.addBodyParameter("receiver", receiver);
        requestParams.addBodyParameter("receiver_phone", receiverPhone);
        requestParams.addBodyParameter("address", address);
        requestParams.addBodyParameter("channel", channel);
        requestParams.addBodyParameter("password", password);
        requestParams.addBodyParameter("province", province);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("district", district);
        requestParams.addBodyParameter("gettype", gettype);
        requestParams.addBodyParameter("hsid", hsid);
        requestParams.addBodyParameter("hssid", hssid);
        return commParams(requestParams);
    }

    /**
     * 提交积分订单
     *
     * @param token
     * @param itemid
     * @param number
     * @param gifts
     * @param giftsPrice
     * @param note
     * @param feetype
     * @param receiver
     * @param receiverPhone
     * @param address
     * @param apoints
     * @param province
     * @param city
     * @param district
     * @param channel
     * @param password
     * @return
     */
    public static RequestParams get_api_point_submitParams(String token,
                                                           String itemid, String number, String gifts, String giftsPrice,
                                                           String note, String feetype, String receiver, String receiverPhone,
                                                           String address, String apoints, String province, String city,
                                                           String district, String channel, String password) {
        // Unlike the other submit builders, channel and password come after district here rather
        // than before province. An argument list copied from get_api_chalcedonyParams has to be
        // reordered.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=point_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        requestParams.addBodyParameter("number", number);
        requestParams.addBodyParameter("gifts", gifts);
        requestParams.addBodyParameter("gifts_price", giftsPrice);
        // A blank note is sent as an empty string, the same as in the other order submits.
        if (!ActivityUtil.isSpace(note)) {
            requestParams.addBodyParameter("note", note);
        } else {
            requestParams.addBodyParameter("note", "");
        }
        requestParams.addBodyParameter("feetype", feetype);
        requestParams.addBodyParameter("receiver", receiver);
        requestParams.addBodyParameter("receiver_phone", receiverPhone);
        requestParams.addBodyParameter("address", address);
        // apoints takes the place that feetype-only submits leave empty. It is sent as given, with
        // no numeric check here.
        requestParams.addBodyParameter("apoints", apoints);
        requestParams.addBodyParameter("province", province);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("district", district);
        requestParams.addBodyParameter("channel", channel);
        requestParams.addBodyParameter("password", password);
        return commParams(requestParams);

    }

    /**
     * 提交购物车订单
     *
     * @param itemid
     * @param number
     * @param gifts
     * @param giftsPrice
     * @param note
     * @param receiver
     * @param receiverPhone
     * @param address
     * @param channel
     * @param password
     * @param province
     * @param city
     * @param district
     * @return
     */
    public static RequestParams get_api_chalcedony2Params(String token,
                                                          String itemid, String number, String gifts, String giftsPrice,
                                                          String note, String feetype, String receiver, String receiverPhone,
                                                          String address, String channel, String password, String province, String city,
                                                          String district, String gettype, String hsid, String hssid) {
        // The cart-order submit. It uses the plural keys itemids and nums, as chalcedony2 does.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=chalcedony2_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemids", itemid);
        requestParams.addBodyParameter("nums", number);
        requestParams.addBodyParameter("gifts", gifts);
        requestParams.addBodyParameter("gifts_price", giftsPrice);
        // The Java parameter is note but the key sent is notes, and a blank value becomes an empty
        // string.
        if (!ActivityUtil.isSpace(note)) {
            requestParams.addBodyParameter("notes", note);
        } else {
            requestParams.addBodyParameter("notes", "");
        }
        requestParams.addBodyParameter("feetype", feetype);
        requestParams.addBodyParameter("receiver", receiver);
        requestParams.addBodyParameter("receiver_phone", receiverPhone);
        requestParams.addBodyParameter("address", address);
        requestParams.addBodyParameter("channel", channel);
        requestParams.addBodyParameter("password", password);
        requestParams.addBodyParameter("province", province);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("district", district);
        requestParams.addBodyParameter("gettype", gettype);
        requestParams.addBodyParameter("hsid", hsid);
        requestParams.addBodyParameter("hssid", hssid);
        return commParams(requestParams);
    }

    /**
     * 修改订单的提交
     *
     * @param orderid
     * @param feetype
     * @param receiver
     * @param receiverPhone
     * @param address
     * @param channel
     * @param password
     * @param province
     * @param city
     * @param district
     * @return
     */
    public static RequestParams get_api_chalcedony2Params(String token,
                                                          String orderid, String feetype, String receiver, String receiverPhone,
                                                          String address, String channel, String password, String province, String city,
                                                          String district, String gettype, String hsid, String hssid) {
        // This fourteen-argument overload edits an existing order through chalcedony5_submit,
        // identified by orderid. The eighteen-argument overload above creates one through
        // chalcedony2_submit.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=chalcedony5_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("orderid", orderid);

        requestParams.addBodyParameter("feetype", feetype);
        requestParams.addBodyParameter("receiver", receiver);
        requestParams.addBodyParameter("receiver_phone", receiverPhone);
        requestParams.addBodyParameter("address", address);
        requestParams.addBodyParameter("channel", channel);
        requestParams.addBodyParameter("password", password);
        requestParams.addBodyParameter("province", province);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("district", district);
        requestParams.addBodyParameter("gettype", gettype);
        requestParams.addBodyParameter("hsid", hsid);
        requestParams.addBodyParameter("hssid", hssid);
        return commParams(requestParams);
    }

    /**
     * 获取购物车信息
     *
     * @param token
     * @param page
     * @return
     */
    public static RequestParams getShopCarParams(String token, String page) {
        // page is a String here, unlike the int pages elsewhere, so it is sent exactly as the
        // caller formats it.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=cart");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page);
        return commParams(requestParams);
    }

    /**
     * 删除购物车信息
     *
     * @param token
     * @param id    id, 的形式传送
     * @return
     */
    public static RequestParams getDeleteShopCarParams(String token, String id) {
        // id is forwarded unchanged, and any joining of several cart ids is done by the caller
        // before this call.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=cart_del");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("id", id);
        return commParams(requestParams);
    }

    /**
     * 我的推广面板
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_my_sharelinksParams(String token) {
        // Fetches the sharing panel for the token.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=sharelinks");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 修改推荐人
     */
    public static RequestParams get_api_rm_username_submitParams(String token,
                                                                 String rmUsername) {
        // rmUsername is sent under rm_username, the same key information_update uses.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=rm_username_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("rm_username", rmUsername);
        return commParams(requestParams);
    }

    /**
     * 显示地址
     *
     * @param token
     * @param itemid
     * @return
     */
    public static RequestParams get_api_my_address_showParams(String token,
                                                              String itemid) {
        // Shows one address by itemid.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=my_address_show");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }


    /**
     * 修改地址
     *
     * @param token
     * @param itemid
     * @param receiver
     * @param receiverPhone
     * @param address
     * @return
     */
    public static RequestParams get_api_my_address_editParams(String token,
                                                              String itemid, String receiver, String receiverPhone,
                                                              String address) {
        // The five-argument overload targets my_address_edit and sends no region fields. The
        // eight-argument one targets my_address_edit2, so including province, city and district
        // switches the action.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=my_address_edit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        requestParams.addBodyParameter("receiver", receiver);
        requestParams.addBodyParameter("receiver_phone", receiverPhone);
        requestParams.addBodyParameter("address", address);
        return commParams(requestParams);
    }

    /**
     * 修改地址
     *
     * @param token
     * @param itemid
     * @param receiver
     * @param receiverPhone
     * @param address
     * @return
     */
    public static RequestParams get_api_my_address_editParams(String token,
                                                              String itemid, String receiver, String receiverPhone,
                                                              String address, String province, String city, String district) {
        // The region fields province, city and district are added after the address line. They go
        // only through this my_address_edit2 variant.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=my_address_edit2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        requestParams.addBodyParameter("receiver", receiver);
        requestParams.addBodyParameter("receiver_phone", receiverPhone);
        requestParams.addBodyParameter("address", address);
        requestParams.addBodyParameter("province", province);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("district", district);

        return commParams(requestParams);
    }

    /**
     * 地址列表
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_my_addressParams(String token,
                                                         int page) {
        // The address list, where page goes from int to text, for example 3 becomes "3".
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=my_address");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 设默认地址
     *
     * @param token
     * @param itemid
     * @return
     */
    public static RequestParams get_api_my_address_defaultParams(String token,
                                                                 String itemid) {
        // Marks an address as default by itemid.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=my_address_default");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 删除地址
     *
     * @param token
     * @param itemid
     * @return
     */
    public static RequestParams get_api_my_address_delParams(String token,
                                                             String itemid) {
        // Deletes an address by itemid.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=my_address_del");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    // 修改付款密码

    public static RequestParams get_api_my_password2Params(String token,
                                                           String password, String passwordo, String password2,
                                                           String passwordstatus) {
        // Sends password, passwordo, password2 and passwordstatus to the action password2, a shape
        // parallel to get_paywordParams but with password keys.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=password2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("password", password);
        requestParams.addBodyParameter("passwordo", passwordo);
        requestParams.addBodyParameter("password2", password2);
        requestParams.addBodyParameter("passwordstatus", passwordstatus);
        return commParams(requestParams);
    }

    /**
     * 修改登录密码
     *
     * @param token
     * @param password
     * @param oldPassword
     * @param payword
     * @param oldPayword
     * @return
     */
    public static RequestParams get_api_my_passwordParams(String token,
                                                          String password, String oldPassword, String payword,
                                                          String oldPayword) {
        // Five fields go to password.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=password");
        // oldPassword and oldPayword are sent in lowercase as oldpassword and oldpayword. Pay-word
        // and login-password fields share this one request.
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("password", password);
        requestParams.addBodyParameter("oldpassword", oldPassword);
        requestParams.addBodyParameter("payword", payword);
        requestParams.addBodyParameter("oldpayword", oldPayword);
        return commParams(requestParams);
    }

    /**
     * 上传错误信息
     *
     * @return
     */
    public static RequestParams getUploadBugParams() {
        // No error text is added here. The body holds appType plus the common fields, and anything
        // else must be put on the returned object by the caller.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api.php?action=save_txt");
        // appType is set to "Android" while commParams also adds device_type "android", so the
        // platform goes out twice under different keys and cases.
        requestParams.addBodyParameter("appType", "Android");
        return commParams(requestParams);
    }

    /**
     * 添加银行卡
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_my_bank_addParams(String token) {
        // Opens a card-adding flow using only the token, through the ehr_add action.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=ehr_add");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    public static RequestParams get_api_my_bank_shParams(String token,
                                                         String idnumber) {
        // Sends the token and idnumber to ehr_sh.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=ehr_sh");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("idnumber", idnumber);
        return commParams(requestParams);
    }

    public static RequestParams get_api_my_bank_add_subParams(String token,
                                                              String phoneNo, String truename, String bank, String branch,
                                                              String account, String idnumber) {
        // phoneNo becomes phone_no. idnumber is added last, after the bank fields.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=ehr_add_sub");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("phone_no", phoneNo);
        requestParams.addBodyParameter("truename", truename);
        requestParams.addBodyParameter("bank", bank);
        requestParams.addBodyParameter("branch", branch);
        requestParams.addBodyParameter("account", account);
        requestParams.addBodyParameter("idnumber", idnumber);
        return commParams(requestParams);
    }

    /**
     * 银行卡列表
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_my_bank_listParams(String token) {
        // The action text is account, and it returns the card list.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=account");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 删除银行卡
     *
     * @param token
     * @param itemid
     * @return
     */
    public static RequestParams get_api_my_account_delParams(String token,
                                                             String itemid) {
        // Removes a card by itemid.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=account_del");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 设默认银行卡
     *
     * @param token
     * @param itemid
     * @return
     */
    public static RequestParams get_api_my_account_defaultParams(String token,
                                                                 String itemid) {
        // Marks a card as default by itemid.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=account_default");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 实名认证区域信息
     *
     * @return
     */
    public static RequestParams get_api_my_area_loadParams() {
        // Sends no token and no call-specific fields, so the body is only the common trio.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=area_load");
        return commParams(requestParams);
    }

    /**
     * 完成实名认证
     *
     * @param token
     * @param truename
     * @param idnumber
     * @return
     */
    public static RequestParams get_api_my_information_updateParams(
            String token, String truename, String idnumber, String areaid,
            String rmUsername) {
        // rmUsername goes as rm_username after areaid. The other fields keep their Java names.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=information_update");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("truename", truename);
        requestParams.addBodyParameter("idnumber", idnumber);
        requestParams.addBodyParameter("areaid", areaid);
        requestParams.addBodyParameter("rm_username", rmUsername);
        return commParams(requestParams);
    }

    /**
     * 会员信息(资料修改)
     *
     * @param token
     * @param types
     * @return
     */
    public static RequestParams get_api_my_informationParams(String token,
                                                             String types) {
        // types is passed as given to select which part of the profile is returned.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=information");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("types", types);
        return commParams(requestParams);
    }

    /**
     * 验证密保
     *
     * @param token
     * @param password
     * @return
     */
    public static RequestParams get_api_my_payword_verifyParams(String token,
                                                                String password) {
        // The pay word being verified travels under the key password.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=payword_verify");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("password", password);
        return commParams(requestParams);
    }

    /**
     * 开户行
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_bank_listParams(String token) {
        // The bank list is served from api_my.php, whereas get_api_finance_cashParams reaches a
        // cash action on api_finance.php.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=bank_list");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 编辑银行卡（新增）
     *
     * @return
     */
    public static RequestParams get_api_account_addParams(String token,
                                                          String bank, String branch, String account, String truename,
                                                          String verify) {
        // verify is appended after the card fields. truename comes after account rather than
        // before bank.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=account_add");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("bank", bank);
        requestParams.addBodyParameter("branch", branch);
        requestParams.addBodyParameter("account", account);
        requestParams.addBodyParameter("truename", truename);
        requestParams.addBodyParameter("verify", verify);
        return commParams(requestParams);
    }

    /**
     * 推广等级列表
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_my_tuiguangParams(String token,
                                                          String memberclass, String keyword, int page) {
        // page is added before keyword, and both go after memberclass. An empty keyword is sent as
        // is.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=tuiguang");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("memberclass", memberclass);
        requestParams.addBodyParameter("page", page + "");
        requestParams.addBodyParameter("keyword", keyword);

        return commParams(requestParams);
    }

    /**
     * 获取银行列表
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_finance_cashParams(String token) {
        // The one-argument overload reads the cash action. The two-argument one posts an amount to
        // ehr_cash.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=cash");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 提交红证宝提现申请
     *
     * @param token
     * @param amount
     * @return
     */
    public static RequestParams get_api_finance_cashParams(String token,
                                                           String amount) {
        // amount is a String and is sent as typed, so the server sees whatever decimals the caller
        // included.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=ehr_cash");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("amount", amount);
        return commParams(requestParams);
    }

    /**
     * 提交重消币申请
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_financeParams(String token) {
        // The one-argument overload uses the action confirm. The two-argument overload above uses
        // chalcedony.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=confirm");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 系统公司取款信息
     *
     * @param token
     * @return
     */
    public static RequestParams get_confirm_companyParams(String token,
                                                          String banktype) {
        // banktype is the only call-specific field beside the token.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=confirm_company");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("banktype", banktype);
        return commParams(requestParams);
    }

    /**
     * 申请对公账号
     *
     * @param token
     * @return
     */
    public static RequestParams get_company_editParams(String token,
                                                       String banktype) {
        // Same shape as confirm_company, but sent to company_edit.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=company_edit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("banktype", banktype);
        return commParams(requestParams);
    }

    /**
     * 添加对公账号
     *
     * @param token
     * @param banktype
     * @return
     */
    public static RequestParams get_company_account_editParams(String token,
                                                               String banktype) {
        // Same shape again, under company_account_edit.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=company_account_edit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("banktype", banktype);
        return commParams(requestParams);
    }

    /**
     * 申请公司银行进程
     *
     * @param token
     * @param banktype
     * @param bank
     * @param truename
     * @param account
     * @param branch
     * @return
     */
    public static RequestParams get_company_account_subParams(String token,
                                                              String banktype, String bank, String truename, String account,
                                                              String branch) {
        // Sends the bank details in the order banktype, bank, truename, account, branch, which
        // differs from the signature's order only in naming, not position.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=company_account_sub");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("banktype", banktype);
        requestParams.addBodyParameter("bank", bank);
        requestParams.addBodyParameter("truename", truename);
        requestParams.addBodyParameter("account", account);
        requestParams.addBodyParameter("branch", branch);
        return commParams(requestParams);
    }

    /**
     * 申请公司最后信息的提交
     *
     * @param token
     * @param banktype
     * @param company
     * @param license
     * @param corporation
     * @param tel
     * @param address
     * @return
     */
    public static RequestParams get_company_subtParams(String token,
                                                       String banktype, String company, String license,
                                                       String corporation, String tel, String address) {
        // The final company details go as six fields after the token, in signature order.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=company_sub");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("banktype", banktype);
        requestParams.addBodyParameter("company", company);
        requestParams.addBodyParameter("license", license);
        requestParams.addBodyParameter("corporation", corporation);
        requestParams.addBodyParameter("tel", tel);
        requestParams.addBodyParameter("address", address);
        return commParams(requestParams);
    }

    /**
     * 获取所有申请提币列表
     *
     * @param token
     * @param page
     * @return
     */
    public static RequestParams get_confirm_listParams(String token, int page) {
        // Lists withdrawal applications page by page.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=confirm_list");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 获取申请提币具体信息
     *
     * @param token
     * @return
     */
    public static RequestParams get_confirm_showParams(String token,
                                                       String itemid) {
        // Shows one application by itemid.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=confirm_show");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 提交重消币提现申请
     *
     * @param token
     * @param amount
     * @param bankid
     * @param password
     * @return
     */
    public static RequestParams get_api_finance_confirm_submitParams(
            String token, String amount, String bankid, String password) {
        // Submits amount, bankid and password as Strings with no checks here.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=confirm_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("amount", amount);
        requestParams.addBodyParameter("bankid", bankid);
        requestParams.addBodyParameter("password", password);
        return commParams(requestParams);
    }

    /**
     * 税率及银行信息
     *
     * @param token
     * @param amount
     * @param bankid
     * @param password
     * @return
     */
    public static RequestParams get_confirm_shuiParams(String token,
                                                       String amount, String bankid, String password) {
        // Same four fields as confirm_submit, sent to confirm_shui.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=confirm_shui");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("amount", amount);
        requestParams.addBodyParameter("bankid", bankid);
        requestParams.addBodyParameter("password", password);
        return commParams(requestParams);
    }

    /**
     * 公司账号税率及银行信息
     *
     * @param token
     * @param amount
     * @param banktype
     * @param password
     * @return
     */
    public static RequestParams get_confirm_company_shuiParams(String token,
                                                               String amount, String banktype, String password) {
        // This variant takes banktype where its neighbours take bankid, so the two keys are not
        // interchangeable.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=confirm_company_shui");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("amount", amount);
        requestParams.addBodyParameter("banktype", banktype);
        requestParams.addBodyParameter("password", password);
        return commParams(requestParams);
    }

    /**
     * 个人账号
     *
     * @param token
     * @param amount
     * @param bankid
     * @param password
     * @return
     */
    public static RequestParams get_confirm_gerenParams(String token,
                                                        String amount, String bankid, String password) {
        // Same shape as confirm_shui, sent to confirm_geren.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=confirm_geren");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("amount", amount);
        requestParams.addBodyParameter("bankid", bankid);
        requestParams.addBodyParameter("password", password);
        return commParams(requestParams);
    }

    /**
     * 提交余额宝提现申请
     *
     * @param token
     * @param money
     * @param channel
     * @param qianbao
     * @return
     */
    public static RequestParams get_api_finance_pay_submitParams(String token,
                                                                 String money, String channel, String qianbao) {
        // money, channel and qianbao follow the token in signature order.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=pay_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("money", money);
        requestParams.addBodyParameter("channel", channel);
        requestParams.addBodyParameter("qianbao", qianbao);
        return commParams(requestParams);
    }

    /**
     * 对公账号申请
     *
     * @param token
     * @param amount
     * @param banktype
     * @param express
     * @param numbers
     * @return
     */
    public static RequestParams get_confirm_company_subParams(String token,
                                                              String amount, String banktype, String express, String numbers) {
        // express and numbers close the body after amount and banktype.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=confirm_company_sub");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("amount", amount);
        requestParams.addBodyParameter("banktype", banktype);
        requestParams.addBodyParameter("express", express);
        requestParams.addBodyParameter("numbers", numbers);
        return commParams(requestParams);
    }

    /**
     * 资金管理
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_finance_indexParams(String token) {
        // The fund-management overview, using the token only.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=index");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 重消币列表
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_finance_wallet_creditParams(
            String token, int page) {
        // The action is wallet_credit, which is distinct from wallet_credits below.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=wallet_credit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    public static RequestParams get_api_finance_wallet_hcjParams(String token,
                                                                 int page) {
        // Lists entries under wallet_hcj with an int page.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=wallet_hcj");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }


    /**
     * 红淳金详情
     *
     * @param token
     * @param itemid
     * @return
     */
    public static RequestParams get_api_finance_wallet_hcjshowParams(String token, String itemid) {
        // The action sent is wallet_hcshow, and that text is what the server receives.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=wallet_hcshow");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    public static RequestParams get_api_finance_wallet_creditsParams(
            String token, int page) {
        // The action is wallet_credits, plural, which is separate from wallet_credit above.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=wallet_credits");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);

    }

    public static RequestParams get_api_finance_wallet_apointsParams(
            String token, int page) {
        // Pages the apoints wallet.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=wallet_apoints");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 红证宝转换余额
     *
     * @param token
     * @param num
     * @return
     */
    public static RequestParams get_api_finance_credit_to_earningsParams(
            String token, String num) {
        // num is forwarded as text under credit_to_earnings.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=credit_to_earnings");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("num", num);
        return commParams(requestParams);
    }

    /**
     * 红淳金转换
     *
     * @param token
     * @param itemid
     * @param operation
     * @return
     */
    public static RequestParams get_api_finance_wallet_hctcParams(
            String token, String itemid, String operation) {
        // operation is passed through, so the caller chooses which conversion the server performs.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=wallet_hctc");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        requestParams.addBodyParameter("operation", operation);
        return commParams(requestParams);
    }

    public static RequestParams get_api_finance_wallet_earningsParams(
            String token, int page, String types) {
        // Adds types after page to filter the earnings list.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=wallet_earnings");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        requestParams.addBodyParameter("types", types);
        return commParams(requestParams);
    }

    /**
     * 股东费
     */
    public static RequestParams get_gudongParams(String token, int page) {
        // A paged list under the action gudong.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=gudong");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 收益/消费
     *
     * @param token
     * @param page
     * @param areaid
     * @return
     */
    public static RequestParams get_api_my_agent_listParams(String token,
                                                            int page, String areaid) {
        // areaid follows page and filters the agent list.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=my_agent_list");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        requestParams.addBodyParameter("areaid", areaid);

        return commParams(requestParams);
    }

    /**
     * 新品活动流水
     *
     * @param token
     * @param page
     * @return
     */
    public static RequestParams get_api_wallet_shebeiParams(String token,
                                                            int page) {
        // Pages the wallet_shebei list.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=wallet_shebei");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 流水查询
     *
     * @param token
     * @param page
     * @param types
     * @return
     */
    public static RequestParams get_api_finance_wallet_fpointsParams(
            String token, int page, String types) {
        // The fpoints flow. page goes first and then types.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=wallet_fpoints");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        requestParams.addBodyParameter("types", types);
        return commParams(requestParams);
    }

    public static RequestParams get_api_finance_wallet_ypointsParams(
            String token, int page, String types) {
        // Same shape as fpoints, under the action wallet_ypoints.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=wallet_ypoints");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        requestParams.addBodyParameter("types", types);
        return commParams(requestParams);
    }

    public static RequestParams get_api_finance_wallet_dianmianParams(
            String token, int page, String types) {
        // Same shape again, under the action wallet_dianmian.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=wallet_dianmian");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        requestParams.addBodyParameter("types", types);
        return commParams(requestParams);
    }

    /**
     * 顾客查询
     *
     * @param token
     * @param phone
     * @return
     */
    public static RequestParams get_api_my_dlcxParams(String token, String phone) {
        // The phone number to look up is sent as given.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=dlcx");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("phone", phone);

        return commParams(requestParams);
    }

    /**
     * 申请代理
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_my_shdlParams(String token) {
        // Starts an agent application using the token alone.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=shdl");
        requestParams.addBodyParameter("token", token);

        return commParams(requestParams);
    }

    /**
     * 申请代理 申请列表
     *
     * @param token
     * @param memberclass
     * @return
     */
    public static RequestParams get_api_my_shdl_listParams(String token,
                                                           String memberclass, int page) {
        // page is added before memberclass, the reverse of the signature order.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=shdl_list");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        requestParams.addBodyParameter("memberclass", memberclass);

        return commParams(requestParams);
    }

    /**
     * 申请代理提交
     *
     * @param token
     * @param account
     * @param type
     * @return
     */
    public static RequestParams get_api_my_shdl_submitParams(String token,
                                                             String account, String type) {
        // type is added before account, which is also the reverse of the signature.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=shdl_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("type", type);
        requestParams.addBodyParameter("account", account);

        return commParams(requestParams);
    }

    /**
     * oem定制
     *
     * @param token
     * @param page
     * @return
     */
    public static RequestParams get_api_my_allbParams(String token, int page) {
        // Pages the allb list.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=allb");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");

        return commParams(requestParams);
    }

    /**
     * OEM 产品定制
     *
     * @param token
     * @param title
     * @param sex
     * @param ftime
     * @param profession
     * @param oldweight
     * @param newweight
     * @param content
     * @return
     */
    public static RequestParams get_api_my_allb_scalParams(String token,
                                                           String title, String sex, String age, String ftime, String profession,
                                                           String oldweight, String newweight, String content) {
        // Nine fields in a fixed order; oldweight and newweight go as caller-formatted strings.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=scal");
        // age is sent although the Javadoc above omits it. The body order follows the signature.
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("title", title);
        requestParams.addBodyParameter("sex", sex);
        requestParams.addBodyParameter("age", age);
        requestParams.addBodyParameter("ftime", ftime);
        requestParams.addBodyParameter("profession", profession);
        requestParams.addBodyParameter("oldweight", oldweight);
        requestParams.addBodyParameter("newweight", newweight);
        requestParams.addBodyParameter("content", content);
        return commParams(requestParams);
    }

    /**
     * Reads my_agent using the token only.
     */
    public static RequestParams get_api_my_my_agentParams(String token) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=my_agent");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 获取会员的名片信息
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_my_cardParams(String token) {
        // Fetches the card data for the token.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=my_card");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    public static RequestParams get_api_my_card_designParams(String token) {
        // Fetches card design options through my_card_design.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=my_card_design");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    public static RequestParams get_api_my_card_submitParams(String token,
                                                             String itemid, String nicename, String mobile, String wechat, String note,
                                                             String musicselect, String headUrl, String wechatUrl) {
        // Submits the business card. headUrl goes as head_url and wechatUrl as wechat_url.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=my_card_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        requestParams.addBodyParameter("nicename", nicename);
        requestParams.addBodyParameter("mobile", mobile);
        requestParams.addBodyParameter("wechat", wechat);
        // A blank note becomes an empty string, so the note key is always present in the
        // submission.
        if (!ActivityUtil.isSpace(note)) {
            requestParams.addBodyParameter("note", note);
        } else {
            requestParams.addBodyParameter("note", "");
        }
        requestParams.addBodyParameter("musicselect", musicselect);
        requestParams.addBodyParameter("head_url", headUrl);
        requestParams.addBodyParameter("wechat_url", wechatUrl);
        return commParams(requestParams);
    }

    /**
     * 名片类别详情
     *
     * @param id
     * @return
     */
    public static RequestParams get_api_card_designParams(String id) {
        // Sends only id, with no token.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=card");
        requestParams.addBodyParameter("id", id);
        return commParams(requestParams);
    }

    /**
     * 学习列表
     *
     * @param id
     * @param typeid
     * @return
     */
    public static RequestParams get_api_card_listParams(String id,
                                                        String typeid, int page) {
        // No token is sent; id and typeid select the list, and page its page of news.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=card_list");
        requestParams.addBodyParameter("id", id);
        requestParams.addBodyParameter("typeid", typeid);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 学习列表
     *
     * @param
     * @param page
     * @return
     */
    public static RequestParams get_api_card_newslistParams(String id,
                                                            int page) {
        // The Java id is sent under the key typeid, and page is added first.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=card_newslist");
        requestParams.addBodyParameter("page", page + "");
        requestParams.addBodyParameter("typeid", id);
        return commParams(requestParams);
    }

    public static RequestParams get_api_card_showParams(String itemid, String id) {
        // The parameters arrive as itemid, then id, but id is added to the body first.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=card_show");
        requestParams.addBodyParameter("id", id);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 热门 新闻 图片
     *
     * @param typeid
     * @param page
     * @return
     */
    public static RequestParams get_api_newsParams(String typeid, int page) {
        // typeid picks the news category. No token is sent.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=news");
        requestParams.addBodyParameter("typeid", typeid);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    public static RequestParams get_api_update_unitParams(String token,
                                                          String weightUnit, String sizeUnit) {
        // Sends only the two unit keys, and it uses api.php rather than the watch script's
        // update_unit.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api.php?action=update_unit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("weight_unit", weightUnit);
        requestParams.addBodyParameter("size_unit", sizeUnit);
        return commParams(requestParams);
    }

    public static RequestParams get_api_my_video_listParams(String token,
                                                            int page) {
        // Pages the user's own videos on api_video.php.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_video.php?action=my_video_list");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    public static RequestParams get_api_my_wallet_balanceParams(String token,
                                                                int page) {
        // Pages the balance wallet.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=wallet_balance");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    public static RequestParams get_api_get_familyParams(String token) {
        // Lists family profiles for the token.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api.php?action=get_family");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    public static RequestParams get_api_get_switch_userParams(String token,
                                                              String itemid) {
        // itemid picks the profile to switch to.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api.php?action=get_switch_user");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    public static RequestParams del_balanceParams(String token, String itemid) {
        // Deletes a measured profile by itemid.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api.php?action=del_balance");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    public static RequestParams add_balanceParams(String token, String sex,
                                                  String nicename, String birthday, String height,
                                                  String targetWeight, String deviceName, String weightUnit, String sizeUnit) {
        // Creates a profile with the same keys as update_balance, minus itemid, and in a slightly
        // different order.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api.php?action=add_balance");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("sex", sex);
        requestParams.addBodyParameter("nicename", nicename);
        requestParams.addBodyParameter("birthday", birthday);
        requestParams.addBodyParameter("height", height);
        requestParams.addBodyParameter("target_weight", targetWeight);
        requestParams.addBodyParameter("device_name", deviceName);

        requestParams.addBodyParameter("weight_unit", weightUnit);
        requestParams.addBodyParameter("size_unit", sizeUnit);

        return commParams(requestParams);
    }

    public static RequestParams ypoint_give_submitParams(String token,
                                                         String phone, String ymoney) {
        // ymoney is a String amount that is forwarded unchanged.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=ypoint_give_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("phone", phone);
        requestParams.addBodyParameter("ymoney", ymoney);
        return commParams(requestParams);
    }

    public static RequestParams ypoint_give_ajaxParams(String token,
                                                       String phone) {
        // Checks a recipient phone before a transfer. The fields are token and phone only.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=ypoint_give_ajax");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("phone", phone);
        return commParams(requestParams);
    }

    /**
     * 获取开票信息
     *
     * @param token
     * @param ordernumber
     * @return
     */
    public static RequestParams get_api_my_invoiceParams(String token,
                                                         String ordernumber) {
        // ordernumber selects the order to invoice.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=invoice");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("ordernumber", ordernumber);

        return commParams(requestParams);
    }

    /**
     * 提交开票信息
     *
     * @return
     */
    public static RequestParams get_api_my_invoice_submitParams(String token,
                                                                String ordernumber, String itemid, String ttype, String account,
                                                                String title, String feetype, String zftype, String address,
                                                                String receiver, String receiverPhone, String branch, String bank,
                                                                String bankaccount, String tel) {
        // Fifteen invoice fields go out in signature order. receiverPhone becomes receiver_phone.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=invoice_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("ordernumber", ordernumber);
        requestParams.addBodyParameter("itemid", itemid);
        requestParams.addBodyParameter("ttype", ttype);
        requestParams.addBodyParameter("account", account);
        requestParams.addBodyParameter("title", title);
        requestParams.addBodyParameter("feetype", feetype);
        requestParams.addBodyParameter("zftype", zftype);
        requestParams.addBodyParameter("address", address);
        requestParams.addBodyParameter("receiver", receiver);
        requestParams.addBodyParameter("receiver_phone", receiverPhone);
        requestParams.addBodyParameter("branch", branch);
        requestParams.addBodyParameter("bank", bank);
        requestParams.addBodyParameter("bankaccount", bankaccount);
        requestParams.addBodyParameter("tel", tel);

        return commParams(requestParams);
    }

    /**
     * vip抽奖
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_vip_prizeParams(String token) {
        // Sends the vip_prize action with the token only.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=vip_prize");
        requestParams.addBodyParameter("token", token);

        return commParams(requestParams);
    }

    /**
     * vip领取奖励
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_vip_prize_subParams(String token) {
        // Sends vip_prize_sub with the token only.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=vip_prize_sub");
        requestParams.addBodyParameter("token", token);

        return commParams(requestParams);
    }

    /**
     * vip1领取奖励
     *
     * @param token
     * @param address
     * @param receiverPhone
     * @param receiver
     * @param note
     * @param province
     * @param city
     * @param district
     * @return
     */
    public static RequestParams get_api_vip_prize_submitParams(String token,
                                                               String address, String receiver, String receiverPhone,
                                                               String note, String province, String city, String district) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=vip_prize_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("address", address);
        // receiver_phone is added before receiver, the reverse of the signature order.
        requestParams.addBodyParameter("receiver_phone", receiverPhone);
        requestParams.addBodyParameter("receiver", receiver);
        // A blank note is sent as an empty string.
        if (!ActivityUtil.isSpace(note)) {
            requestParams.addBodyParameter("note", note);
        } else {
            requestParams.addBodyParameter("note", "");
        }
        requestParams.addBodyParameter("province", province);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("district", district);

        return commParams(requestParams);
    }

    /**
     * 获取vip会员
     *
     * @param token
     * @param page
     * @return
     */
    public static RequestParams get_vip_inviteParams(String token, int page) {
        // Pages VIP invite data.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=vip_invite");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * vip商品列表
     *
     * @param token
     * @param page
     * @return
     */
    public static RequestParams get_goods_vipParams(String token, int page) {
        // Pages the goods_vip list.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=goods_vip");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 获取聊点信息
     *
     * @param page
     * @return
     */
    public static RequestParams get_talk_listParams(String token, int page) {
        // Pages the talk list.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=talk_list");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 提交聊点信息
     *
     * @return
     */
    public static RequestParams get_talk_submitParams(String token, String message) {
        // message is sent exactly as given.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=talk_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("message", message);
        return commParams(requestParams);
    }

    /**
     * vip2领取奖励
     *
     * @param token
     * @return
     */
    public static RequestParams get_api_vip_prize2Params(String token) {
        // Reads vip_prize2 with the token only.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=vip_prize2");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    public static RequestParams get_api_vip_prize2_submitParams(String token,
                                                                String addressId) {
        // addressId goes under the key address_id.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=vip_prize2_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("address_id", addressId);
        return commParams(requestParams);
    }

    /**
     * 海孚取款
     *
     * @param token
     * @param page
     * @return
     */
    public static RequestParams get_api_haifu_listParams(String token, int page) {
        // Pages the haifu list.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=haifu_list");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    public static RequestParams get_haifu_showParams(String token, String itemid) {
        // Shows one haifu entry by itemid.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=haifu_show");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 海孚取款申请 表单
     *
     * @param token
     * @param itemid
     * @param channel
     * @param password
     * @param hsid
     * @param hssid
     * @return
     */
    public static RequestParams get_haifu_submitParams(String token,
                                                       String itemid, String channel, String password, String hsid, String hssid) {
        // hsid and hssid close the body, in the same pattern as the order submits.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=haifu_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        requestParams.addBodyParameter("channel", channel);
        requestParams.addBodyParameter("password", password);
        requestParams.addBodyParameter("hsid", hsid);
        requestParams.addBodyParameter("hssid", hssid);
        return commParams(requestParams);
    }

    /**
     * 商家信息城市
     *
     * @return
     */
    public static RequestParams get_shopsParams() {
        // Sends no call-specific fields, only the common trio.
        return commParams(new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=get_shops"));
    }

    /**
     * 商家信址列表
     *
     * @param cityname
     * @param cityid
     * @param lng
     * @param lat
     * @return
     */
    public static RequestParams get_shop_listParams(String cityname,
                                                    String cityid, String lng, String lat, int page) {
        // lng and lat are Strings and pass unparsed, so their precision is whatever the caller
        // formatted.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=shop_list");
        requestParams.addBodyParameter("cityname", cityname);
        requestParams.addBodyParameter("cityid", cityid);
        requestParams.addBodyParameter("lng", lng);
        requestParams.addBodyParameter("lat", lat);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 显示信址详情
     *
     * @param id
     * @return
     */
    public static RequestParams get_shop_showParams(String id) {
        // id alone selects the shop.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=shop_show");
        requestParams.addBodyParameter("id", id);
        return commParams(requestParams);
    }

    /**
     * 获取健康报告
     *
     * @param token
     * @param page
     * @return
     */
    public static RequestParams get_health_reportParams(String token, int page) {
        // Pages health reports.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_my.php?action=health_report");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 名片学堂
     *
     * @param token
     * @return
     */
    public static RequestParams getSchoolParams(String token) {
        // Sends the school action with the token only.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=school");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 减肥圈
     *
     * @param token
     * @param day
     * @return
     */
    public static RequestParams getFaquanParams(String token, String day) {
        // day is forwarded as given.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_index.php?action=faquan");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("day", day);
        return commParams(requestParams);
    }

    /**
     * 生活娱乐转账查询
     *
     * @param token
     * @param phone
     * @return
     */
    public static RequestParams get_fpoint_give_ajaxParams(String token,
                                                           String phone) {
        // Checks a phone before an fpoint transfer.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=fpoint_give_ajax");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("phone", phone);
        return commParams(requestParams);
    }

    /**
     * 生活娱乐提交转账
     *
     * @return
     */
    public static RequestParams get_fpoint_give_submitParams(String token,
                                                             String phone, String fmoney) {
        // fmoney is a String amount that is sent unchanged.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=fpoint_give_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("phone", phone);
        requestParams.addBodyParameter("fmoney", fmoney);
        return commParams(requestParams);
    }

    /**
     * 获奖列表
     *
     * @param token
     * @return
     */
    public static RequestParams getjiang_listParams(String token) {
        // Lists prizes for the token.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=jiang_list");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 获奖详情
     *
     * @param token
     * @param itemid
     * @return
     */
    public static RequestParams getjiang_showParams(String token, String itemid) {
        // Shows one prize by itemid.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=jiang_show");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        return commParams(requestParams);
    }

    /**
     * 获奖地址
     *
     * @param token
     * @param itemid
     * @param aid
     * @return
     */
    public static RequestParams getjiang_submitParams(String token,
                                                      String itemid, String aid) {
        // The aid argument goes under the key address_id.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_finance.php?action=jiang_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", itemid);
        requestParams.addBodyParameter("address_id", aid);
        return commParams(requestParams);
    }


    /**
     * 手表绑定蓝牙
     */
    public static RequestParams watch_bluetooth_updateParams(String token, String mac_address, String password) {
        // The mac_address and password are sent as given to bluetooth_update.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=bluetooth_update");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("mac_address", mac_address);
        requestParams.addBodyParameter("password", password);
        return commParams(requestParams);
    }
    /**
     * 手表解绑蓝牙
     */
    public static RequestParams watch_bluetooth_verifyParams(String token, String mac_address, String password) {
        // Same fields as bluetooth_update, sent to bluetooth_verify.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=bluetooth_verify");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("mac_address", mac_address);
        requestParams.addBodyParameter("password", password);
        return commParams(requestParams);
    }


    /**
     * 获取手表蓝牙信息
     */
    public static RequestParams watch_get_bluetooth_infoParams(String token, String mac_address) {
        // Reads device info by mac_address.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=get_bluetooth_info");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("mac_address", mac_address);
        return commParams(requestParams);
    }

    /**
     * 记录页
     */
    public static RequestParams watch_profile_listParams(String token) {
        // Reuses the action name get_balance, but on api_watch.php, so it reaches a different
        // handler than get_balanceParams.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=get_balance");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 修改个人资料
     */
    public static RequestParams watch_update_profileParams(String token, String sex, String nicename, String age, String height, String weight,String blood_pressure,String skin_colour) {
        // All seven profile fields go to the shared watch update_balance action.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=update_balance");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("sex", sex);
        requestParams.addBodyParameter("nicename", nicename);
        requestParams.addBodyParameter("age", age);
        requestParams.addBodyParameter("height", height);
        requestParams.addBodyParameter("weight", weight);
        requestParams.addBodyParameter("blood_pressure", blood_pressure);
        requestParams.addBodyParameter("skin_colour", skin_colour);

        return commParams(requestParams);
    }
    /**
     * 修改昵称
     */
    public static RequestParams watch_update_nicknameParams(String token,String nicename) {
        // Sends only nicename to update_balance. The other fields are left out of this request.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=update_balance");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("nicename", nicename);
        return commParams(requestParams);
    }

    /**
     * 修改肤色
     */
    public static RequestParams watch_update_SkinParams(String token, String skinColour) {
        // Sends only skin_colour to update_balance.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=update_balance");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("skin_colour", skinColour);
        return commParams(requestParams);
    }

    /**
     * 修改目标
     */
    public static RequestParams watch_update_TagParams(String token, String targetSteps, String targetSleep, String deviceName) {
        // device_name is added before the target fields, and the action is again update_balance.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=update_balance");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("device_name", deviceName);
        requestParams.addBodyParameter("target_steps", targetSteps);
        requestParams.addBodyParameter("target_sleep", targetSleep);
        return commParams(requestParams);
    }



    /**
     * 修改头像
     */
    public static RequestParams watch_headimg_updateParams(String token) {
        // Only the token is added, so any image must be attached by the caller.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=headimg_update");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 常见问题列表
     */
    public static RequestParams watch_help_listParams(String token, int page) {
        // Pages the help list.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=help_list");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 关于我们
     */
    public static RequestParams watch_about_usParams(String token) {
        // Reads about_us with the token only.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=about_us");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 修改单位设置
     *
     * @param token
     * @param weight_unit
     * @return
     */
    public static RequestParams watch_update_UnitParams(String token,
                                                        String weight_unit,
                                                        String size_unit,
                                                        String distance_unit,
                                                        String time_unit,
                                                        String temperature_unit) {
        // The watch version of update_unit adds distance, time and temperature units to the two
        // units sent by the api.php version.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=update_unit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("weight_unit", weight_unit);
        requestParams.addBodyParameter("size_unit", size_unit);
        requestParams.addBodyParameter("distance_unit",distance_unit);
        requestParams.addBodyParameter("time_unit",time_unit);
        requestParams.addBodyParameter("temperature_unit",temperature_unit);
        return commParams(requestParams);
    }

    /**
     * 朋友列表
     *
     * @param token
     * @param page
     * @return
     */
    public static RequestParams watch_friend_listParams(String token, int page) {
        // Pages the friend list.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=friend_list");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 好友申请列表
     *
     * @param token
     * @param page
     * @return
     */
    public static RequestParams watch_friend_apply_listParams(String token, int page) {
        // Pages friend requests.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=friend_apply_list");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page + "");
        return commParams(requestParams);
    }

    /**
     * 申请好友
     *
     * @param token
     * @param phone
     * @return
     */
    public static RequestParams watch_friend_applyParams(String token, String phone) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=friend_apply");
        requestParams.addBodyParameter("token", token);
        // Concatenating an empty string turns a null phone into the text "null" rather than
        // leaving it null.
        requestParams.addBodyParameter("phone", phone + "");
        return commParams(requestParams);
    }

    /**
     * 添加好友
     *
     * @param token
     * @param uid
     * @return
     */
    public static RequestParams watch_friend_addParams(String token, String uid, String status) {
        // status is forwarded beside uid, so the caller sets how the request is answered.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=friend_add");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("uid", uid);
        requestParams.addBodyParameter("status", status);
        return commParams(requestParams);
    }
    /**
     * 编辑好友
     * @param token
     * @param uid
     * @param remarkname
     * @return
     */
    public static RequestParams watch_friend_editParams(String token,String uid,String remarkname){
        // remarkname is sent unchanged.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL+"/member/api_watch.php?action=friend_edit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("uid", uid);
        requestParams.addBodyParameter("remarkname", remarkname);
        return commParams(requestParams);
    }
    /**
     * 删除好友
     * @param token
     * @param uid
     * @return
     */
    public static RequestParams watch_friend_delParams(String token,String uid){
        // Deletes a friend by uid.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL+"/member/api_watch.php?action=friend_del");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("uid", uid);
        return commParams(requestParams);
    }
    /**
     * 修改设置
     * @param token
     * @param themeType
     * @param screenOn
     * @param screenLevel
     * @param heartMonitor
     * @param heartInterval
     * @param leftOrRight
     * @return
     */
    public static RequestParams watch_update_DeviceParams(String token, String themeType, String screenOn, String screenLevel, String heartMonitor, String heartInterval, String leftOrRight) {
        RequestParams requestParams = new RequestParams(Constant.BASE_URL+"/member/api_watch.php?action=update_balance");
        requestParams.addBodyParameter("token", token);
        // themeType and leftOrRight keep camelCase keys, while the other settings use snake case
        // such as screen_on.
        requestParams.addBodyParameter("themeType", themeType);
        requestParams.addBodyParameter("screen_on", screenOn);
        requestParams.addBodyParameter("screen_level", screenLevel);
        requestParams.addBodyParameter("heart_monitor", heartMonitor);
        requestParams.addBodyParameter("heart_interval", heartInterval);
        requestParams.addBodyParameter("leftOrRight", leftOrRight);
        return commParams(requestParams);
    }

    /**
     * 心率设置
     *
     * @param token
     * @param heartReport
     * @param heartTemp
     * @return
     */
    public static RequestParams watch_update_HeartParams(String token, String heartReport, String heartTemp) {
        // Sends heart_report and heart_temp to update_balance.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL+"/member/api_watch.php?action=update_balance");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("heart_report", heartReport);
        requestParams.addBodyParameter("heart_temp", heartTemp);
        return commParams(requestParams);
    }

    /**
     * 勿扰设置
     *
     * @param token
     * @param disturb
     * @param disturb_stime
     * @param disturb_etime
     * @return
     */
    public static RequestParams watch_update_DisturbParams(String token, String disturb, String disturb_stime, String disturb_etime) {
        RequestParams requsestParams = new RequestParams(Constant.BASE_URL+"/member/api_watch.php?action=update_balance");
        // The start and end times are forwarded as Strings.
        requsestParams.addBodyParameter("token", token);
        requsestParams.addBodyParameter("disturb", disturb);
        requsestParams.addBodyParameter("disturb_stime", disturb_stime);
        requsestParams.addBodyParameter("disturb_etime", disturb_etime);
        return commParams(requsestParams);
    }

    /**
     * 体温设置
     *
     * @param token
     * @param temperature_monitor
     * @param temperature_interval
     * @param temperature_report
     * @param temperature_temp
     * @return
     */
    public static RequestParams watch_update_TemperatureParams(String token, String temperature_monitor, String temperature_interval, String temperature_report, String temperature_temp) {
        RequestParams requsestParams = new RequestParams(Constant.BASE_URL+"/member/api_watch.php?action=update_balance");
        // Sends the four temperature settings in signature order.
        requsestParams.addBodyParameter("token", token);
        requsestParams.addBodyParameter("temperature_monitor", temperature_monitor);
        requsestParams.addBodyParameter("temperature_interval", temperature_interval);
        requsestParams.addBodyParameter("temperature_report", temperature_report);
        requsestParams.addBodyParameter("temperature_temp", temperature_temp);
        return commParams(requsestParams);
    }

    /**
     * 久坐设置
     *
     * @param token
     * @param sedentary_reminder
     * @param sedentary_stime1
     * @param sedentary_etime1
     * @param sedentary_stime2
     * @param sedentary_etime2
     * @param sedentary_cycle
     * @param sedentary_interval
     * @return
     */
    public static RequestParams watch_update_SedentaryParams(String token, String sedentary_reminder, String sedentary_stime1, String sedentary_etime1, String sedentary_stime2, String sedentary_etime2, String sedentary_cycle, String sedentary_interval) {
        RequestParams requstParams = new RequestParams(Constant.BASE_URL+"/member/api_watch.php?action=update_balance");
        // The two time windows and the cycle and interval are sent as opaque Strings.
        requstParams.addBodyParameter("token", token);
        requstParams.addBodyParameter("sedentary_reminder", sedentary_reminder);
        requstParams.addBodyParameter("sedentary_stime1", sedentary_stime1);
        requstParams.addBodyParameter("sedentary_etime1", sedentary_etime1);
        requstParams.addBodyParameter("sedentary_stime2", sedentary_stime2);
        requstParams.addBodyParameter("sedentary_etime2", sedentary_etime2);
        requstParams.addBodyParameter("sedentary_cycle", sedentary_cycle);
        requstParams.addBodyParameter("sedentary_interval", sedentary_interval);
        return commParams(requstParams);
    }


    /**
     * 同步数据
     */
    public static RequestParams watch_history_DataParams(String token, String action, String history_data) {
        // The URL has no action query, so the caller-supplied action travels in the body instead
        // and chooses the handler.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL+"/member/api_watch.php");
        requestParams.addBodyParameter("action", action);
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("history_data", history_data);
        return commParams(requestParams);
    }

    /**
     * 同步数据
     */
    public static RequestParams watch_history_TempParams(String token, String action,String start_time,String temp_value) {
        // As with history data, action is a body field supplied by the caller.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL+"/member/api_watch.php");
        requestParams.addBodyParameter("action", action);
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("start_time", start_time);
        requestParams.addBodyParameter("temp_value", temp_value);
        return commParams(requestParams);
    }


    /**
     * 朋友主页
     */

    public static RequestParams watch_get_homepageParams(String token,String uid) {
        // Reads a friend's page by uid.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_watch.php?action=get_homepage");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("uid", uid);
        return commParams(requestParams);
    }




    /**
     *获取手表历史数据
     * @param action
     * @param token
     * @return
     */
    public static RequestParams watch_get_historyDataParams(String token, String action,String datetime,String uid,String page) {
        // The action, datetime, uid and page all come from the caller, with page as a String.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL+"/member/api_watch.php");
        requestParams.addBodyParameter("action", action);
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("datetime", datetime);
        requestParams.addBodyParameter("uid", uid);
        requestParams.addBodyParameter("page", page);
        return commParams(requestParams);
    }

    /**
     *积分变更
     * @param action
     * @param token
     * @return
     */
    public static RequestParams changejifenParams(String token, String action) {
        // The action is again a body field, so this same builder serves any points change the
        // caller names.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL+"/member/api_watch.php");
        requestParams.addBodyParameter("action", action);
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }


    /**
     *上传心电数据
     * @param token
     * @param start_time
     * @param hrv_value
     * @param dbp_value
     * @param sbp_value
     * @return
     */
    public static RequestParams getUploadECGData(String token, String start_time, String hrv_value, String dbp_value, String sbp_value,String heart_value,String elec_value,String qrstype,boolean is_atrial_fibrillation) {

        // Uploads one ECG reading, with all values as caller-formatted Strings.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_watch.php?action=elec_update");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("start_time", start_time);
        requestParams.addBodyParameter("hrv_value", hrv_value);
        requestParams.addBodyParameter("dbp_value", dbp_value);
        requestParams.addBodyParameter("sbp_value", sbp_value);
        requestParams.addBodyParameter("heart_value", heart_value);
        requestParams.addBodyParameter("qrstype", qrstype);
        // The boolean is sent as "1" for true and "0" for false.
        if(is_atrial_fibrillation){
            requestParams.addBodyParameter("is_atrial_fibrillation", "1");
        }else{
            requestParams.addBodyParameter("is_atrial_fibrillation", "0");
        }

        // elec_value is added last, after the flag.
        requestParams.addBodyParameter("elec_value", elec_value);
        return commParams(requestParams);
    }

    /**
     *获取心电数据列表
     * @param token
     * @param page
     * @param uid
     * @param elec_type
     * @return
     */
    public static RequestParams getECGList(String token,int page,String uid,String elec_type) {

        // page is converted from int, and elec_type filters the list.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_watch.php?action=get_elec_list");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page+"");
        requestParams.addBodyParameter("uid", uid);
        requestParams.addBodyParameter("elec_type", elec_type);
        return commParams(requestParams);
    }


    /**
     *获取心电数据
     * @param id
     * @return
     */
    public static RequestParams getECGData(String token,String id) {
        // The Java id is sent under the key itemid.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_watch.php?action=get_elec_info");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", id);
        return commParams(requestParams);
    }


    /**
     * 版本信息
     */
    public static RequestParams watch_get_version_infoParams(String token,String version_no) {
        // version_no is sent exactly as given.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_watch.php?action=get_version_info");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("version_no", version_no);
        return commParams(requestParams);
    }


    /*
     * 上传跑步记录
     * @param token
     * @param start_time
     * @param end_time
     * @param startpoint
     * @param endpoint
     * @param pathlin
     * @param heart_value
     * @param running_calorie
     * @param running_distance
     * @param running_speed
     * @param running_pace
     * @return
     */
    public static RequestParams watch_run_updateParams(String token,String start_time,String end_time,String startpoint,String endpoint,String pathlin,String heart_value,String running_calorie,String running_distance,String running_speed,String running_pace) {

        // The route and the run metrics go as Strings in signature order.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_watch.php?action=running_update");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("start_time", start_time );
        requestParams.addBodyParameter("end_time", end_time);
        requestParams.addBodyParameter("startpoint", startpoint);
        requestParams.addBodyParameter("endpoint", endpoint);
        requestParams.addBodyParameter("pathlin", pathlin);
        requestParams.addBodyParameter("heart_value",heart_value);
        requestParams.addBodyParameter("running_calorie", running_calorie);
        requestParams.addBodyParameter("running_distance", running_distance);
        requestParams.addBodyParameter("running_speed",running_speed);
        requestParams.addBodyParameter("running_pace", running_pace);

        return commParams(requestParams);
    }

    /*
     * 获取运动列表
     * @param token
     * @param page
     * @return
     */
    public static RequestParams getRunListData(String token,String page) {

        // page is a String here and is forwarded as given.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_watch.php?action=get_running_list");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("page", page);
        return commParams(requestParams);
    }


    /*
     * 获取运动详情
     * @param token
     * @param id
     * @return
     */
    public static RequestParams getRunData(String token,String id) {

        // id goes under the key itemid, as it does for ECG data.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_watch.php?action=get_running_info");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("itemid", id);
        return commParams(requestParams);
    }

    /**
     * 手表问题反馈
     */
    public static RequestParams watch_facebook_submitParams(String token,String title,String content) {
        // title and content are sent to feedback_submit.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL
                + "/member/api_watch.php?action=feedback_submit");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("title", title);
        requestParams.addBodyParameter("content", content);
        return commParams(requestParams);
    }

    /**
     * 忘记蓝台地址
     * @param token
     * @param mobile
     * @param password
     * @return
     */
    public static RequestParams get_bluetooth_resetParams(String token,String mobile,String password,String mac_address,String verify) {
        // Five fields are sent, among them verify and mac_address.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL+"/member/api_watch.php?action=bluetooth_reset");
        requestParams.addBodyParameter("token",token);
        requestParams.addBodyParameter("mobile",mobile);
        requestParams.addBodyParameter("password",password);
        requestParams.addBodyParameter("mac_address",mac_address);
        requestParams.addBodyParameter("verify",verify);

        return commParams(requestParams);
    }

    /**
     * 注销账号
     */
    public static RequestParams get_account_logoutParams(String token,String sfz,String verify) {
        // The sfz and verify values are forwarded to the my_cancel action.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_my.php?action=my_cancel");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("sfz",sfz);
        requestParams.addBodyParameter("verify",verify);
        return commParams(requestParams);
    }


    /**
     * 添加所有接口共用的参数
     */
    public static RequestParams commParams(RequestParams requestParams) {
        // A null argument is replaced by an empty RequestParams, so the common fields still land
        // on an object.
        if (requestParams == null) {
            requestParams = new RequestParams();
        }
        // The appkey and the device_type value "android" are added to every request built here.
        requestParams.addBodyParameter("appkey", "YOUR_APP_KEY");
        requestParams.addBodyParameter("device_type", "android");
        // The version code is turned into text by concatenation, so a code of 12 is sent as "12".
        requestParams.addBodyParameter("version", ActivityUtil.getVersionCode(MyApplication.getContext()) + "");
        // Returns the same object it was given, not a copy.
        return requestParams;
    }

    /**
     * 获取奖励 列表
     */
    public static RequestParams get_api_jiang_shareParams(String token) {
        // Reads jiang_share with the token only.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_finance.php?action=jiang_share");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

    /**
     * 分享奖励 列表
     */
    public static RequestParams get_api_jiang_recordParams(String token) {
        // Reads jiang_record with the token only.
        RequestParams requestParams = new RequestParams(Constant.BASE_URL + "/member/api_finance.php?action=jiang_record");
        requestParams.addBodyParameter("token", token);
        return commParams(requestParams);
    }

}
