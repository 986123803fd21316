package com.valmerix.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One action button of an offline notification: its label and the link it opens. Passed to the
 * publisher in the alarm intent, so it is Parcelable.
 */
public class OfflineNotiButtons implements Parcelable {
    private String text;
    private String link;

    public OfflineNotiButtons() {
    }

    protected OfflineNotiButtons(Parcel in) {
        text = in.readString();
        link = in.readString();
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OfflineNotiButtons> CREATOR = new Creator<OfflineNotiButtons>() {
        @Override
        public OfflineNotiButtons createFromParcel(Parcel in) {
            return new OfflineNotiButtons(in);
        }

        @Override
        public OfflineNotiButtons[] newArray(int size) {
            return new OfflineNotiButtons[size];
        }
    };
}
