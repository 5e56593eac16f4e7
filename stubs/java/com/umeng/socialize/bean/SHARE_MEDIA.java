/* Plain stand-in for the share SDK's platform list com.umeng.socialize.bean.SHARE_MEDIA (not served). */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
