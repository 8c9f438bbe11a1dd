// Stand-in for Kotlin's EmptyMap: an empty, unmodifiable map.
package collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class DefaultMap extends AbstractMap<Object, Object> {
    public static final DefaultMap INSTANCE = new DefaultMap();

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
