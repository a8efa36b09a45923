/*
 * Holds a contact's name, parsed phone number and call screen id, used by Gson through the
 * serialized names, by Room (phoneNumber is @Embedded, so its fields become columns of the owning
 * table) and by Android parceling. Room uses the no-argument constructor because the other public
 * ones are marked @Ignore.
 */
package com.torneria.freecall.common.contact;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;
import androidx.room.Ignore;

import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.google.gson.annotations.SerializedName;

public class ContactData implements Parcelable {

    public ContactData() {}

    @SerializedName("name")
    public String name = null;

    @SerializedName("phone_number")
    @Embedded
    public PhoneNumber phoneNumber = null;

    @SerializedName("callscreenid")
    public String callScreenId = null;
    public String getCallScreenId() {
        return callScreenId;
    }
    public void setCallScreenId(String callScreenId) {
        this.callScreenId = callScreenId;
    }

    @Ignore
    public ContactData(String name, PhoneNumber phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        // Unlike the no-argument constructor, this one sets callScreenId to an empty string
        // instead of leaving it null.
        this.callScreenId = "";
    }

    @Ignore
    public ContactData(String name, PhoneNumber phoneNumber, String callScreenId) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.callScreenId = callScreenId;
    }

    public String getName() {
        return name;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order name, phoneNumber, callScreenId must match the reads in the Parcel
        // constructor, or fields come back shifted.
        dest.writeString(this.name);
        dest.writeParcelable(this.phoneNumber, flags);
        dest.writeString(this.callScreenId);
    }

    protected ContactData(Parcel in) {
        this.name = in.readString();
        // The class loader lets readParcelable find PhoneNumber's CREATOR.
        this.phoneNumber = in.readParcelable(PhoneNumber.class.getClassLoader());
        this.callScreenId = in.readString();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<ContactData> CREATOR = new Creator<ContactData>() {
        @Override
        public ContactData createFromParcel(Parcel source) {
            return new ContactData(source);
        }

        @Override
        public ContactData[] newArray(int size) {
            return new ContactData[size];
        }
    };
}
