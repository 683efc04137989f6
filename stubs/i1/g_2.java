// Stand-in for the ad SDK (no ad service here): a banner size in dp.
package i1;

import android.content.Context;

public class g_2 {
    final int widthDp, heightDp;

    g_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** A banner as wide as given, at a standard banner's height. */
    public static g_2 a(Context context, int widthDp) {
        return new g_2(widthDp, 50);
    }
}
