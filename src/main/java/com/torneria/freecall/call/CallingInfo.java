/*
 * Carries a finished call's duration and charged cost as a Parcelable so it can be passed to the
 * result screen, and computes cost by per-minute rounding.
 */
package com.torneria.freecall.call;

import android.os.Parcel;
import android.os.Parcelable;

public class CallingInfo implements Parcelable {
    public long duration;
    public long cost;

    protected CallingInfo(Parcel in) {
        duration = in.readLong();
        cost = in.readLong();
    }

    /**
     * Charges every started minute. For example, 61 s gives 61 / 60 = 1 with a remainder, so 2
     * minutes times rate; 120 s gives 2; 0 s gives 0.
     */
    public static long calculateCost(long duration, long rate) {
        long cost;

        if (duration % 60 == 0) {
            cost = duration / 60;
        } else {
            cost = (duration / 60) + 1;
        }

        return cost * rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the read order in the Parcel constructor: duration, then cost.
        parcel.writeLong(duration);
        parcel.writeLong(cost);
    }

    public static final Creator<CallingInfo> CREATOR = new Creator<CallingInfo>() {
        @Override
        public CallingInfo createFromParcel(Parcel in) {
            return new CallingInfo(in);
        }

        @Override
        public CallingInfo[] newArray(int size) {
            return new CallingInfo[size];
        }
    };

    public CallingInfo() {

    }
}
