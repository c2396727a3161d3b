/*
 * Declares twenty distinct int compile-time constants, so an edited value takes effect in the
 * classes that read it only after they are recompiled.
 */
package app.resources;

public final class StringIds {
    /**
     * 2131951781 is declared first even though several smaller values follow it, so nothing may
     * assume the fields are sorted.
     */
    public static final int string_7f1300a5 = 2131951781;
    public static final int string_7f130023 = 2131951651;
    public static final int string_7f130025 = 2131951653;
    public static final int string_7f130026 = 2131951654;
    public static final int string_7f130027 = 2131951655;
    public static final int string_7f13004b = 2131951691;
    public static final int string_7f130029 = 2131951657;
    public static final int string_7f130085 = 2131951749;
    public static final int string_7f130090 = 2131951760;
    public static final int string_7f1300a6 = 2131951782;
    public static final int string_7f1300a7 = 2131951783;
    public static final int string_7f1300a8 = 2131951784;
    public static final int string_7f1300b1 = 2131951793;
    public static final int string_7f1300ab = 2131951787;
    public static final int string_7f1300b6 = 2131951798;
    public static final int string_7f1300c4 = 2131951812;
    public static final int string_7f1300c6 = 2131951814;
    public static final int string_7f1300c5 = 2131951813;
    public static final int string_7f1300c7 = 2131951815;
    public static final int string_7f1300d0 = 2131951824;
}
