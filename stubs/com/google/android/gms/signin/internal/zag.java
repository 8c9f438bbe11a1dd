// Stand-in for Google Play services' sign-in record result zag, a Parcelable carrying one status code.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub reads and writes only one bare int, unlike the library's safe-parcelable class.
 */
public final class zag implements Parcelable {
    public static final Parcelable.Creator<zag> CREATOR = new Parcelable.Creator<zag>() {
        @Override
        public zag createFromParcel(Parcel source) {
            return new zag(source.readInt());
        }

        @Override
        public zag[] newArray(int size) {
            return new zag[size];
        }
    };

    public final int code;

    public zag(int code) {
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
