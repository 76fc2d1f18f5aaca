/*
 * Common response envelope that the result beans extend, carrying a status code, a message and a
 * classify string.
 */
package cn.cyrero.payboapp.bean.result;

public class BaseResultBean {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_UNAUTHORIZED = 401;

    public int code;
    public String message;
    public String classify;

    /**
     * Success requires code to be exactly 200; 401 and every other value, including an unset 0,
     * return false.
     */
    public boolean isCodeSuccess(){
        return code == CODE_SUCCESS;
    }
}
