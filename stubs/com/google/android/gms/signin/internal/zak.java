// Stand-in for Google Play services' sign-in response zak, a Parcelable carrying one status code.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub reads and writes only one bare int, unlike the library's safe-parcelable class.
 */
public final class zak implements Parcelable {
    public static final Parcelable.Creator<zak> CREATOR = new Parcelable.Creator<zak>() {
        @Override
        public zak createFromParcel(Parcel source) {
            return new zak(source.readInt());
        }

        @Override
        public zak[] newArray(int size) {
            return new zak[size];
        }
    };

    public final int code;

    public zak(int code) {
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
