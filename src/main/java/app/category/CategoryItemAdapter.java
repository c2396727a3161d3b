/*
 * Shows a list of category groups in a RecyclerView, one row per entry with its name.
 * onCreateViewHolder gets each row from createCategoryViewHolder, which inflates the item layout
 * and lets the holder look up its views once. onBindViewHolder has a single case that calls bind,
 * which writes the name of the entry at that position into the row. The list is kept by reference,
 * not copied, so the item count and bound text follow whatever is in it once the adapter has been
 * notified.
 */
package app.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.solsatia.android.exoplayer2.iptvtucuman30.R;

import java.util.List;

import app.data.model.CategoryGroup;

/**
 * Extends the raw Adapter type, so the framework passes holders as plain RecyclerView.ViewHolder
 * and onBindViewHolder must cast them to CategoryViewHolder.
 */
public class CategoryItemAdapter extends RecyclerView.Adapter {

    /** The fragment's list, shared: the fragment fills it and notifies this adapter. */
    public final List<CategoryGroup> categories;

    /**
     * A null list is accepted here but fails later, at the first getItemCount call.
     */
    public CategoryItemAdapter(List<CategoryGroup> categories) {
        this.categories = categories;
    }

    /**
     * Passing false for attachToRoot lets the RecyclerView attach the row itself, while the parent
     * still supplies the layout params for the inflated root.
     */
    public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    /**
     * Position must lie within the list, or get throws IndexOutOfBoundsException; only the name is
     * set, so icon and parentLayout keep whatever the layout or an earlier binding left in them.
     */
    public void bind(CategoryViewHolder holder, int position) {
        holder.name.setText(categories.get(position).name);
    }

