package unnamed;

/**
 * Receives the outcome of a baseline-profile install: a result code with its extra data, and the
 * note that the profile on disk is compressed.
 */
public interface ProfileResultCallback {

    void onProfileInstallResult(int code, Object data);

    void onProfileCompressed();
}
