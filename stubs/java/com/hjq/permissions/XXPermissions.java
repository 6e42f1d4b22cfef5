// Stand-in for com.hjq.permissions, written from the app's callers.
package com.hjq.permissions;

public final class XXPermissions {

    private static boolean scopedStorage;

    private XXPermissions() {
    }

    /** Records whether the app has adapted to scoped storage. */
    public static void setScopedStorage(boolean flag) {
        scopedStorage = flag;
    }
}
