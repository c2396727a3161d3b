package app.clip;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * The shape a ClipFrameLayout clips its children to, rebuilt for each size the layout gets.
 */
public interface ClipShape {
    void updateSize(int width, int height);

    Path createPath(int width, int height);

    Paint getPaint();

    boolean isClipEnabled();

    Path getPath();
}
