package android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Called by the generated bindings (from a newer binding compiler than the runtime in use).
 */
public class DynamicUtil {

    public static Drawable getDrawableFromResource(View root, int resId) {
        return root.getContext().getResources().getDrawable(resId);
    }
}
