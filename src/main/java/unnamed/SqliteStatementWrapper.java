/*
 * Adapts an Android SQLiteStatement to the WritableStatement type, handing it to the program
 * wrapper superclass and keeping a typed field for the two execute calls.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements WritableStatement {

    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public final long executeInsertRow() {
        return this.statement.executeInsert();
    }

    public final int executeUpdateRows() {
        return this.statement.executeUpdateDelete();
    }
}
