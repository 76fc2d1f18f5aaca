/*
 * Stand-in for XUpdate (com.xuexiang.xupdate): a small replacement written for this project from the
 * app's calls (utils/update/*, UpdatePrompterActivity). The flow runs for real: builder -> the HTTP
 * service (the app's OkHttpUpdateHttp) -> parser -> prompter; download through the HTTP service;
 * install hand-off as an ACTION_VIEW intent for the apk.
 */
package com.xuexiang.xupdate.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A new version as the parser describes it. */
public class UpdateEntity implements Parcelable {
    private boolean mHasUpdate;
    private boolean mIsForce;
    private boolean mIsIgnorable;
    private String mVersionName;
    private String mUpdateContent;
    private DownloadEntity mDownloadEntity;

    public UpdateEntity() {
        mVersionName = "unknown_version";
        mDownloadEntity = new DownloadEntity();
    }

    protected UpdateEntity(Parcel in) {
        mHasUpdate = in.readByte() != 0;
        mIsForce = in.readByte() != 0;
        mIsIgnorable = in.readByte() != 0;
        mVersionName = in.readString();
        mUpdateContent = in.readString();
        mDownloadEntity = in.readParcelable(DownloadEntity.class.getClassLoader());
        if (mDownloadEntity == null) {
            mDownloadEntity = new DownloadEntity();
        }
    }

    public static final Creator<UpdateEntity> CREATOR = new Creator<UpdateEntity>() {
        @Override
        public UpdateEntity createFromParcel(Parcel in) {
            return new UpdateEntity(in);
        }

        @Override
        public UpdateEntity[] newArray(int size) {
            return new UpdateEntity[size];
        }
    };

    public boolean isHasUpdate() {
        return mHasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        mHasUpdate = hasUpdate;
        return this;
    }

    public boolean isForce() {
        return mIsForce;
    }

    public boolean isIgnorable() {
        return mIsIgnorable;
    }

    /** A forced update is never ignorable. */
    public UpdateEntity setForce(boolean force) {
        if (force) {
            mIsIgnorable = false;
        }
        mIsForce = force;
        return this;
    }

    /** An ignorable update is never forced. */
    public UpdateEntity setIsIgnorable(boolean isIgnorable) {
        if (isIgnorable) {
            mIsForce = false;
        }
        mIsIgnorable = isIgnorable;
        return this;
    }

    /**
     * The version code is ignored and not stored, unlike XUpdate, whose UpdateEntity keeps it for
     * its getter.
     */
    public UpdateEntity setVersionCode(int versionCode) {
        return this;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return mUpdateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        mUpdateContent = updateContent;
        return this;
    }

    public DownloadEntity getDownLoadEntity() {
        return mDownloadEntity;
    }

    public String getDownloadUrl() {
        return mDownloadEntity.getDownloadUrl();
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        mDownloadEntity.setDownloadUrl(downloadUrl);
        return this;
    }

    public String getApkCacheDir() {
        return mDownloadEntity.getCacheDir();
    }

    public UpdateEntity setApkCacheDir(String apkCacheDir) {
        mDownloadEntity.setCacheDir(apkCacheDir);
        return this;
    }

    /**
     * The size is ignored and not stored, unlike XUpdate, which keeps the apk size with the
     * update's download details.
     */
    public UpdateEntity setSize(long size) {
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mHasUpdate ? 1 : 0));
        dest.writeByte((byte) (mIsForce ? 1 : 0));
        dest.writeByte((byte) (mIsIgnorable ? 1 : 0));
        dest.writeString(mVersionName);
        dest.writeString(mUpdateContent);
        dest.writeParcelable(mDownloadEntity, flags);
    }
}
