/*
 * Built through with(), given permissions, then request(). request checks each permission against
 * the screen. When any is missing, it adds a RequestFragment that holds the list and callback,
 * asks the system as it is created, and removes itself after the answer. For a Fragment caller the
 * helper fragment lives in that fragment's child manager. The callback gets an all-granted flag
 * plus the granted and denied names.
 */
package permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.PermissionCallback;

/**
 * Asks for runtime permissions on behalf of a screen: answers at once when every permission is
 * already granted, else asks the system through a headless fragment and reports its answer.
 */
public class PermissionRequest {
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    /**
     * Starts empty, so request() without permissions() reports success with two empty lists.
     */
    private List<String> permissions = new ArrayList<>();

    private PermissionRequest(FragmentActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public static PermissionRequest with(FragmentActivity activity) {
        return new PermissionRequest(activity, activity.getSupportFragmentManager());
    }

    public static PermissionRequest with(Fragment fragment) {
        return new PermissionRequest(fragment.requireActivity(), fragment.getChildFragmentManager());
    }

    public PermissionRequest permissions(String... permissions) {
        // Arrays.asList is a fixed-size view of the varargs array. Each call replaces the list
        // rather than adding to it.
        this.permissions = Arrays.asList(permissions);
        return this;
    }

    public PermissionRequest permission(String... permissions) {
        return permissions(permissions);
    }

    public void request(PermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // granted gets a new copy of the list, while denied is the empty list built above.
            callback.onResult(true, new ArrayList<>(permissions), denied);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fragment asks for the whole list, already granted ones included, so its answer names
        // every permission.
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.callback = callback;
        // commitNow adds the fragment before request returns. AllowingStateLoss avoids an
        // exception when the screen has already saved its state.
        fragmentManager.beginTransaction().add(fragment, "permission_request").commitNowAllowingStateLoss();
    }

    /**
     * Asks the system once it is attached and hands the answer to the callback.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // When the system recreates the fragment, these fields are not restored. With no list,
            // it removes itself without calling back.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The answer arrives in onRequestPermissionsResult below, which does not check the
            // request code.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
            }
            // An interrupted request yields empty arrays, and names.length > 0 reports that as not
            // granted.
            callback.onResult(denied.isEmpty() && names.length > 0, granted, denied);
            // Removal comes after the callback, so the callback runs while the fragment is still
            // attached.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
