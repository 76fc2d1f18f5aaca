/*
 * Stand-in for com.hyphenate.EMError of the Easemob chat SDK: a small replacement written for this
 * project (the real SDK is native code and needs the Easemob server). The error codes the stand-in
 * reports, with the SDK's numbers.
 */
package com.hyphenate;

public class EMError {
    public static final int GENERAL_ERROR = 1;
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
}
