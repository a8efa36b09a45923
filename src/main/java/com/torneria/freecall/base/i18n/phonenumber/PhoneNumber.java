package com.torneria.freecall.base.i18n.phonenumber;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone number split by region: the region code (e.g. "IN"), the country calling code (e.g. 91)
 * and the national number without that prefix. The fields are also the Room columns and Gson keys
 * mRegionCode, mCountryCode and mNationalNumber of the contact tables.
 */
public class PhoneNumber implements Parcelable {

    private String mRegionCode;
    private int mCountryCode;
    private long mNationalNumber;

    public PhoneNumber() {
    }

    public PhoneNumber(String regionCode, int countryCode, long nationalNumber) {
        mRegionCode = regionCode;
        mCountryCode = countryCode;
        mNationalNumber = nationalNumber;
    }

    protected PhoneNumber(Parcel in) {
        mRegionCode = in.readString();
        mCountryCode = in.readInt();
        mNationalNumber = in.readLong();
    }

    public String getRegionCode() {
        return mRegionCode;
    }

    public void setRegionCode(String regionCode) {
        mRegionCode = regionCode;
    }

    public int getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(int countryCode) {
        mCountryCode = countryCode;
    }

    public long getNationalNumber() {
        return mNationalNumber;
    }

    public void setNationalNumber(long nationalNumber) {
        mNationalNumber = nationalNumber;
    }

    /**
     * The country code followed by the national number, without "+", e.g. 91 and 9876543210 give
     * "919876543210".
     */
    public String getFullNumber() {
        return String.valueOf(mCountryCode) + mNationalNumber;
    }

    /**
     * The number as the contact lists show it: "+", the country code, a space and the national
     * number, e.g. "+91 9876543210".
     */
    @Override
    public String toString() {
        return "+" + mCountryCode + " " + mNationalNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRegionCode);
        dest.writeInt(mCountryCode);
        dest.writeLong(mNationalNumber);
    }

    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in);
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };
}
