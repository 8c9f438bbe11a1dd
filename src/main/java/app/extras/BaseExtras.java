package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extras keyed by name, in insertion order.
 */
public abstract class BaseExtras {
    public final Map<Object, Object> extras = new LinkedHashMap<>();
}
