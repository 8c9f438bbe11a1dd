// Stand-in for Google Play services' ConnectionResult, a Parcelable carrying one status code.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the code is parcelled; Play services' ConnectionResult also parcels a resolution
 * PendingIntent and an error message.
 */
public final class ConnectionResult implements Parcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel source) {
            return new ConnectionResult(source.readInt());
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    public final int code;

    public ConnectionResult(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
    }
}
