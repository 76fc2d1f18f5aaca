/*
 * Stand-in for com.hyphenate.EMConnectionListener of the Easemob chat SDK: a small replacement written
 * for this project (the real SDK is native code and needs the Easemob server). The stand-in reports
 * onConnected after each successful login; it never loses its connection.
 */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
