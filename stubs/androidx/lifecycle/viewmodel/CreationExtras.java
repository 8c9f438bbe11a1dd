// Stand-in for AndroidX Lifecycle's CreationExtras: extras keyed by name, in insertion order.
package androidx.lifecycle.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CreationExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
