/*
 * Saves an offscreen layer with alpha on a Canvas, choosing the saveLayerAlpha overload by
 * platform version.
 */
package app.graphics;

import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {

    public static int saveLayerAlphaCompat(@NonNull Canvas canvas, float left, float top,
                                           float right, float bottom, int alpha) {
        // On API 21 and lower, the flagged overload is called with ALL_SAVE_FLAG. Either branch
        // returns the save count that restoreToCount takes.
        if (Build.VERSION.SDK_INT <= 21)
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
        else
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
}
