// Stand-in for Room's EntityInsertionAdapter: binds an entity to its insert statement and runs it.
package h3;

import m3.g_2;

public abstract class b_2 extends q_2 {
    public b_2(m_2 db) {
        super(db);
    }

    public abstract void d(g_2 statement, Object entity);

    public void e(Object entity) {
        g_2 statement = a();
        try {
            d(statement, entity);
            statement.g();
        } finally {
            c(statement);
        }
    }
}
