// Stand-in for the ad SDK (no ad service here): initialisation, which ends at once.
package i1;

import android.content.Context;

import n1.b_2;
import n1.c_2;

public class o_2 {
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
