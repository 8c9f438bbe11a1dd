// Stand-in for AndroidX sqlite's SupportSQLiteStatement, on the platform SQLiteStatement.
package m3;

import android.database.sqlite.SQLiteStatement;

public final class g_2 {
    public final SQLiteStatement a;

    public g_2(SQLiteStatement statement) {
        this.a = statement;
    }

    public void d(int index) {
        a.bindNull(index);
    }

    public void e(String value, int index) {
        a.bindString(index, value);
    }

    public int f() {
        return a.executeUpdateDelete();
    }

    public long g() {
        return a.executeInsert();
    }
}
