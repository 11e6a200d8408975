package com.midelix.ydyl.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The chat partner handed to the collection screens as the "u_parcel" Intent extra.
 */
public class UserEntityParcel implements Parcelable {
    private String uid;
    private String name;
    private String headUrl;

    public UserEntityParcel(String uid, String name, String headUrl) {
        this.uid = uid;
        this.name = name;
        this.headUrl = headUrl;
    }

    private UserEntityParcel(Parcel in) {
        // Reads uid, name, headUrl in the order writeToParcel writes them; changing one order
        // without the other swaps the values silently.
        this(in.readString(), in.readString(), in.readString());
    }

    public static final Creator<UserEntityParcel> CREATOR = new Creator<UserEntityParcel>() {
        @Override
        public UserEntityParcel createFromParcel(Parcel in) {
            return new UserEntityParcel(in);
        }

        @Override
        public UserEntityParcel[] newArray(int size) {
            return new UserEntityParcel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(headUrl);
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
