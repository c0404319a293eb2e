/*
 * Wraps one file path so the picker can return its choices as a Parcelable list; the parcel holds
 * only the path string, written in writeToParcel and read back by CREATOR, so a null path comes
 * back as null.
 */
package com.core.lib_common.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture or video file.
 */
public class MediaEntity implements Parcelable {
    public String path;

    public MediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<MediaEntity> CREATOR = new Creator<MediaEntity>() {
        @Override
        public MediaEntity createFromParcel(Parcel in) {
            return new MediaEntity(in.readString());
        }

        @Override
        public MediaEntity[] newArray(int size) {
            return new MediaEntity[size];
        }
    };
}
