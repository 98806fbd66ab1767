package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

/** kotlinx's SharingStarted under this name: when a shared flow starts and stops. */
public interface SharingStrategy extends SharingStarted {
}
