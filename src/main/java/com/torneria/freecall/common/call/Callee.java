/*
 * Bundles a contact, its callee details, a duration and a number into one Parcelable, so a call
 * target can travel between Android components through a Parcel.
 */
package com.torneria.freecall.common.call;

import android.os.Parcel;
import android.os.Parcelable;

import com.torneria.freecall.common.contact.ContactData;

public class Callee implements Parcelable {
    public ContactData contact;
    public CalleeInfo  info;
    public long        duration;
    public String      number;

    /**
     * Only contact and info are checked, so a valid callee may still have a duration of 0 and a
     * null number.
     */
    public boolean isValid() { return contact != null && info != null; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.contact, flags);
        dest.writeParcelable(this.info, flags);
        dest.writeLong(this.duration);
        dest.writeString(this.number);
    }

    public Callee() {}

    /**
     * Reads the fields in the order writeToParcel writes them, using each nested type's class
     * loader so that contact and info can be rebuilt.
     */
    protected Callee(Parcel in) {
        this.contact = in.readParcelable(ContactData.class.getClassLoader());
        this.info = in.readParcelable(CalleeInfo.class.getClassLoader());
        this.duration = in.readLong();
        this.number = in.readString();
    }

    public static final Parcelable.Creator<Callee> CREATOR = new Parcelable.Creator<Callee>() {
        @Override
        public Callee createFromParcel(Parcel source) { return new Callee(source); }

        @Override
        public Callee[] newArray(int size) { return new Callee[size]; }
    };
}
