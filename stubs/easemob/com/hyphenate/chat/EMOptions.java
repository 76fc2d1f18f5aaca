/*
 * Stand-in for com.hyphenate.chat.EMOptions of the Easemob chat SDK: a small replacement written for
 * this project (the real SDK is native code and needs the Easemob server). The options EMClient.init
 * takes; the app sets none, and the stand-in needs none.
 */
package com.hyphenate.chat;

public class EMOptions {
}
