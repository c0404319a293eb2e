/*
 * Holds one push message (id, title, content, link) and carries it between components as a
 * Parcelable; only link can change after creation.
 */
package com.core.lib_common.push.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息内容
 */
public class PushBody implements Parcelable {
    private long id;
    private String title;
    private String content;
    private String link;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Fields are read in the same order that writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    protected PushBody(Parcel in) {
        id = in.readLong();
        title = in.readString();
        content = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform rebuilds the object through CREATOR, which calls the protected Parcel
     * constructor.
     */
    public static final Creator<PushBody> CREATOR = new Creator<PushBody>() {
        @Override
        public PushBody createFromParcel(Parcel in) {
            return new PushBody(in);
        }

        @Override
        public PushBody[] newArray(int size) {
            return new PushBody[size];
        }
    };
}
