/*
 * Declares forty-eight public int constants in a final class that has no methods or instance
 * state, so other code can refer to the values by field name.
 */
package app.resources;

/**
 * Each field is a static final int set from a literal, which makes it a compile-time constant that
 * javac inlines into every reader. Editing a value therefore needs those readers to be recompiled.
 * No two of the forty-eight values are equal, so any of them can be used together as switch case
 * labels.
 */
public final class ViewIds {
    /**
     * The first value, 2131362123, is larger than many fields below it. The smallest value is
     * 2131361913, on the next line, and the largest is 2131362398, on the last field.
     */
    public static final int view_7f0a014b = 2131362123;
    public static final int view_7f0a0079 = 2131361913;
    public static final int view_7f0a008a = 2131361930;
    public static final int view_7f0a0090 = 2131361936;
    public static final int view_7f0a00aa = 2131361962;
    public static final int view_7f0a0147 = 2131362119;
    public static final int view_7f0a00ab = 2131361963;
    public static final int view_7f0a0148 = 2131362120;
    public static final int view_7f0a0149 = 2131362121;
    public static final int view_7f0a014c = 2131362124;
    public static final int view_7f0a014e = 2131362126;
    public static final int view_7f0a014f = 2131362127;
    public static final int view_7f0a0159 = 2131362137;
    public static final int view_7f0a0151 = 2131362129;
    public static final int view_7f0a0161 = 2131362145;
    public static final int view_7f0a0163 = 2131362147;
    public static final int view_7f0a0165 = 2131362149;
    public static final int view_7f0a0164 = 2131362148;
    public static final int view_7f0a0166 = 2131362150;
    public static final int view_7f0a016c = 2131362156;
    public static final int view_7f0a0169 = 2131362153;
    public static final int view_7f0a0168 = 2131362152;
    public static final int view_7f0a016a = 2131362154;
    public static final int view_7f0a016b = 2131362155;
    public static final int view_7f0a0170 = 2131362160;
    public static final int view_7f0a016d = 2131362157;
    public static final int view_7f0a0172 = 2131362162;
    public static final int view_7f0a0177 = 2131362167;
    public static final int view_7f0a0173 = 2131362163;
    public static final int view_7f0a0179 = 2131362169;
    public static final int view_7f0a017d = 2131362173;
    /**
     * 2131362351 is listed between 2131362173 and 2131362186 rather than with its neighbours
     * 2131362349 to 2131362356 further down. The order of the fields has no effect on readers.
     */
    public static final int view_7f0a022f = 2131362351;
    public static final int view_7f0a018a = 2131362186;
    public static final int view_7f0a017e = 2131362174;
    public static final int view_7f0a0188 = 2131362184;
    public static final int view_7f0a0189 = 2131362185;
    public static final int view_7f0a018b = 2131362187;
    public static final int view_7f0a01ca = 2131362250;
    public static final int view_7f0a01ef = 2131362287;
    public static final int view_7f0a01e6 = 2131362278;
    public static final int view_7f0a01f0 = 2131362288;
    public static final int view_7f0a022d = 2131362349;
    public static final int view_7f0a0233 = 2131362355;
    public static final int view_7f0a0231 = 2131362353;
    public static final int view_7f0a0230 = 2131362352;
    public static final int view_7f0a0232 = 2131362354;
    public static final int view_7f0a0234 = 2131362356;
    public static final int view_7f0a025e = 2131362398;
}
