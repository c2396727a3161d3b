/*
 * Keeps one Path and one black anti-aliased fill Paint and reuses them for every size. updateSize
 * rebuilds the path; createPath and getPath only hand back the current one. updateSize must
 * therefore run for a new size before the path is read.
 */
package app.clip;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A ClipShape whose path comes from a PathCreator. Without a creator the path stays empty and no
 * clip is asked for.
 */
public class PathClipShape implements ClipShape {
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public PathCreator pathCreator;

    public PathClipShape() {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setPathCreator(PathCreator pathCreator) {
        this.pathCreator = pathCreator;
    }

    @Override
    public void updateSize(int width, int height) {
        path.reset();
        if (pathCreator != null) {
            // set copies the creator's path into the owned instance, so callers hold the same Path
            // object across resizes.
            path.set(pathCreator.createClipPath(width, height));
        }
    }

    @Override
    public Path createPath(int width, int height) {
        return path;
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public boolean isClipEnabled() {
        // Setting a null creator turns clipping off again.
        return pathCreator != null;
    }

    @Override
    public Path getPath() {
        return path;
    }

    public interface PathCreator {
        Path createClipPath(int width, int height);
    }
}
