// Stand-in for Room's RoomDatabase over a platform SQLiteDatabase: thread check and transactions.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

public class RoomDatabase {
    public final SQLiteDatabase mDatabase;
    public boolean allowMainThreadQueries;

    public RoomDatabase(SQLiteDatabase db) {
        this.mDatabase = db;
    }

    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * No main-thread check here, though Room's beginTransaction makes one.
     */
    public void beginTransaction() {
        mDatabase.beginTransaction();
    }

    public void setTransactionSuccessful() {
        mDatabase.setTransactionSuccessful();
    }

    public void endTransaction() {
        mDatabase.endTransaction();
    }
}
