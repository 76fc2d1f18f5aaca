/*
 * Stand-in for com.hyphenate.chat.EMImageMessageBody of the Easemob chat SDK: a small replacement written for this
 * project (the real SDK is native code and needs the Easemob server). The body of an image message.
 */
package com.hyphenate.chat;

import android.net.Uri;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(Uri imageLocalUri) {
        super(imageLocalUri);
    }
}
