/*
 * Drives MenuActivity's category list against StubServer and uses waitFor on state the fragment
 * fills in asynchronously. The list first loads 8 categories, then grows to 16 and 20 as the view
 * is scrolled to its end, and stops when hasMore turns false. The floating button then shows, and
 * clicking it scrolls back to the top. A refresh reloads from page 1 with 8 items.
 */
package app.categories;

import static com.solsatia.android.exoplayer2.iptvtucuman30.activities.StubServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solsatia.android.exoplayer2.iptvtucuman30.R;
import com.solsatia.android.exoplayer2.iptvtucuman30.activities.MenuActivity;
import com.solsatia.android.exoplayer2.iptvtucuman30.activities.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaListFragmentTest {

    @Test
    public void pagesToTheEndRefreshesFromTheFirstPageAndFabGoesBackToTop() throws Exception {
        StubServer.use();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class)
                .putExtra(MenuActivity.EXTRA_STATUS_URL, "/status?q=ana@example.com");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        MediaListFragment list = (MediaListFragment) menu.getSupportFragmentManager().findFragmentById(R.id.fragmentCategories);
        // Each wait also requires the refresh spinner to be off, so the next scroll is never made
        // while a page is still loading.
        waitFor(() -> list.categories.size() == 8 && !list.refreshLayout.isRefreshing());
        assertEquals("Noticias", ((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.tv_item_nombre)).getText().toString());

        // Each 10000-pixel scroll reaches the bottom and loads one more page: 8, then 16, then 20,
        // where the last page brings only 4.
        for (int size : new int[]{16, 20}) {
            list.recyclerView.scrollBy(0, 10000);
            waitFor(() -> list.categories.size() == size && !list.refreshLayout.isRefreshing());
        }
        // A further scroll at 20 finds nothing more, so hasMore turns false and the count stays
        // unchanged.
        list.recyclerView.scrollBy(0, 10000);
        waitFor(() -> !list.hasMore && !list.refreshLayout.isRefreshing());
        assertEquals(20, list.categories.size());
        waitFor(() -> list.fab.getVisibility() == View.VISIBLE);

        list.fab.performClick();
        // The click returns the list to the top, after which the button hides.
        waitFor(() -> !list.recyclerView.canScrollVertically(-1) && list.fab.getVisibility() != View.VISIBLE);

        list.onRefresh();
        waitFor(() -> list.categories.size() == 8 && !list.refreshLayout.isRefreshing());
        // getPage reports 1 after the refresh, so paging has started over.
        assertEquals(1, MediaListFragment.getPage(list));
    }
}
