// Stand-in for AndroidX collection's SimpleArrayMap: a map that maps.
package s;

import java.util.HashMap;

public class k_2 extends HashMap<Object, Object> {
}
