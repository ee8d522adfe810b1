/*
 * Converts dip to pixels by the system density, rounding: 10 dip at 1.5 gives 15.
 */
package com.brarelix.sdk.base.image;

import android.content.res.Resources;

public final class DisplayUtil {

    public static final int dipToPx(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
