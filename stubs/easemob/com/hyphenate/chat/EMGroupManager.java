/*
 * Stand-in for com.hyphenate.chat.EMGroupManager of the Easemob chat SDK: a small replacement written
 * for this project (the real SDK is native code and needs the Easemob server). The app has no group
 * chats, so there are no groups to load.
 */
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
