/*
 * Tests AppInitializer with four small Initializer classes: First and Second, where Second depends
 * on First, and CycleA and CycleB, which depend on each other. One test feeds metadata to
 * discoverAndInitialize and checks what gets created and in which order. The other calls
 * initializeComponent on the cycle and checks the error. created is a static list the initializers
 * append to, so it is cleared before use.
 */
package androidx.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    static final List<String> created = new ArrayList<>();

    public static class First implements Initializer<String> {
        public String create(Context context) {
            created.add("First");
            return "first";
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Second implements Initializer<String> {
        public String create(Context context) {
            created.add("Second");
            return "second";
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(First.class);
        }
    }

    public static class CycleA implements Initializer<String> {
        public String create(Context context) {
            return "a";
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(CycleB.class);
        }
    }

    public static class CycleB implements Initializer<String> {
        public String create(Context context) {
            return "b";
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(CycleA.class);
        }
    }

    @Test
    public void createsEachListedInitializerOnceDependencyFirst() {
        created.clear();
        Bundle meta = new Bundle();
        // Second is put in before First, so the order checked later comes from the dependency, not
        // from the metadata.
        meta.putString(Second.class.getName(), "androidx.startup");
        meta.putString(First.class.getName(), "androidx.startup");
        // This entry's value is not androidx.startup, and the expected created list shows it
        // started nothing.
        meta.putString("not.an.Initializer", "something else");
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());

        initializer.discoverAndInitialize(meta);

        // First appears once, although it is both listed and a dependency of Second.
        assertEquals(Arrays.asList("First", "Second"), created);
        assertEquals("second", initializer.initializedComponents.get(Second.class));
    }

    @Test
    public void cycleFailsWithItsMessage() {
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        try {
            // The empty set is the set of classes in progress; CycleA leads to CycleB and back to
            // CycleA.
            initializer.initializeComponent(CycleA.class, new HashSet<>());
            fail();
        } catch (StartupException e) {
            // The cycle message is checked on the innermost cause, since the thrown
            // StartupException may wrap it.
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertEquals("Cannot initialize " + CycleA.class.getName() + ". Cycle detected.", cause.getMessage());
        }
    }
}
