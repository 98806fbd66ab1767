package unnamed;

/** A statement that writes: SqliteStatementWrapper's insert and update-delete. */
public interface WritableStatement {
    long executeInsertRow();

    int executeUpdateRows();
}
