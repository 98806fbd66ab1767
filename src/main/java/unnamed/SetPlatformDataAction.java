/*
 * Writes one value into an AndroidPlatformData builder, with kind choosing the field: 0 sets the
 * minimum API level, and any other kind sets the Kotlin version.
 */
package unnamed;

import io.bidmachine.Executable;
import io.bidmachine.protobuf.InitRequest;

public final class SetPlatformDataAction implements Executable {
    public final int kind;
    public final InitRequest.AndroidPlatformData.Builder target;

    public SetPlatformDataAction(InitRequest.AndroidPlatformData.Builder builder, int kind) {
        this.kind = kind;
        this.target = builder;
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be a non-null Integer. Null fails on unboxing, and any other type fails
                // the cast.
                this.target.setMinApiLevel(((Integer) obj).intValue());
                return;
            default:
                this.target.setKotlinVersion((String) obj);
                return;
        }
    }
}
