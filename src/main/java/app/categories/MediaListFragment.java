/*
 * Shows a vertically scrolling list of category names that loads one numbered page at a time from
 * a JSON endpoint through the hosting MenuActivity's request queue. onCreateView wires the views
 * and triggers the first load; the scroll listener loads further pages at the bottom of the list,
 * and swipe-to-refresh empties the list and restarts from the first page. The page counter, the
 * hasMore flag and the categories list are shared state that loadNextPage, its callbacks, the
 * scroll listener and onRefresh all read and write. Static helpers are the access path for the
 * counter, the flag, the FAB and the refresh layout.
 */
package app.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.category.CategoryItemAdapter;

import app.data.model.CategoryGroup;

import com.solsatia.android.exoplayer2.iptvtucuman30.R;
import com.solsatia.android.exoplayer2.iptvtucuman30.activities.MenuActivity;
import com.solsatia.android.exoplayer2.iptvtucuman30.activities.MenuListRequest;

/**
 * Works only inside a MenuActivity, because loadNextPage casts getActivity() to it to reach its
 * requestQueue.
 */
public class MediaListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * All view fields stay null until onCreateView has run.
     */
    public RecyclerView recyclerView;

    public SwipeRefreshLayout refreshLayout;

    /**
     * Built over categories, so changes to that list appear after a notifyDataSetChanged call.
     */
    public CategoryItemAdapter adapter;

    /**
     * Only grows on each successful page load and is cleared only by onRefresh.
     */
    public List<CategoryGroup> categories = new ArrayList<>();

    /**
     * Starts true so the first scroll to the bottom can load. A page that comes back empty sets it
     * false, which stops further loads until a refresh.
     */
    public boolean hasMore = true;

    /**
     * Defaults to 0 as an int field. addToPage adds to it rather than overwriting it.
     */
    public int currentPage;

    /**
     * Holds the last requested URL and stays null until loadNextPage first runs.
     */
    public String nextPageUrl = null;

    public FloatingActionButton fab;

    /**
     * Static and non-final, so it is shared by every instance and can be reassigned. loadNextPage
     * appends the page query to it.
     */
    public static String mediaListPath =".com.ar/medialista.json";

    // Flattened control flow: each method walks a string-hash state machine.
    static {
        // Sets no fields. The loop ends only when the switched value matches its single case; any
        // other value repeats it.
        while (true) {
            switch ("\u06e5\u06e6\u06da\u06e4\u06e5\u06e0\u06df\u06e5\u06ec\u06e1\u06ec\u06d7\u06e1\u06e0\u06dc\u06db\u06e1\u06df\u06e2\u06e0\u06d7\u06e5\u06dc\u06df\u06da\u06df\u06d8\u06e1\u06e0\u06dc\u06d8\u06ec\u06d6\u06e4\u06e2\u06da\u06db\u06e2\u06da\u06d9\u06e8\u06e2\u06e5\u06e4\u06d8\u06e1\u06e0\u06d8\u06e6\u06dc\u06ec\u06db\u06dc\u06e7"
                    .hashCode() ^ 0x62 ^ 0x235 ^ 0x37f ^ 0x3e0 ^ 0x24b ^ 0x2f6 ^ 0x286 ^ 0x58f06a2c) {
                case -832634092:
                    break;
                default:
                    continue;
            }
            break;
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the adapter and listeners need the views found here, and the first load
        // needs the adapter to exist.
        View view = inflater.inflate(R.layout.fragment_media_list, container, false);
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        recyclerView = view.findViewById(R.id.recyclerCategories);
        fab = view.findViewById(R.id.fabTop);
        adapter = new CategoryItemAdapter(categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // The FAB goes through backToTop, which reaches scrollToTop, so the list jumps to position
        // 0.
        fab.setOnClickListener(v -> backToTop(this));
        // The FAB shows while the list is away from its top; reaching the end asks for the next
        // page, one request at a time (the refresh indicator runs meanwhile).
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // canScrollVertically(-1) is true whenever content lies above, so the FAB stays
                // visible anywhere except the very top.
                if (list.canScrollVertically(-1)) {
                    getFab(MediaListFragment.this).show();
                } else {
                    getFab(MediaListFragment.this).hide();
                }
                // The isRefreshing check keeps repeated scroll events at the bottom from queuing
                // duplicate requests. loadNextPage turns refreshing on synchronously and both
                // callbacks turn it off.
                if (hasMore && !getSwipeRefresh(MediaListFragment.this).isRefreshing() && !list.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
        // With currentPage still 0, this first call requests page 1.
        loadNextPage();
        return view;
    }

    public void loadNextPage() {
        // Turning the indicator on first blocks the scroll listener from starting a second request
        // while this one is in flight.
        getSwipeRefresh(this).setRefreshing(true);
        // The counter goes up before the request is sent, so the page number is already consumed.
        // The error callback gives it back. Example: from currentPage 1 the URL becomes
        // mediaListPath + "?page=2".
        nextPageUrl = mediaListPath + "?page=" + addToPage(this, 1);
        // Throws ClassCastException if the host activity is not a MenuActivity.
        MenuActivity activity = (MenuActivity) getActivity();
        // The success callback receives a JSON array. Each element contributes its "nombre" string
        // as one CategoryGroup, appended after the existing items.
        activity.requestQueue.add(new MenuListRequest(activity, nextPageUrl, page -> {
            // An empty array means no more pages, so the bottom-of-list trigger stops firing.
            setHasMore(this, page.length() > 0);
            for (int i = 0; i < page.length(); i++) {
                categories.add(new CategoryGroup(page.optJSONObject(i).optString("nombre")));
            }
            // A full notify is sent after all rows of the page are added, not once per item.
            adapter.notifyDataSetChanged();
            getSwipeRefresh(this).setRefreshing(false);
        }, error -> {
            // Undoes the increment so that the next attempt asks for the same page again. For
            // example, a failed page 3 leaves the counter at 2.
            addToPage(this, -1);
            // Hiding the indicator also re-enables loading from the scroll listener.
            getSwipeRefresh(this).setRefreshing(false);
        }));
    }

    // Swipe-to-refresh: back to the first page.
    @Override
    public void onRefresh() {
        // Passes the negative of the current page, so for currentPage 3 the sum computed in
        // addToPage is 3 + -3 = 0.
        addToPage(this, -getPage(this));
        setHasMore(this, true);
        // The list is cleared and the adapter notified before the reload, so old rows vanish
        // before page 1 arrives.
        categories.clear();
        adapter.notifyDataSetChanged();
        loadNextPage();
    }

    /**
     * Jumps without animation.
     */
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * The loop can only leave through the branch that copies fragment.currentPage into result.
     * Every other branch stays in the loop, so the method returns the raw field value.
     */
    public static int getPage(MediaListFragment fragment) {
        int result;
        String state = "\u06e0\u06ec\u06d6\u06d8\u06d9\u06e2\u06dc\u06e5\u06ec\u06d6\u06d8\u06e5\u06e0\u06d6\u06d8\u06e5\u06d8\u06e8\u06d7\u06e7\u06e4\u06d8\u06dc\u06d7\u06e7\u06d9\u06df\u06e2\u06e1\u06da\u06e5\u06e6\u06e8\u06e6\u06d8\u06e8\u06d6\u06db\u06e4\u06e0\u06da\u06d9\u06e8\u06e4\u06e2\u06eb\u06d8\u06d8\u06d9\u06d7\u06dc\u06d8\u06d6\u06e8\u06d9\u06ec\u06eb\u06dc\u06d8\u06e5\u06df\u06d6\u06d8\u06e5\u06e1\u06dc\u06d8\u06e5\u06db\u06e7\u06d8\u06d9\u06e1\u06d8\u06e7\u06d9\u06eb\u06e2\u06e8\u06e5\u06e6\u06eb\u06db\u06e8\u06d6\u06d8\u06e5\u06e1\u06e7\u06d8";

        while (true) {
            switch (state.hashCode() ^ 0xf8 ^ 0x212 ^ 0x2a3 ^ 0x20f ^ 0x1a0 ^ 0x316 ^ 0xd9 ^ 0x6022a9ce) {
                case 1206164248:
                    state = "\u06d8\u06d6\u06dc\u06d8\u06df\u06e7\u06db\u06e4\u06d8\u06e7\u06e1\u06d6\u06da\u06da\u06e5\u06e2\u06d9\u06e5\u06e7\u06d7\u06e1\u06d8\u06db\u06e6\u06e8\u06d8\u06e2\u06d8\u06e8\u06d8\u06df\u06d9\u06e5\u06d8\u06e6\u06ec\u06eb\u06dc\u06d6\u06d8\u06e5\u06eb\u06d7\u06eb\u06db\u06e7\u06db\u06e4\u06e8";
                    continue;
                case -334462828:
                    result = fragment.currentPage;
                    break;
                default:
                    continue;
            }
            break;
        }
        return result;
    }

    /**
     * The only return hands back newPage. newPage is 0 unless the branch that adds the delta to
     * currentPage has run.
     */
    public static int addToPage(MediaListFragment fragment, int page) {
        // Initialised so the return is definitely assigned in Java even if the summing branch has
        // not run.
        int newPage = 0;
        String state = "\u06e2\u06d9\u06d8\u06e6\u06d8\u06e1\u06d8\u06e7\u06e2\u06eb\u06e7\u06dc\u06dc\u06d7\u06dc\u06eb\u06e6\u06e1\u06e8\u06d8\u06e8\u06df\u06dc\u06dc\u06da\u06d9\u06ec\u06d9\u06e5\u06d8\u06e0\u06d9\u06d8\u06e5\u06eb\u06e1\u06db\u06e0\u06e6\u06d8\u06e1\u06dc\u06ec\u06e4\u06e2\u06e4\u06df\u06e6\u06e4\u06d8\u06d9\u06e1\u06d8\u06ec\u06e2\u06e5\u06d8\u06e5\u06d8\u06d8\u06e5\u06eb\u06d8\u06d8\u06da\u06da\u06e0";

        while (true) {
            switch (state.hashCode() ^ 0x1f ^ 0x243 ^ 0x1a0 ^ 0x223 ^ 0x29d ^ 0x294 ^ 0xa6 ^ 0xb39e4712) {
                case -2112943099:
                    return newPage;
                case -1311246032:
                    // Writes the computed value back to the field; this is how a call changes
                    // currentPage.
                    fragment.currentPage = newPage;
                    state = "\u06dc\u06da\u06df\u06e7\u06e4\u06e2\u06df\u06db\u06e6\u06ec\u06d8\u06dc\u06d8\u06d8\u06d6\u06d6\u06d7\u06dc\u06e8\u06dc\u06d7\u06db\u06e4\u06ec\u06e8\u06e0\u06d7\u06e1\u06d6\u06e1\u06dc\u06e7\u06eb\u06dc\u06dc\u06df\u06eb\u06e1\u06d8\u06eb\u06df\u06e2\u06da\u06e8\u06e8\u06e4\u06e7\u06dc\u06dc\u06e4\u06d8\u06e6\u06d9\u06e1\u06ec\u06eb\u06e8\u06e7\u06ec\u06e4\u06e5\u06e2\u06d9\u06e5\u06da\u06d6\u06e8\u06db\u06d9";
                    continue;
                case -1129678906:
                    // Adds the signed delta: +1 from loadNextPage, -1 on a load error, and minus
                    // the current page on refresh.
                    newPage = fragment.currentPage + page;
                    state = "\u06d6\u06e0\u06d6\u06d8\u06ec\u06d8\u06e6\u06d8\u06e2\u06e5\u06d9\u06dc\u06db\u06e7\u06e4\u06db\u06d6\u06dc\u06e6\u06dc\u06d8\u06da\u06d8\u06d8\u06d8\u06e4\u06d7\u06d6\u06d8\u06da\u06e5\u06e7\u06d8\u06eb\u06d6\u06d7\u06e6\u06e1\u06ec\u06e8\u06df\u06e0\u06e2\u06e6\u06d8\u06d9\u06e5\u06e5\u06e1\u06e2\u06e4\u06d9\u06df\u06ec\u06db\u06d9\u06e6\u06e1\u06e7\u06ec";
                    continue;
                case -502471833:
                    state = "\u06d9\u06e4\u06dc\u06d9\u06e4\u06dc\u06da\u06e1\u06dc\u06d8\u06da\u06e8\u06e8\u06e7\u06dc\u06e2\u06e5\u06e0\u06d6\u06d8\u06ec\u06d9\u06e6\u06d9\u06e7\u06d8\u06d8\u06d7\u06e4\u06dc\u06e6\u06eb\u06da\u06ec\u06e1\u06db\u06df\u06db\u06d8\u06d9\u06e5\u06d8\u06d9\u06d6\u06e0\u06e1\u06da\u06e5\u06df\u06d7\u06e1\u06d8\u06d6\u06d6\u06e8\u06d8\u06df\u06eb\u06e6";
                    continue;
                case 2085311604:
                    state = "\u06dc\u06e4\u06d8\u06eb\u06db\u06e0\u06e6\u06d6\u06e7\u06d7\u06d7\u06e0\u06db\u06da\u06da\u06e2\u06dc\u06dc\u06d8\u06e0\u06ec\u06e0\u06e4\u06e6\u06e7\u06e5\u06e4\u06e8\u06da\u06d8\u06d8\u06d8\u06e1\u06e6\u06db\u06df\u06e2\u06dc\u06d6\u06e1\u06da\u06e0\u06e8\u06d8\u06df\u06da\u06e5\u06ec\u06eb\u06e5\u06df\u06d8\u06db\u06e8\u06e5\u06e0\u06e4\u06db\u06e6\u06e7\u06e7\u06e2\u06da\u06e5\u06e6\u06d8\u06ec\u06e6\u06d8\u06e8\u06d6\u06df\u06e0\u06eb\u06e4\u06db\u06eb\u06dc\u06e8\u06eb\u06dc\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Whatever branch runs, the result is the value argument: the only exit assigns result = value
     * after the switch.
     */
    public static boolean setHasMore(MediaListFragment fragment, boolean value) {
        boolean result;
        String state = "\u06e7\u06da\u06e1\u06da\u06e5\u06da\u06db\u06df\u06e5\u06d8\u06d7\u06df\u06d6\u06eb\u06ec\u06dc\u06d8\u06e7\u06e7\u06e8\u06e6\u06dc\u06d6\u06d8\u06db\u06e6\u06dc\u06dc\u06d9\u06e5\u06d8\u06e1\u06db\u06e5\u06d8\u06da\u06d6\u06e7\u06db\u06e6\u06e1\u06d8\u06df\u06dc\u06d9\u06d8\u06d7\u06dc\u06d8\u06e5\u06d6\u06d8\u06e0\u06d8\u06e6\u06ec\u06d8\u06e6\u06d7\u06e5\u06e6\u06d8\u06db\u06d6\u06df\u06dc\u06da\u06dc\u06d8\u06da\u06e0\u06dc";

        while (true) {
            switch (state.hashCode() ^ 0x3ac ^ 0x75 ^ 0x234 ^ 0x52 ^ 0x9d ^ 0x300 ^ 0x3c6 ^ 0x5c15ef06) {
                case -1679535198:
                    state = "\u06db\u06e6\u06d6\u06db\u06dc\u06e5\u06d8\u06e2\u06e7\u06e8\u06db\u06d9\u06ec\u06e4\u06e2\u06d9\u06e1\u06d7\u06da\u06e0\u06d8\u06e7\u06d8\u06e2\u06e7\u06d6\u06d8\u06e8\u06e2\u06e5\u06e7\u06e7\u06e4\u06e2\u06d8\u06e5\u06db\u06d7\u06dc\u06e1\u06df\u06db\u06d9\u06da\u06d8\u06e0\u06dc\u06d8";
                    continue;
                case -129335433:
                    state = "\u06e1\u06ec\u06d9\u06da\u06eb\u06ec\u06e2\u06db\u06d6\u06d8\u06e0\u06e0\u06d9\u06d7\u06e1\u06d8\u06dc\u06ec\u06d8\u06e4\u06e4\u06ec\u06df\u06eb\u06d6\u06d7\u06e4\u06e2\u06db\u06df\u06db\u06e5\u06d8\u06e1\u06e5\u06e5\u06e6\u06e0\u06e1\u06d8\u06d7\u06eb\u06e7\u06db\u06db\u06e5\u06d8";
                    continue;
                // The only branch that leaves the loop; it falls through to the assignment of
                // result below.
                case 735623851:
                    break;
                case 944283920:
                    // The one branch that changes the shared flag read by the scroll listener.
                    fragment.hasMore = value;
                    state = "\u06e5\u06d9\u06e8\u06eb\u06da\u06ec\u06d7\u06ec\u06e7\u06e7\u06e2\u06d7\u06e8\u06d7\u06e8\u06d8\u06ec\u06df\u06e0\u06da\u06e0\u06e8\u06da\u06ec\u06d6\u06e5\u06df\u06d9\u06e0\u06db\u06e4\u06ec\u06d6\u06d8\u06e1\u06e4\u06e5\u06e7\u06d9\u06ec\u06e7\u06d6\u06e5\u06e2\u06e4\u06e8\u06d8";
                    continue;
                default:
                    continue;
            }
            result = value;
            break;
        }
        return result;
    }

    /**
     * The loop leaves only by returning fragment.fab, so the result is null before onCreateView.
     */
    public static FloatingActionButton getFab(MediaListFragment fragment) {
        String state = "\u06df\u06da\u06dc\u06da\u06e1\u06e1\u06d6\u06d7\u06d6\u06d8\u06e0\u06e8\u06d8\u06e6\u06e7\u06e8\u06e6\u06d6\u06d8\u06d8\u06eb\u06da\u06db\u06e7\u06e0\u06e7\u06df\u06e7\u06d6\u06eb\u06eb\u06e5\u06d8\u06d6\u06dc\u06d7\u06e4\u06e8\u06d8\u06e2\u06e5\u06e6\u06d8\u06db\u06df\u06e8\u06d8\u06e0\u06dc\u06e2\u06e2\u06e4\u06d6\u06d8\u06d8\u06e5\u06d7\u06eb\u06e5\u06ec\u06d7\u06d8\u06d8\u06db\u06d9\u06dc\u06d8\u06e6\u06d8\u06e5\u06da\u06d6\u06d8\u06e5\u06db\u06d6\u06e1\u06e4\u06e4";

        while (true) {
            switch (state.hashCode() ^ 0xad ^ 0x19b ^ 0xae ^ 0x35c ^ 0x346 ^ 0x285 ^ 0x2c4 ^ 0x3cbf8658) {
                case -1208323318:
                    state = "\u06d8\u06e6\u06e8\u06e1\u06e4\u06e5\u06d8\u06e2\u06da\u06d7\u06ec\u06e8\u06dc\u06dc\u06d8\u06d8\u06da\u06e8\u06ec\u06d6\u06eb\u06e2\u06d7\u06ec\u06d8\u06e1\u06d7\u06d6\u06e7\u06e0\u06e6\u06d8\u06eb\u06eb\u06e6\u06d8\u06e8\u06ec\u06dc\u06e7\u06eb\u06d8\u06d8\u06d8\u06eb\u06d8\u06d8\u06e1\u06ec\u06df\u06dc\u06d8\u06e2\u06e8\u06e0\u06db\u06e6\u06d9\u06d9\u06da\u06da\u06dc\u06e2\u06e0\u06e5\u06e8\u06d8\u06eb\u06e8\u06d9\u06e5\u06da\u06e1\u06d7\u06e0\u06da";
                    continue;
                case 933951373:
                    return fragment.fab;
                default:
                    continue;
            }
        }
    }

    /**
     * The only exit returns fragment.refreshLayout. The scroll listener and loadNextPage use it to
     * test and toggle loading.
     */
    public static SwipeRefreshLayout getSwipeRefresh(MediaListFragment fragment) {
        String state = "\u06e1\u06e0\u06d8\u06d8\u06db\u06d6\u06d6\u06d8\u06e5\u06e5\u06e8\u06d8\u06df\u06df\u06d8\u06e8\u06e6\u06d6\u06d8\u06db\u06d6\u06e5\u06e5\u06e1\u06e1\u06ec\u06df\u06d6\u06d8\u06dc\u06da\u06d6\u06e7\u06e8\u06ec\u06d6\u06e0\u06dc\u06e4\u06d6\u06e5\u06d6\u06d8\u06e6\u06e8\u06e8\u06d6\u06db\u06d6\u06d8\u06d7\u06dc\u06da\u06da\u06d7\u06e7\u06e1\u06e8\u06df\u06ec\u06d6\u06d6\u06d9\u06d6\u06d7\u06e5\u06e2\u06dc\u06d8\u06e2\u06d8\u06e0\u06e6\u06e8\u06dc\u06d8\u06ec\u06e1\u06da\u06e5\u06e4\u06eb\u06e1\u06e6\u06d6\u06ec\u06dc\u06d7";

        while (true) {
            switch (state.hashCode() ^ 0xd0 ^ 0x332 ^ 0x194 ^ 0xba ^ 0xb0 ^ 0x3e ^ 0xba ^ 0x1ca07228) {
                case 947619366:
                    state = "\u06e7\u06ec\u06e5\u06df\u06e8\u06db\u06e2\u06e6\u06e0\u06eb\u06dc\u06e1\u06d8\u06e6\u06d9\u06db\u06db\u06dc\u06eb\u06ec\u06e8\u06d7\u06e0\u06d7\u06db\u06db\u06eb\u06d9\u06ec\u06db\u06e2\u06d9\u06dc\u06d8\u06e8\u06d8\u06db\u06e2\u06db\u06e6\u06e8\u06e1\u06e1\u06e1\u06d9\u06da\u06e4\u06e6\u06d8\u06eb\u06ec\u06ec\u06df\u06d6\u06d9\u06e0\u06df\u06df\u06d9\u06e0\u06e5\u06d8\u06dc\u06db\u06e1";
                    continue;
                case 952810971:
                    return fragment.refreshLayout;
                default:
                    continue;
            }
        }
    }

    /**
     * The scroll happens in the branch that calls scrollToTop. The method then exits through its
     * bare return.
     */
    public static void backToTop(MediaListFragment fragment) {
        String state = "\u06da\u06e5\u06e0\u06e8\u06e2\u06d6\u06d8\u06dc\u06d7\u06db\u06e4\u06ec\u06e7\u06e4\u06db\u06e1\u06df\u06e1\u06e2\u06e5\u06e8\u06d8\u06ec\u06e4\u06da\u06ec\u06dc\u06e6\u06d8\u06e5\u06d8\u06e7\u06e8\u06d7\u06d8\u06da\u06e5\u06d8\u06d9\u06e1\u06d8\u06ec\u06e7\u06e1\u06d8\u06d9\u06d7\u06dc\u06d8\u06d6\u06e7\u06e0\u06da\u06d9\u06d6\u06eb\u06d6";

        while (true) {
            switch (state.hashCode() ^ 0x2c2 ^ 0x3e5 ^ 0x2cb ^ 0x153 ^ 0x39a ^ 0x386 ^ 0x207 ^ 0xeeb89042) {
                case -1655654198:
                    state = "\u06d6\u06db\u06e1\u06e0\u06e7\u06e1\u06da\u06e0\u06da\u06df\u06e6\u06e0\u06e7\u06dc\u06e7\u06eb\u06e1\u06e5\u06dc\u06dc\u06e5\u06e5\u06d8\u06da\u06da\u06d8\u06e2\u06d6\u06e7\u06d8\u06e1\u06e1\u06e8\u06e4\u06e7\u06d8\u06dc\u06e2\u06e6\u06d8\u06eb\u06e0\u06dc\u06e5\u06d7\u06e2\u06e5\u06d9\u06ec\u06e6\u06e2\u06d8\u06d8\u06df\u06d8\u06d6";
                    continue;
                case 1954628370:
                    return;
                case 2094385242:
                    fragment.scrollToTop();
                    state = "\u06e1\u06e8\u06e7\u06e1\u06e0\u06e1\u06e4\u06ec\u06dc\u06d8\u06d7\u06e4\u06e8\u06d8\u06e2\u06d8\u06d8\u06d8\u06dc\u06e5\u06e1\u06d8\u06dc\u06d7\u06e7\u06da\u06dc\u06eb\u06da\u06dc\u06e8\u06e2\u06d7\u06da\u06db\u06df\u06d7\u06e0\u06d8\u06d8\u06e4\u06eb\u06d6\u06d8\u06d9\u06e5\u06d6\u06ec\u06df\u06ec\u06df\u06d8\u06dc\u06e6\u06e2\u06e6\u06eb\u06dc\u06d8\u06ec\u06ec\u06e0\u06e0\u06e0\u06eb\u06d7\u06df\u06e1\u06db\u06da\u06d6\u06d8\u06db\u06da\u06db\u06e4\u06e5";
                    continue;
                default:
                    continue;
            }
        }
    }
}
