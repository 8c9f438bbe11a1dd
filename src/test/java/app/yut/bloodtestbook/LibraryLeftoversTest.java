/*
 * Robolectric tests of four small pieces: the timeout watcher, table reads in a byte buffer, rail
 * item measuring, and the lifecycle adapter of AppOpenManager.
 */
package app.yut.bloodtestbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.MergedPartMenuListener;
import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.HashMap;

import adid.AdIdInfo;
import adid.TimeoutWatcher;
import app.buffer.ByteBufferTable;
import com.google.android.material.navigationrail.NavigationRailItemView;
import memo.AppOpenManager;

@RunWith(RobolectricTestRunner.class)
public class LibraryLeftoversTest {

    @Test
    public void timeoutWatcherStopsOwnerUnlessCountedDown() throws Exception {
        AdIdInfo late = new AdIdInfo();
        TimeoutWatcher expired = new TimeoutWatcher(late, 20);
        // A 20 ms watcher that nobody counts down must stop its owner and set timedOut; join waits
        // up to 5 s for its thread to end.
        expired.join(5000);
        assertTrue(late.stopped);
        assertTrue(expired.timedOut);

        AdIdInfo done = new AdIdInfo();
        TimeoutWatcher counted = new TimeoutWatcher(done, 5000);
        // Counting down before the 5000 ms deadline leaves the owner running and timedOut false.
        counted.doneLatch.countDown();
        counted.join(5000);
        assertFalse(done.stopped);
        assertFalse(counted.timedOut);
    }

    @Test
    public void byteBufferTableReadsInsideAndPastItsTable() {
        ByteBufferTable table = new ByteBufferTable() { };
        table.buffer = ByteBuffer.allocate(16);
        table.buffer.putShort(6, (short) 1234);
        table.offset = 4;
        table.limit = 4;
        // Reads are relative to offset 4: readShort(2) reads absolute byte 6, which holds 1234.
        // readShort(4) reaches limit 4 and returns 0.
        assertEquals(1234, table.readShort(2));
        assertEquals(0, table.readShort(4));
    }

    @Test
    public void railItemTakesRequestedHeightWhenUnspecified() {
        NavigationRailItemView view = new NavigationRailItemView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.UNSPECIFIED));
        // With an UNSPECIFIED height spec, the view takes the spec's size of 56 as its height.
        assertEquals(56, view.getMeasuredHeight());
    }

    @Test
    public void lifecycleAdapterStartsOncePerStateMap() {
        int[] starts = {0};
        AppOpenManager manager = new AppOpenManager(RuntimeEnvironment.getApplication()) {
            @Override
            public void onStart() {
                starts[0]++;
            }
        };
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        MergedPartMenuListener state = new MergedPartMenuListener(18);
        state.m = new HashMap<String, Integer>();

        // The same state map passed twice gives one onStart. A null map with ON_START and false
        // counts again, while ON_STOP, and ON_START with true, leave the count at 2.
        adapter.callMethods(Lifecycle.Event.ON_START, false, state);
        adapter.callMethods(Lifecycle.Event.ON_START, false, state);
        assertEquals(1, starts[0]);
        adapter.callMethods(Lifecycle.Event.ON_START, false, null);
        adapter.callMethods(Lifecycle.Event.ON_STOP, false, null);
        adapter.callMethods(Lifecycle.Event.ON_START, true, null);
        assertEquals(2, starts[0]);
    }
}
