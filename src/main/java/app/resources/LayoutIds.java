/*
 * Declares two int constants that callers read by name.
 */
package app.resources;

public final class LayoutIds {
    public static final int layout_7f0b0002 = 2131427330;
    public static final int layout_7f0b0019 = 2131427353;
}
