/*
 * Holds one contact record: its name, parsed number, number as originally written, star status,
 * three identifiers named after system contact rows, and a call screen id. Gson maps it through
 * the serialized names, Room stores it with phoneNumber @Embedded, and it is passed between
 * components as a Parcelable whose write order and read order must agree.
 */
package com.torneria.freecall.common.contact;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;

import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.google.gson.annotations.SerializedName;

public class SystemContactData implements Parcelable {

    @SerializedName("name")
    public String name = null;

    @SerializedName("phone_number")
    @Embedded
    public PhoneNumber phoneNumber = null;

    @SerializedName("original_number")
    public String originalNumber;

    /**
     * Defaults to 1; only the three-argument constructor or setStarStatus changes it.
     */
    @SerializedName("star_status")
    public int starStatus = 1;

    @SerializedName("sys_contact_id")
    public String sysContactId;

    @SerializedName("raw_contact_id")
    public String rawContactId;

    @SerializedName("data_id")
    public String dataId;

    /** Column mColumnAccountType of the local table. */
    public String columnAccountType;

    public String getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(String rawContactId) {
        this.rawContactId = rawContactId;
    }
    public String getSysContactId() {
        return sysContactId;
    }

    public void setSysContactId(String sysContactId) {
        this.sysContactId = sysContactId;
    }

    public String callScreenId;
    public String getCallScreenId() {
        return callScreenId;
    }
    public void setCallScreenId(String callScreenId) {
        this.callScreenId = callScreenId;
    }


    /**
     * Leaves every string null and starStatus at 1.
     */
    public SystemContactData() {
    }

    /**
     * Leaves starStatus at its default of 1.
     */
    public SystemContactData(String name, PhoneNumber phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public SystemContactData(String name, PhoneNumber phoneNumber, int starStatus) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.starStatus = starStatus;
    }

    public String getName() {
        return name;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public void setStarStatus(int starStatus) {
        this.starStatus = starStatus;
    }

    public int getStarStatus() {
        return starStatus;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: name, phoneNumber, originalNumber, starStatus,
        // sysContactId, rawContactId, dataId, callScreenId. Reordering either side shifts every later
        // field on read.
        dest.writeString(this.name);
        // writeParcelable records a null as such, so a missing phoneNumber reads back as null.
        dest.writeParcelable(this.phoneNumber, flags);
        dest.writeString(this.originalNumber);
        // Written as a plain int, so any value, not only 1, round-trips unchanged.
        dest.writeInt(this.starStatus);
        dest.writeString(this.sysContactId);
        dest.writeString(this.rawContactId);
        dest.writeString(this.dataId);
        dest.writeString(this.callScreenId);
    }

    protected SystemContactData(Parcel in) {
        this.name = in.readString();
        // The class loader lets readParcelable find PhoneNumber's CREATOR.
        this.phoneNumber = in.readParcelable(PhoneNumber.class.getClassLoader());
        this.originalNumber = in.readString();
        this.starStatus = in.readInt();
        this.sysContactId = in.readString();
        this.rawContactId = in.readString();
        this.dataId = in.readString();
        this.callScreenId = in.readString();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor, which reads
     * the fields in write order.
     */
    public static final Creator<SystemContactData> CREATOR = new Creator<SystemContactData>() {
        @Override
        public SystemContactData createFromParcel(Parcel source) {
            return new SystemContactData(source);
        }

        @Override
        public SystemContactData[] newArray(int size) {
            return new SystemContactData[size];
        }
    };
}
