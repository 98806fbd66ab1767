/*
 * Two-state outcome of a permission check: GRANTED or DENIED.
 */
package unnamed;

public enum PermissionState {
    GRANTED, DENIED;


    PermissionState() {
    }
}
