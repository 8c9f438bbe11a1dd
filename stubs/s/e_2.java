// Stand-in for AndroidX collection's LongSparseArray, on the platform one.
package s;

import android.util.LongSparseArray;

public class e_2 extends LongSparseArray<Object> {
}
