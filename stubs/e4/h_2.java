// Stand-in for the Room DAO's generated shared statements: kind 0 deletes rows by name, kind 1 deletes all rows.
package e4;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class h_2 extends SharedSQLiteStatement {
    public final Object dao;
    public final int kind;

    public h_2(Object dao, RoomDatabase db, int kind) {
        super(db);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return kind == 0 ? "DELETE FROM food_table WHERE name = ?" : "DELETE FROM food_table";
    }
}
