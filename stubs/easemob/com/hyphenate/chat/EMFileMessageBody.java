/*
 * Stand-in for com.hyphenate.chat.EMFileMessageBody of the Easemob chat SDK: a small replacement written for this
 * project (the real SDK is native code and needs the Easemob server). A body that points at a file on this
 * machine (nothing is uploaded).
 */
package com.hyphenate.chat;

import android.net.Uri;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final Uri localUri;
    private final String fileName;

    EMFileMessageBody(Uri localUri) {
        this.localUri = localUri;
        String name = localUri == null ? null : localUri.getLastPathSegment();
        this.fileName = name == null ? "" : name;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getFileName() {
        return fileName;
    }
}
