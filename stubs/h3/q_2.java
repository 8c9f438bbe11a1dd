// Stand-in for Room's SharedSQLiteStatement: one compiled statement, reused while not in use.
package h3;

import m3.g_2;

public abstract class q_2 {
    public final m_2 a;
    public g_2 stmt;
    public boolean inUse;

    public q_2(m_2 db) {
        this.a = db;
    }

    public abstract String b();

    public g_2 a() {
        a.b();
        if (inUse) {
            return new g_2(a.a.compileStatement(b()));
        }
        inUse = true;
        if (stmt == null) {
            stmt = new g_2(a.a.compileStatement(b()));
        }
        return stmt;
    }

    public void c(g_2 statement) {
        if (statement == stmt) {
            inUse = false;
        }
    }
}
