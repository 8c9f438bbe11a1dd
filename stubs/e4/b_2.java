// Stand-in for the Room DAO's generated insertion adapter of e4.g_2 rows.
package e4;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class b_2 extends EntityInsertionAdapter {
    public final Object dao;

    public b_2(Object dao, RoomDatabase db, int kind) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO food_table (name) VALUES (?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        String name = ((e4.g_2) entity).name;
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
    }
}
