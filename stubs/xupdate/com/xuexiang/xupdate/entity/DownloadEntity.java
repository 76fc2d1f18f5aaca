/*
 * Stand-in for XUpdate (com.xuexiang.xupdate): a small replacement written for this project from the
 * app's calls (utils/update/*, UpdatePrompterActivity). The flow runs for real: builder -> the HTTP
 * service (the app's OkHttpUpdateHttp) -> parser -> prompter; download through the HTTP service;
 * install hand-off as an ACTION_VIEW intent for the apk.
 */
package com.xuexiang.xupdate.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** Where the apk comes from and where it is kept. */
public class DownloadEntity implements Parcelable {
    private String mDownloadUrl;
    private String mCacheDir;

    public DownloadEntity() {
    }

    protected DownloadEntity(Parcel in) {
        mDownloadUrl = in.readString();
        mCacheDir = in.readString();
    }

    public static final Creator<DownloadEntity> CREATOR = new Creator<DownloadEntity>() {
        @Override
        public DownloadEntity createFromParcel(Parcel in) {
            return new DownloadEntity(in);
        }

        @Override
        public DownloadEntity[] newArray(int size) {
            return new DownloadEntity[size];
        }
    };

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public DownloadEntity setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public String getCacheDir() {
        return mCacheDir;
    }

    public DownloadEntity setCacheDir(String cacheDir) {
        mCacheDir = cacheDir;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDownloadUrl);
        dest.writeString(mCacheDir);
    }
}
