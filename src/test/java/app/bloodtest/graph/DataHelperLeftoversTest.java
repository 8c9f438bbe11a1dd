/*
 * Tests two parts of DataHelper: visitNode's depth-first walk over a map of parents, and
 * onDestroyActionMode wrapping an appcompat ActionMode into a framework ActionMode for a callback.
 * Mode is a do-nothing appcompat ActionMode that gives the wrapper something to wrap.
 */
package app.bloodtest.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.collection.SimpleArrayMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataHelperLeftoversTest {

    @Test
    public void dependencyVisitOrdersParentsFirstAndReportsCycle() {
        DataHelper graph = new DataHelper(4);
        // The map behind prefs is filled directly with each node's parents: A needs B and B needs
        // C.
        SimpleArrayMap parents = (SimpleArrayMap) graph.prefs;
        parents.put("A", new ArrayList<>(Arrays.asList("B")));
        parents.put("B", new ArrayList<>(Arrays.asList("C")));
        ArrayList<Object> visited = new ArrayList<>();
        graph.visitNode("A", visited, new HashSet<>());
        // Parents are added before the node itself, so the walk from A yields C, B, A.
        assertEquals(Arrays.asList("C", "B", "A"), visited);

        // C now needs A, closing the loop A, B, C, A, so the second walk must throw.
        parents.put("C", new ArrayList<>(Arrays.asList("A")));
        try {
            graph.visitNode("A", new ArrayList<>(), new HashSet<>());
            fail();
        } catch (RuntimeException e) {
            assertEquals("This graph contains cyclic dependencies", e.getMessage());
        }
    }

    static final class Mode extends androidx.appcompat.view.ActionMode {
        public void invalidate() {
        }

        public void finish() {
        }

        public Menu getMenu() {
            return null;
        }

        public MenuInflater getMenuInflater() {
            return null;
        }
    }

    @Test
    public void actionModeWrapperIsReusedPerMode() {
        List<ActionMode> destroyed = new ArrayList<>();
        ActionMode.Callback callback = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
                destroyed.add(mode);
            }
        };
        // The callback records every mode it is handed, so the test can compare the wrappers.
        DataHelper helper = new DataHelper(RuntimeEnvironment.getApplication(), callback);
        Mode first = new Mode();
        Mode second = new Mode();

        helper.onDestroyActionMode(first);
        // first is destroyed twice to show that the second call gets the same wrapper, not a new
        // one.
        helper.onDestroyActionMode(first);
        helper.onDestroyActionMode(second);

        assertSame(destroyed.get(0), destroyed.get(1));
        assertSame(first, ((SupportActionModeWrapper) destroyed.get(0)).mWrappedObject);
        // A different support mode gets a different wrapper.
        assertNotSame(destroyed.get(0), destroyed.get(2));
    }
}
