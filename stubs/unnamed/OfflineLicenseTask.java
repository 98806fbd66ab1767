// Stand-in for the task an offline-license helper of a bundled media engine runs on its DRM thread.
package unnamed;

public interface OfflineLicenseTask {
    void run();
}
