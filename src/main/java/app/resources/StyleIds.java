/*
 * Declares twenty distinct int compile-time constants in a final class with no methods, so readers
 * get each value inlined at compile time.
 */
package app.resources;

public final class StyleIds {
    /**
     * Declaration order differs from numeric order: 2131558497 comes before 2131558445. The values
     * run from 2131558445 to 2131558525.
     */
    public static final int style_7f0d0061 = 2131558497;
    public static final int style_7f0d002d = 2131558445;
    public static final int style_7f0d0031 = 2131558449;
    public static final int style_7f0d0032 = 2131558450;
    public static final int style_7f0d0039 = 2131558457;
    public static final int style_7f0d003b = 2131558459;
    public static final int style_7f0d003a = 2131558458;
    public static final int style_7f0d005f = 2131558495;
    public static final int style_7f0d0060 = 2131558496;
    public static final int style_7f0d0063 = 2131558499;
    public static final int style_7f0d0064 = 2131558500;
    public static final int style_7f0d0065 = 2131558501;
    public static final int style_7f0d006f = 2131558511;
    public static final int style_7f0d006e = 2131558510;
    public static final int style_7f0d0071 = 2131558513;
    public static final int style_7f0d0073 = 2131558515;
    public static final int style_7f0d0077 = 2131558519;
    public static final int style_7f0d0076 = 2131558518;
    public static final int style_7f0d007c = 2131558524;
    public static final int style_7f0d007d = 2131558525;
}
