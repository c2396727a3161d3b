/*
 * Declares eight distinct int compile-time constants, whose values javac inlines into the classes
 * that read them.
 */
package app.resources;

public final class ColorIds {
    public static final int color_7f08008c = 2131230860;
    public static final int color_7f08013b = 2131231035;
    public static final int color_7f08013d = 2131231037;
    public static final int color_7f080147 = 2131231047;
    public static final int color_7f08014a = 2131231050;
    public static final int color_7f080148 = 2131231048;
    public static final int color_7f08014c = 2131231052;
    public static final int color_7f080151 = 2131231057;
}
