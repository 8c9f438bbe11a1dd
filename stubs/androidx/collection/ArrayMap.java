// Stand-in for AndroidX Collection's ArrayMap (a SimpleArrayMap).
package androidx.collection;

public class ArrayMap extends SimpleArrayMap {
}
