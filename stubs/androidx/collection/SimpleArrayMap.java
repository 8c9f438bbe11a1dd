// Stand-in for AndroidX Collection's SimpleArrayMap: a map that maps.
package androidx.collection;

import java.util.HashMap;

public class SimpleArrayMap extends HashMap<Object, Object> {
}
