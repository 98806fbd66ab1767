package unnamed;

import androidx.profileinstaller.ProfileInstaller;

/** Renamed androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback. */
public interface DiagnosticsCallback extends ProfileInstaller.DiagnosticsCallback {
}
