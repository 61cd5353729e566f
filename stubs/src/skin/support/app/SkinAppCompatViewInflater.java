// Stand-in for skin-support's skin.support.app.SkinAppCompatViewInflater (appcompat views).
// The stand-in SkinCompatManager records the chosen skin but swaps no resources, so this inflater makes no
// skin-aware views: it returns null and the normal inflater makes the view.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
