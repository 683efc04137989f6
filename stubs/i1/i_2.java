// Stand-in for the ad SDK (no ad service here): the banner view. Once loaded it shows as a plain
// solid box of its size, so the screen shows where the ad sits; it fetches nothing.
package i1;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class i_2 extends View {
    private g_2 adSize;
    private boolean loaded;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void b(f_2 adRequest) {
        loaded = true;
        setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!loaded || adSize == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.widthDp * density), Math.round(adSize.heightDp * density));
    }
}
