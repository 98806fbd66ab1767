/*
 * Holds the suspended state of a MigrationStep.shouldMigrate call. On resume it stores the result
 * and calls shouldMigrate again with this same object.
 */
package unnamed;

public final class ShouldMigrateContinuation extends in0 {

    public MigrationStep migrator;
    public Object result;
    public int label;

    public final MigrationStep owner;

    public ShouldMigrateContinuation(MigrationStep step, in0 continuation) {
        super(continuation);
        this.owner = step;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, so the re-entered shouldMigrate can
        // tell it is resuming rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.shouldMigrate(null, this);
    }
}
