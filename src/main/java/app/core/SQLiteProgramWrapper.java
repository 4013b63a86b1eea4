package app.core;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

/**
 * androidx.sqlite's framework program (binding on an android.database.sqlite.SQLiteProgram).
 */
public class SQLiteProgramWrapper extends FrameworkSQLiteProgram {
    public SQLiteProgramWrapper(SQLiteProgram program) {
        super(program);
    }
}
