/*
 * A single callback method; permissions are named as strings and split into a granted list and a
 * denied list.
 */
package callback;

import java.util.List;

/**
 * The answer to a PermissionRequest: whether every permission asked for is granted, and which were
 * granted and denied.
 */
public interface PermissionCallback {
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
