/*
 * Checks that CanvasCompat.saveLayerAlphaCompat pushes exactly one save level on a 10x10 bitmap
 * canvas and returns a count that restoreToCount uses to get back to the earlier depth.
 */
package app.graphics;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CanvasCompatTest {
    @Test
    public void savesALayerThatRestoreUndoes() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        int before = canvas.getSaveCount();
        int saveCount = CanvasCompat.saveLayerAlphaCompat(canvas, 0, 0, 10, 10, 128);
        assertEquals(before + 1, canvas.getSaveCount());
        // Restoring to the returned count must drop the layer, so the returned value equals the
        // depth before the save.
        canvas.restoreToCount(saveCount);
        assertEquals(before, canvas.getSaveCount());
    }
}
