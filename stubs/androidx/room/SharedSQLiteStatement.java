// Stand-in for Room's SharedSQLiteStatement: one compiled statement, reused while not in use.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    public final RoomDatabase mDatabase;
    public SupportSQLiteStatement mStmt;
    public boolean inUse;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.mDatabase = database;
    }

    public abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        mDatabase.assertNotMainThread();
        // A plain boolean, not the atomic flag Room uses, so two threads may share mStmt.
        if (inUse) {
            return new SupportSQLiteStatement(mDatabase.mDatabase.compileStatement(createQuery()));
        }
        inUse = true;
        if (mStmt == null) {
            mStmt = new SupportSQLiteStatement(mDatabase.mDatabase.compileStatement(createQuery()));
        }
        return mStmt;
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == mStmt) {
            inUse = false;
        }
    }
}
