// Stand-in for Google Play services' parcel reader: a marker int, then the parcelable or null.
package s6;

import android.os.Parcel;
import android.os.Parcelable;

public final class a_2 {
    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
