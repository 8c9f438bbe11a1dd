// Stand-in for Room's RoomDatabase over a platform SQLiteDatabase: thread check and transactions.
package h3;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

public class m_2 {
    public final SQLiteDatabase a;
    public boolean allowMainThreadQueries;

    public m_2(SQLiteDatabase db) {
        this.a = db;
    }

    public void b() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void c() {
        a.beginTransaction();
    }

    public void h() {
        a.setTransactionSuccessful();
    }

    public void f() {
        a.endTransaction();
    }
}
