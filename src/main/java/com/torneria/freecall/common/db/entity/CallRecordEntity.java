package com.torneria.freecall.common.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.common.contact.ContactData;

/**
 * One row of the call history (table callrecord). The fields follow the table's columns in
 * DatabaseManager_Impl: countryCode is the dialing code, regionCode the ISO region, phoneNumber
 * the national number, userName the callee's nickname or formatted number, callDate the start
 * time in millis, callStatus the call state.
 */
@Entity(tableName = "callrecord", indices = {@Index({"countryCode", "phoneNumber"})})
public class CallRecordEntity implements Parcelable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String contactName;
    public int countryCode;
    public long phoneNumber;
    public String regionCode;
    public String userName;
    public String avatarUrl;
    public long callDurationInSecond;
    public long spendCredit;
    public long callDate;
    public int callStatus;

    public CallRecordEntity() {
    }

    public String getFullNumber() {
        return new PhoneNumber(regionCode, countryCode, phoneNumber).getFullNumber();
    }

    /**
     * A Callee for calling this record's number again under the given contact name.
     */
    public Callee withContactName(String name) {
        Callee callee = new Callee();
        callee.contact = new ContactData(name, new PhoneNumber(regionCode, countryCode, phoneNumber));
        return callee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.contactName);
        dest.writeInt(this.countryCode);
        dest.writeLong(this.phoneNumber);
        dest.writeString(this.regionCode);
        dest.writeString(this.userName);
        dest.writeString(this.avatarUrl);
        dest.writeLong(this.callDurationInSecond);
        dest.writeLong(this.spendCredit);
        dest.writeLong(this.callDate);
        dest.writeInt(this.callStatus);
    }

    protected CallRecordEntity(Parcel in) {
        this.id = in.readInt();
        this.contactName = in.readString();
        this.countryCode = in.readInt();
        this.phoneNumber = in.readLong();
        this.regionCode = in.readString();
        this.userName = in.readString();
        this.avatarUrl = in.readString();
        this.callDurationInSecond = in.readLong();
        this.spendCredit = in.readLong();
        this.callDate = in.readLong();
        this.callStatus = in.readInt();
    }

    public static final Creator<CallRecordEntity> CREATOR = new Creator<CallRecordEntity>() {
        @Override
        public CallRecordEntity createFromParcel(Parcel source) {
            return new CallRecordEntity(source);
        }

        @Override
        public CallRecordEntity[] newArray(int size) {
            return new CallRecordEntity[size];
        }
    };
}
