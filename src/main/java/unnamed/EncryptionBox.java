/*
 * Holds one track's encryption settings in final fields.
 */
package unnamed;

/** How a track's samples are encrypted (media3's TrackEncryptionBox). */
public final class EncryptionBox {
    public final boolean isEncrypted;
    public final int perSampleIvSize;
    public final byte[] defaultInitializationVector;

    public EncryptionBox(boolean isEncrypted, int perSampleIvSize, byte[] defaultInitializationVector) {
        this.isEncrypted = isEncrypted;
        this.perSampleIvSize = perSampleIvSize;
        // The array is stored as given, not copied, so later changes to it show here.
        this.defaultInitializationVector = defaultInitializationVector;
    }
}
