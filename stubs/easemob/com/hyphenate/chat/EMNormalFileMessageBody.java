/*
 * Stand-in for com.hyphenate.chat.EMNormalFileMessageBody of the Easemob chat SDK: a small replacement written for this
 * project (the real SDK is native code and needs the Easemob server). The body of a file message.
 */
package com.hyphenate.chat;

import android.net.Uri;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    public EMNormalFileMessageBody(Uri localUri) {
        super(localUri);
    }
}
