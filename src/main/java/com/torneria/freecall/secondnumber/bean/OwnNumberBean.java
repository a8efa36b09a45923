/*
 * Holds one owned number, parsed by Gson and passed between screens as a Parcelable. The parcel
 * constructor and writeToParcel handle the same four fields in the same order: number, alias,
 * creation time and expiry time.
 */
package com.torneria.freecall.secondnumber.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One number of number/own: the number, its alias and its validity (epoch seconds).
 */
public class OwnNumberBean implements Parcelable {

    @SerializedName("number")
    public String phoneNumber;

    @SerializedName("alias")
    public String alias;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("expire_time")
    public long expireTime;

    /**
     * No-argument constructor, which Gson uses when one exists.
     */
    public OwnNumberBean() {
    }

    /**
     * Reads must mirror writeToParcel: the two strings first, then the two longs.
     */
    protected OwnNumberBean(Parcel in) {
        phoneNumber = in.readString();
        alias = in.readString();
        createTime = in.readLong();
        expireTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeString(alias);
        dest.writeLong(createTime);
        dest.writeLong(expireTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OwnNumberBean> CREATOR = new Creator<OwnNumberBean>() {
        @Override
        public OwnNumberBean createFromParcel(Parcel in) {
            return new OwnNumberBean(in);
        }

        @Override
        public OwnNumberBean[] newArray(int size) {
            return new OwnNumberBean[size];
        }
    };
}
