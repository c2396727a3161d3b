/*
 * Declares thirty-six public int constants in one final class that has no methods or instance
 * state, so other code can refer to the values by field name.
 */
package app.resources;

/**
 * Every field is a static final int set from a literal, which makes it a compile-time constant.
 * javac copies the value into each class that reads it, so after a number changes here every
 * reader must be recompiled or it keeps the old value.
 */
public final class AttrIds {
    /**
     * The fields are not in numeric order: 2130968777 comes before the smaller 2130968631. No two
     * fields share a value, so any set of them can serve together as switch case labels.
     */
    public static final int attr_7f0400c9 = 2130968777;
    public static final int attr_7f040037 = 2130968631;
    public static final int attr_7f04003e = 2130968638;
    public static final int attr_7f040052 = 2130968658;
    public static final int attr_7f040067 = 2130968679;
    public static final int attr_7f040091 = 2130968721;
    public static final int attr_7f040069 = 2130968681;
    public static final int attr_7f04009e = 2130968734;
    public static final int attr_7f0400ad = 2130968749;
    public static final int attr_7f0400ca = 2130968778;
    public static final int attr_7f0400d2 = 2130968786;
    public static final int attr_7f0400d3 = 2130968787;
    public static final int attr_7f0400da = 2130968794;
    public static final int attr_7f0400d6 = 2130968790;
    public static final int attr_7f04013f = 2130968895;
    public static final int attr_7f040141 = 2130968897;
    public static final int attr_7f040172 = 2130968946;
    public static final int attr_7f040142 = 2130968898;
    public static final int attr_7f0401c5 = 2130969029;
    public static final int attr_7f040259 = 2130969177;
    public static final int attr_7f040247 = 2130969159;
    public static final int attr_7f040246 = 2130969158;
    public static final int attr_7f040253 = 2130969171;
    public static final int attr_7f040258 = 2130969176;
    public static final int attr_7f0402d0 = 2130969296;
    public static final int attr_7f040293 = 2130969235;
    public static final int attr_7f040353 = 2130969427;
    public static final int attr_7f040355 = 2130969429;
    public static final int attr_7f040354 = 2130969428;
    public static final int attr_7f040356 = 2130969430;
    public static final int attr_7f040357 = 2130969431;
    public static final int attr_7f0403ab = 2130969515;
    public static final int attr_7f040384 = 2130969476;
    public static final int attr_7f040399 = 2130969497;
    public static final int attr_7f0403a8 = 2130969512;
    public static final int attr_7f0403cf = 2130969551;
}
