// Stand-in for the Capptain SDK (proprietary analytics and "reach" push, no Maven artifact); not
// the real SDK. Only the members the app calls. Nothing is sent anywhere: events are written to
// the log.
package com.ubikod.capptain.utils;

import android.view.View;

public final class ResourcesUtils {

    private ResourcesUtils() {
    }

    /** The view under root whose id resource has the given name, or null. */
    public static View getView(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }
}
