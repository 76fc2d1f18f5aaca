/*
 * Stand-in for com.hyphenate.chat.EMImageMessageBody of the Easemob chat SDK: a small replacement written for this
 * project (the real SDK is native code and needs the Easemob server). The body of an image message.
 */
package com.hyphenate.chat;

import android.net.Uri;

public class EMImageMessageBody extends EMFileMessageBody {
    private final boolean sendOriginalImage;

    public EMImageMessageBody(Uri imageLocalUri) {
        this(imageLocalUri, false);
    }

    EMImageMessageBody(Uri imageLocalUri, boolean sendOriginalImage) {
        super(imageLocalUri);
        this.sendOriginalImage = sendOriginalImage;
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }
}
