/*
 * Stand-in for com.hyphenate.chat.EMLocationMessageBody of the Easemob chat SDK: a small replacement written for this
 * project (the real SDK is native code and needs the Easemob server). The body of a location message.
 */
package com.hyphenate.chat;

public class EMLocationMessageBody extends EMMessageBody {
    private final String address;
    private final double latitude;
    private final double longitude;

    public EMLocationMessageBody(String address, double latitude, double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
