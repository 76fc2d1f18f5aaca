/*
 * Stand-in for XUpdate (com.xuexiang.xupdate): a small replacement written for this project from the
 * app's calls (utils/update/*, UpdatePrompterActivity). The flow runs for real: builder -> the HTTP
 * service (the app's OkHttpUpdateHttp) -> parser -> prompter; download through the HTTP service;
 * install hand-off as an ACTION_VIEW intent for the apk.
 */
package com.xuexiang.xupdate.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** How the prompt window is sized: fractions of the screen, -1 = as laid out. */
public class PromptEntity implements Parcelable {
    private final float mWidthRatio;
    private final float mHeightRatio;

    public PromptEntity() {
        mWidthRatio = -1;
        mHeightRatio = -1;
    }

    protected PromptEntity(Parcel in) {
        mWidthRatio = in.readFloat();
        mHeightRatio = in.readFloat();
    }

    public static final Creator<PromptEntity> CREATOR = new Creator<PromptEntity>() {
        @Override
        public PromptEntity createFromParcel(Parcel in) {
            return new PromptEntity(in);
        }

        @Override
        public PromptEntity[] newArray(int size) {
            return new PromptEntity[size];
        }
    };

    public float getWidthRatio() {
        return mWidthRatio;
    }

    public float getHeightRatio() {
        return mHeightRatio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(mWidthRatio);
        dest.writeFloat(mHeightRatio);
    }
}
