// Stand-in for the fenvevo SDK's bitmap helper (not served by any registry): the tree only builds
// it (BitmapUtils_Factory) and calls none of its members.
package com.fenvevo.base.common.util;

import javax.inject.Inject;

public class BitmapUtils {

    @Inject
    public BitmapUtils() {
    }
}
