/*
 * Immutable value describing a track by a non-empty id, two media3 formats and two int roles, with
 * equals and hashCode over all five.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public final class TrackDescriptor {
    public final String id;
    public final int primaryRole;
    public final androidx.media3.common.Format primaryFormat;
    public final int secondaryRole;
    public final androidx.media3.common.Format secondaryFormat;

    public TrackDescriptor(String str, androidx.media3.common.Format bVar, androidx.media3.common.Format bVar2, int i, int i2) {
        // At least one role must be 0: roles 2 and 0 pass, while 2 and 1 are rejected.
        Checks.checkArgument(i == 0 || i2 == 0);
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException();
        }
        this.id = str;
        // Both formats are required non-null, so equals and hashCode can dereference every field
        // without checks.
        Objects.requireNonNull(bVar);
        this.primaryFormat = bVar;
        Objects.requireNonNull(bVar2);
        this.secondaryFormat = bVar2;
        this.primaryRole = i;
        this.secondaryRole = i2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TrackDescriptor.class == obj.getClass()) {
            TrackDescriptor trackDescriptor = (TrackDescriptor) obj;
            return this.primaryRole == trackDescriptor.primaryRole && this.secondaryRole == trackDescriptor.secondaryRole && this.id.equals(trackDescriptor.id) && this.primaryFormat.equals(trackDescriptor.primaryFormat) && this.secondaryFormat.equals(trackDescriptor.secondaryFormat);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts the 31-multiplier chain at 527 (17 times 31), folds in both roles, mixes in the
        // id through StringUtils.hashStep, then adds both formats, so every field that equals
        // compares contributes.
        return this.secondaryFormat.hashCode() + ((this.primaryFormat.hashCode() + StringUtils.hashStep((((this.primaryRole + 527) * 31) + this.secondaryRole) * 31, 31, this.id)) * 31);
    }
}
