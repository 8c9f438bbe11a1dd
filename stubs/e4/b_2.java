// Stand-in for the Room DAO's generated insertion adapter of e4.g_2 rows.
package e4;

import h3.m_2;
import m3.g_2;

public final class b_2 extends h3.b_2 {
    public final Object dao;

    public b_2(Object dao, m_2 db, int kind) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String b() {
        return "INSERT OR ABORT INTO food_table (name) VALUES (?)";
    }

    @Override
    public void d(g_2 statement, Object entity) {
        String name = ((e4.g_2) entity).a;
        if (name == null) {
            statement.d(1);
        } else {
            statement.e(name, 1);
        }
    }
}
