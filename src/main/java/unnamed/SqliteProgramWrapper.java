package unnamed;

import android.database.sqlite.SQLiteProgram;

/** A compiled SQLite program (statement or query) that SqliteStatementWrapper builds on. */
public class SqliteProgramWrapper {
    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }
}