    @Override
    public int getItemCount() {
        // Size is read on every call, so rows added to or removed from the shared list show only
        // after the adapter is notified.
        return categories.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Obfuscated dispatch: the hash of the current string picks the next step.
        String _ = "\u06e5\u06eb\u06dc\u06d8\u06e1\u06e5\u06e7\u06eb\u06d9\u06d8\u06d8\u06e2\u06d7\u06e5\u06d8\u06e8\u06e7\u06e6\u06d8\u06e1\u06e2\u06e4\u06d7\u06d6\u06e6\u06d7\u06df\u06d6\u06d8\u06d8\u06e0\u06db\u06e7\u06e7\u06e5\u06e5\u06e4\u06e8\u06d8\u06e8\u06d9\u06db\u06da\u06d7\u06dc\u06ec\u06d9\u06d9\u06df\u06d7\u06e8";

        // Each pass hashes the current string, XORs the hash with fixed constants and switches on
        // the result. A matching case either swaps in a new string and loops, binds the row, or
        // returns.
        while (true) {
            switch (_.hashCode() ^ 0x256 ^ 0x3cf ^ 0x392 ^ 0x2dc ^ 0xf5 ^ 0x2e4 ^ 0x327 ^ 0x983519ef) {
                case -442028303:
                    _ = "\u06db\u06df\u06e4\u06d7\u06e4\u06d8\u06d8\u06e2\u06d7\u06e4\u06e2\u06db\u06d6\u06d8\u06e6\u06d8\u06e6\u06e4\u06e6\u06dc\u06d8\u06e8\u06ec\u06e1\u06d8\u06e2\u06e4\u06eb\u06ec\u06e8\u06e2\u06e5\u06e7\u06d6\u06d8\u06d7\u06df\u06da\u06e7\u06e0\u06e2\u06ec\u06e8\u06d6\u06e1\u06e4\u06d8\u06da\u06e7\u06e7\u06e8\u06dc\u06e0\u06dc\u06d8\u06d8\u06e7\u06da\u06e6\u06e4\u06da\u06d6\u06d8\u06d9\u06e8\u06e5\u06db\u06e6\u06e2\u06e4\u06e2\u06e1\u06d8\u06e5\u06e4\u06e0\u06e0\u06e8\u06e0";
                    continue;
                case -1361841312:
                    // The only way out of this loop.
                    return;

                case -1951461004:
                    // The cast holds because the only return in onCreateViewHolder yields a
                    // CategoryViewHolder.
                    bind((CategoryViewHolder) holder, position);
                    _ = "\u06e0\u06df\u06df\u06df\u06df\u06e1\u06d8\u06e8\u06e1\u06e5\u06d6\u06e1\u06e7\u06d8O\u06ec\u06e2\u06df\u06d9\u06e6\u06d9\u06ec\u06eb\u06e1\u06d9\u06db\u06df\u06d7\u06dc\u06d9\u06da\u06e6\u06e8\u06d8\u06e8\u06d9\u06e8\u06e0\u06eb\u06d6\u06d8\u06d6\u06eb\u06db\u06e2\u06eb\u06d6\u06da\u06e6\u06dc\u06d9\u06e1\u06e1\u06d8\u06ec\u06e0\u06da\u06e8\u06e7\u06df\u06e6\u06eb\u06e7\u06e4\u06df\u06e1\u06d7\u06da\u06e5\u06d8\u06ec\u06e1\u06e0\u06db\u06e6\u06d8";
                    continue;

                case 1152586783:
                    _ = "\u06e2\u06d7\u06e0\u06e4\u06e7\u06d6\u06d8\u06db\u06ec\u06e1\u06df\u06e7\u06e6\u06d8\u06da\u06d9\u06da\u06dc\u06e2\u06d6\u06d8\u06df\u06dc\u06dc\u06d8\u06d9\u06e0\u06e5\u06d8\u06eb\u06ec\u06d6\u06d8\u06df\u06e4\u06e4\u06e7\u06e0\u06e8\u06d8\u06db\u06dc\u06e5\u06d8\u06e2\u06e2\u06d9\u06e2\u06e4\u06e8\u06d8\u06d8\u06e4\u06eb\u06df\u06e2\u06db\u06e1\u06d7\u06e1\u06e6\u06eb\u06eb\u06d8\u06e8\u06e1\u06d8\u06d8\u06e8\u06d7\u06e4\u06da\u06dc\u06e5\u06df\u06e0\u06d8\u06eb\u06e1\u06e1\u06e1\u06dc\u06d8\u06db\u06d6\u06e5\u06e8\u06df\u06e1\u06d8\u06e7\u06e1\u06e0";
                    continue;

                case 1765998558:
                    _ = "\u06e0\u06e2\u06e0\u06ec\u06e5\u06e7\u06e1\u06ec\u06e6\u06e5\u06e8\u06d7\u06eb\u06e7\u06df\u06e0\u06d8\u06d8\u06e7\u06e0\u06e8\u06e4\u06e6\u06d8\u06d8\u06e4\u06d7\u06ec\u06e5\u06e2\u06e1\u06e7\u06e6\u06d6\u06e7\u06e6\u06e5\u06eb\u06e1\u06d8\u06db\u06db\u06df\u06e0\u06d9\u06e1\u06eb\u06e4\u06d7\u06d7\u06da\u06d6\u06d8\u06dc\u06e2\u06e7\u06ec\u06d6\u06dc\u06d9\u06da\u06dc\u06d9\u06e4\u06d7";
                    continue;

                default:
                    continue;
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Obfuscated dispatch: the hash of the current string picks the next step.
        String _ = "\u06eb\u06e7\u06e7\u06df\u06e1\u06e1\u06e1\u06da\u06e4\u06ec\u06df\u06df\u06e7\u06da\u06dc\u06e0\u06d7\u06e6\u06d8\u06d7\u06df\u06e7\u06e0\u06dc\u06e7\u06d8\u06e0\u06e4\u06e4\u06d7\u06d7\u06e6\u06d8\u06e2\u06e6\u06e5\u06d8\u06e0\u06ec\u06e8\u06d8\u06e4\u06da\u06e8\u06e2\u06d8\u06e5\u06ec\u06e1\u06e0\u06e2\u06e6\u06d8\u06e4\u06dc\u06e8\u06dc\u06eb\u06d8\u06d8\u06e4\u06d7\u06e6\u06e1\u06e1\u06d8\u06da\u06d6\u06db\u06e2\u06e7\u06e2\u06e7\u06e5\u06eb\u06ec\u06db\u06d8\u06e6\u06d8\u06e1\u06d8\u06d6\u06e8\u06e0\u06db\u06da\u06e5\u06d8";

        // Same scheme as in onBindViewHolder: the hash of the string, XORed with constants,
        // chooses the case, and the only case that leaves the loop returns a new holder.
        while (true) {
            switch (_.hashCode() ^ 0x13 ^ 0x25d ^ 0x1be ^ 0x12b ^ 0x3b6 ^ 0x21a ^ 0x6 ^ 0xf5c2d7cb) {
                case 677980295:
                    _ = "\u06db\u06da\u06e1\u06d8\u06e5\u06e0\u06dc\u06db\u06e8\u06d9\u06ec\u06e7\u06d6\u06e1\u06da\u06e5\u06df\u06dc\u06e1\u06e8\u06d8\u06d9\u06df\u06e8\u06d8\u06e6\u06e6\u06e2\u06df\u06e5\u06d7\u06dc\u06e2\u06e6\u06d8\u06e0\u06d8\u06e1\u06d8\u06eb\u06e8\u06dc\u06da\u06e0\u06d9\u06db\u06e2\u06d8\u06e2\u06d9\u06df\u06dc\u06db\u06dc\u06d7\u06e1\u06df\u06dc\u06d9\u06e2\u06e2\u06da\u06ec\u06e5\u06dc\u06e5\u06d8";
                    continue;
                case -36981928:
                    // The only return in this method, so every holder the adapter creates is a
                    // CategoryViewHolder.
                    return createCategoryViewHolder(parent, viewType);
                case -38993905:
                    _ = "\u06e2\u06eb\u06e5\u06d8\u06d6\u06e6\u06d6\u06e0\u06e6\u06eb\u06e7\u06e5\u06e2\u06e0\u06e8\u06e8\u06e5\u06db\u06e2\u06e0\u06dc\u06df\u06d7\u06d6\u06da\u06d7\u06e1\u06d8\u06e7\u06d9\u06d8\u06e2\u06dc\u06eb\u06d7\u06df\u06d8\u06d8\u06df\u06ec\u06e2\u06d9\u06e1\u06e8\u06d8\u06e0\u06df\u06e1\u06d8\u06db\u06d7\u06ec\u06e7\u06e8\u06d8\u06d8\u06df\u06e7\u06e8\u06df\u06e0\u06e5\u06ec\u06df\u06d9\u06ec\u06d7\u06e8";
                    continue;
                case 1897277200:
                    _ = "\u06d9\u06d6\u06e0\u06d6\u06e6\u06db\u06dc\u06ec\u06db\u06d8\u06e6\u06e8\u06d6\u06d9\u06db\u06dc\u06df\u06e2\u06df\u06e6\u06d8\u06e8\u06e2\u06d7\u06da\u06dc\u06e2\u06e4\u06e6\u06e0\u06e8\u06e0\u06dc\u06d8\u06e4\u06e1\u06e6\u06d8\u06dc\u06e4\u06e8\u06d6\u06d9\u06da";
                    continue;
                default:
                    continue;
            }
        }
    }


    /**
     * Caches the row's views once, when the row is inflated, so that binding a recycled row does
     * not search the view tree again.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name;
        public LinearLayout parentLayout;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            // findViewById returns null for an id that is missing from the inflated layout, so
            // these ids must match those in item_category; a null name would fail in bind.
            icon = itemView.findViewById(R.id.item_image);
            name = itemView.findViewById(R.id.tv_item_nombre);
            parentLayout = itemView.findViewById(R.id.parent_layout);


        }
    }

}
