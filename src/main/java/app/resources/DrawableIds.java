/*
 * Declares four distinct int compile-time constants that javac inlines into their readers.
 */
package app.resources;

public final class DrawableIds {
    public static final int drawable_7f020001 = 2130837505;
    public static final int drawable_7f020002 = 2130837506;
    public static final int drawable_7f020018 = 2130837528;
    public static final int drawable_7f020019 = 2130837529;
}
