/*
 * Small helpers for equality, hashing and toString output. equal tolerates nulls, hash delegates
 * to Arrays.hashCode, and ToStringHelper collects name=value pairs. It renders them as the
 * instance's simple class name followed by the pairs in braces.
 */
package app.api.client;

import com.google.android.gms.common.internal.Preconditions;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ObjectHelper
{
    public static boolean equal(@Nullable final Object a, @Nullable final Object b)
    {
        // a == b covers both-null and same-object cases; equals is called only when a is non-null.
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(final Object... objects)
    {
        // Arrays.hashCode combines the element hashes in order, counting a null element as 0.
        return Arrays.hashCode(objects);
    }

    public static ToStringHelper toStringHelper(final Object instance)
    {
        return new ToStringHelper(instance);
    }

    public static final class ToStringHelper
    {
        public final Object instance;
        public final List<String> values;

        public ToStringHelper(final Object instance)
        {
            this.instance = Preconditions.checkNotNull(instance);
            this.values = new ArrayList<String>();
        }

        public final ToStringHelper add(final String name, @Nullable final Object value)
        {
            // The name must be non-null, while a null value prints as the text null.
            this.values.add(Preconditions.checkNotNull(name) + "=" + String.valueOf(value));
            return this;
        }

        @Override
        public final String toString()
        {
            final StringBuilder stringBuilder = new StringBuilder(100);
            stringBuilder.append(this.instance.getClass().getSimpleName()).append('{');

            final int size = this.values.size();
            for (int index = 0; index < size; ++index)
            {
                stringBuilder.append(this.values.get(index));
                // Separators go only between entries: with a=1 and b=2 the result is Foo{a=1,
                // b=2}, and with no entries it is Foo{}.
                if (index < size - 1)
                    stringBuilder.append(", ");
            }

            return stringBuilder.append('}').toString();
        }
    }
}
