// Stand-in for the Room DAO's generated shared statements: kind 0 deletes rows by name, kind 1 deletes all rows.
package e4;

import h3.m_2;
import h3.q_2;

public final class h_2 extends q_2 {
    public final Object dao;
    public final int kind;

    public h_2(Object dao, m_2 db, int kind) {
        super(db);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String b() {
        return kind == 0 ? "DELETE FROM food_table WHERE name = ?" : "DELETE FROM food_table";
    }
}
