/*
 * Runs the startup components named in a metadata bundle. A key counts only when its value equals
 * the app's startup string resource and it names a class that implements Initializer. One
 * process-wide instance holds the application context, the discovered classes and a cache from
 * each class to the object its create returned. initializeComponent works depth-first: it creates
 * every dependency before the component itself and shares one set of in-progress classes to catch
 * cycles. Any failure reaches the caller as a StartupException.
 */
package androidx.startup;

import android.content.Context;
import android.os.Bundle;

import androidx.tracing.Trace;

import app.yut.bloodtestbook.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {

    public static final Object lock = new Object();
    /**
     * Volatile, so a thread that skips the lock in getInstance still sees a fully built instance.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet<Class<?>> discoveredClasses;
    public final HashMap<Class<?>, Object> initializedComponents;

    public AppInitializer(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to an
        // activity.
        appContext = context.getApplicationContext();
        discoveredClasses = new HashSet<>();
        initializedComponents = new HashMap<>();
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second stops two threads from both creating one. A context passed after the first call is
     * ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle discoveredMetadata) {
        String provider = appContext.getString(R.string.androidx_startup);
        if (discoveredMetadata != null) {
            try {
                HashSet<Class<?>> initializing = new HashSet<>();
                for (String key : discoveredMetadata.keySet()) {
                    String value = discoveredMetadata.getString(key, null);
                    if (provider.equals(value)) {
                        // A key that names no loadable class throws ClassNotFoundException, which
                        // is wrapped below and stops discovery of the remaining keys.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discoveredClasses.add(clazz);
                        }
                    }
                }

                // One in-progress set serves every top-level call. Each successful component
                // removes itself, so the set is empty again between calls.
                for (Class<?> clazz : discoveredClasses) {
                    initializeComponent(clazz, initializing);
                }
            } catch (ClassNotFoundException ex) {
                throw new StartupException(ex);
            }
        }
    }

    public final Object initializeComponent(Class<?> component, HashSet<Class<?>> initializing) {
        if (Trace.isEnabled()) {
            Trace.beginSection(component.getSimpleName());
        }
        try {
            // A class already in the set is still being built further up this call chain. For
            // example, if A depends on B and B depends on A, the inner call for A throws here.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result;
            if (!initializedComponents.containsKey(component)) {
                initializing.add(component);
                try {
                    Initializer<?> initializer = (Initializer<?>) component.getDeclaredConstructor()
                            .newInstance();

                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            // A dependency that is already cached is skipped; its result is only
                            // cached, not passed to the component.
                            if (!initializedComponents.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }

                    // Runs only after every dependency has been created, so create can rely on
                    // them.
                    result = initializer.create(appContext);
                    initializing.remove(component);
                    initializedComponents.put(component, result);
                } catch (Throwable throwable) {
                    // Any failure, including reflection errors, reaches the caller as a
                    // StartupException.
                    throw new StartupException(throwable);
                }
            } else {
                result = initializedComponents.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
