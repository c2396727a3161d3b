/*
 * Clips child views to a shape by compositing a mask over them after they are drawn. Mask state is
 * rebuilt lazily: markMaskDirty sets maskDirty and posts a redraw, then dispatchDraw draws the
 * children, calls updateMask with the canvas size if dirty, and finally composites either the mask
 * bitmap with DST_IN or a path with maskPaint. updateMask builds maskPath from clipShape and fills
 * maskBitmap from contentDrawable or the shape path. On API above 27 it also turns rectPath into
 * the area outside the shape. Setters and onLayout only mark the mask dirty.
 */
package app.api.ids;

import app.clip.ClipShape;
import app.clip.PathClipShape;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

public class ClipFrameLayout extends FrameLayout {
    /**
     * Full-view rectangle; on API above 27 updateMask subtracts maskPath from it, so it covers
     * only the area outside the shape.
     */
    public final Path rectPath;
    public final Paint maskPaint;
    public final Path maskPath;
    public ClipShape clipShape;
    /**
     * Starts true so the first dispatchDraw builds the mask; only dispatchDraw clears it, after
     * updateMask.
     */
    public boolean maskDirty;
    @Nullable
    public Drawable contentDrawable;
    /**
     * DST_OUT mode, installed on maskPaint in initAttributes on API above 27.
     */
    public PorterDuffXfermode clearXfermode;
    /**
     * ARGB_8888 bitmap sized to the canvas; each updateMask recycles the previous one and creates
     * a new one when needsMask is true.
     */
    public Bitmap maskBitmap;

    /**
     * The cast relies on clipShape still holding the PathClipShape set in the constructor; marking
     * dirty makes the next draw rebuild the path.
     */
    public void setClipPathCreator(PathClipShape.PathCreator pathCreator) {
        ((PathClipShape) clipShape).setPathCreator(pathCreator);
        markMaskDirty();
    }

    public void setDrawable(int drawable) {
        setDrawable(AppCompatResources.getDrawable(getContext(), drawable));
    }

    public void setDrawable(@Nullable Drawable drawable) {
        // The drawable becomes the mask itself: its alpha at each pixel decides how much of the
        // children survives the DST_IN composite.
        contentDrawable = drawable;
        markMaskDirty();
    }

    public final void updateMask(int width, int height) {
        rectPath.reset();
        // Uses the view's own size rather than the width and height arguments.
        rectPath.addRect(0, 0, getWidth() * 1.0f, getHeight() * 1.0f, Path.Direction.CW);
        // A zero or negative size skips the shape and the bitmap, but rectPath is still reset and
        // a redraw is still posted.
        if (clipShape != null && width > 0 && height > 0) {
            clipShape.updateSize(width, height);
            maskPath.reset();
            maskPath.set(clipShape.createPath(width, height));
            if (needsMask()) {
                // Frees the old bitmap's pixels before it is replaced.
                if (maskBitmap != null)
                    maskBitmap.recycle();
                maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas maskCanvas = new Canvas(maskBitmap);
                // A drawable takes priority over the shape; with one set, the shape only feeds
                // maskPath and the outline.
                if (contentDrawable != null) {
                    contentDrawable.setBounds(0, 0, width, height);
                    contentDrawable.draw(maskCanvas);
                } else {
                    maskCanvas.drawPath(maskPath, clipShape.getPaint());
                }
            }
            // For example, a circle in a 100x100 view leaves rectPath as the four corners outside
            // the circle.
            if (Build.VERSION.SDK_INT > 27) {
                rectPath.op(maskPath, Path.Op.DIFFERENCE);
            }

            if (Build.VERSION.SDK_INT >= 21) {
                float z = ViewCompat.getElevation(this);
                // The outline provider is re-installed only when the view is elevated, so the
                // shadow follows the shape.
                if (z > 0) {
                    try {
                        setOutlineProvider(getOutlineProvider());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        postInvalidate();
    }

    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        maskPaint.setAntiAlias(true);
        setDrawingCacheEnabled(true);
        // No background is ever set because the background setters are empty, so drawing is
        // enabled explicitly.
        setWillNotDraw(false);
        maskPaint.setColor(Color.BLUE);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setStrokeWidth(1);

        Paint paint = null;
        // On API 27 and below the software layer is composited with a DST_IN paint; later versions
        // pass no layer paint.
        if (Build.VERSION.SDK_INT <= 27) {
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            paint = maskPaint;
        } else {
            maskPaint.setXfermode(clearXfermode);
        }
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.CLIP_FRAME_LAYOUT_ATTRS);
            if (a.hasValue(ResourceIds.CLIP_DRAWABLE_INDEX)) {
                // getResourceId returns the -1 default when the attribute is not a resource, so
                // only real ids reach setDrawable.
                int res = a.getResourceId(ResourceIds.CLIP_DRAWABLE_INDEX, -1);
                if (-1 != res){
                    setDrawable(res);
                }
            }
            a.recycle();
        }
    }

    public final boolean needsMask() {
        return isInEditMode() || (clipShape != null && clipShape.isClipEnabled()) || contentDrawable != null;
    }

    public void markMaskDirty() {
        maskDirty = true;
        postInvalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Building the mask during drawing means the canvas size is known, for example right after
        // onLayout marks it dirty.
        if (maskDirty) {
            updateMask(canvas.getWidth(), canvas.getHeight());
            maskDirty = false;
        }

        if (needsMask()) {
            // DST_IN keeps child pixels in proportion to mask alpha: alpha 0 clears them and 255
            // keeps them.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint);

        } else {
            canvas.drawPath(Build.VERSION.SDK_INT <= 27 ? maskPath : rectPath, maskPaint);
        }
        if (Build.VERSION.SDK_INT <= 27) {
            // After each draw on API 27 and below, the layer becomes hardware with no paint,
            // replacing the software layer set in initAttributes.
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public ViewOutlineProvider getOutlineProvider() {
        return new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Each call builds a new provider that reads the current clip path; exceptions
                // from setConvexPath are caught, leaving the outline unset for that pass.
                if (getClipShape(ClipFrameLayout.this) != null) {
                    Path path = getClipShape(ClipFrameLayout.this).getPath();
                    if (path != null) {
                        try {
                            outline.setConvexPath(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
    }

    public static ClipShape getClipShape(ClipFrameLayout layout) {
        return layout.clipShape;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a change in size or position rebuilds the mask.
        if (changed) {
            markMaskDirty();
        }
    }

    // Background setters are ignored.
    @Override
    public void setBackground(Drawable background) {

    }

    @Override
    public void setBackgroundColor(int color) {

    }

    @Override
    public void setBackgroundResource(int resId) {

    }

    public ClipFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        maskPath = new Path();
        contentDrawable = null;
        clipShape = new PathClipShape();
        // clearXfermode and maskPaint must exist before initAttributes uses them, and
        // initAttributes may call setDrawable, which marks the mask dirty again.
        maskDirty = true;
        rectPath = new Path();
        initAttributes(context, attrs);
    }
}
