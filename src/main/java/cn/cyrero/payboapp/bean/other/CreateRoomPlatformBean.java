/*
 * Plain holder for a platform's name, code and account id.
 */
package cn.cyrero.payboapp.bean.other;

public class CreateRoomPlatformBean {
    public String name;
    public String code;
    public String accountId;
}
