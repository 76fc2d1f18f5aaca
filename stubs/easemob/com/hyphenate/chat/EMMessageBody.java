/*
 * Stand-in for com.hyphenate.chat.EMMessageBody of the Easemob chat SDK: a small replacement written for this
 * project (the real SDK is native code and needs the Easemob server). The content of a message.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
