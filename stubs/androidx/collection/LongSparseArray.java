// Stand-in for AndroidX Collection's LongSparseArray, on the platform one.
package androidx.collection;

public class LongSparseArray extends android.util.LongSparseArray<Object> {
}
