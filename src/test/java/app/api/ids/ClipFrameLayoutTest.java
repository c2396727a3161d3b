/*
 * Checks that ClipFrameLayout reads its clip drawable from the shape_clip_drawable attribute and,
 * with a child added, asks for a mask. After measure, layout and draw at 80 by 60, the mask bitmap
 * and the drawable's bounds both take the view's size. Without the attribute there is no drawable
 * and no mask.
 */
package app.api.ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import com.solsatia.android.exoplayer2.iptvtucuman30.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ClipFrameLayoutTest {
    @Test
    public void clipsChildrenToTheDrawableFromItsAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shape_clip_drawable, "@android:drawable/btn_star").build();
        ClipFrameLayout layout = new ClipFrameLayout(activity, attrs);
        layout.addView(new View(activity));
        assertNotNull(layout.contentDrawable);
        assertTrue(layout.needsMask());

        // EXACTLY specs fix the size at 80 by 60, so the expected sizes below do not depend on the
        // child.
        layout.measure(View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 80, 60);
        // The mask and the drawable bounds are checked only after this draw, and both are expected
        // to match the laid-out size.
        layout.draw(new Canvas(Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)));

        assertEquals(80, layout.maskBitmap.getWidth());
        assertEquals(60, layout.maskBitmap.getHeight());
        assertEquals(80, layout.contentDrawable.getBounds().width());
        assertEquals(60, layout.contentDrawable.getBounds().height());
    }

    @Test
    public void withoutADrawableNoMaskIsBuilt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty attribute set leaves the drawable null.
        ClipFrameLayout layout = new ClipFrameLayout(activity, Robolectric.buildAttributeSet().build());
        assertNull(layout.contentDrawable);
        assertEquals(false, layout.needsMask());
    }
}
