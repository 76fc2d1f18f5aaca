/*
 * Maps each login platform constant to a short code string and a display description, both fixed
 * at construction and read through getters.
 */
package cn.cyrero.payboapp.enums;

/**
 * 三方枚举
 */
public enum LoginPlatformEnum {
    WX_APP("wxapp","微信app"),
    WX_OPEN("wxopen","微信开放平台"),
    PAY_BO("cyrero","示例应用"),
    DY_PNS("dypns","阿里登录"),
    DY_OPEN("dyopen","抖音开放");

    private String platform;
    private String desc;

    private LoginPlatformEnum(String platform, String desc) {
        this.platform = platform;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatform() {
        return platform;
    }
}
