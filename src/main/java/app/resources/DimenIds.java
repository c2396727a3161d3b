/*
 * Declares sixty-three public int constants in a final class with no methods or instance state, so
 * other code can read the values by field name.
 */
package app.resources;

/**
 * Each field is a static final int set from a literal, which makes it a compile-time constant that
 * javac copies into every class reading it. A changed value therefore reaches callers only after
 * they are recompiled. No two fields share a value, so any of them can appear together as case
 * labels in one switch.
 */
public final class DimenIds {
    /**
     * Declaration order is not numeric order: 2131165299 is listed before the smaller 2131165284.
     * All sixty-three values lie between 2131165284 and 2131165607, a span of 323, and many of
     * them follow each other by one, such as 2131165284, 2131165285 and 2131165286.
     */
    public static final int dimen_7f070073 = 2131165299;
    public static final int dimen_7f070064 = 2131165284;
    public static final int dimen_7f070065 = 2131165285;
    public static final int dimen_7f070066 = 2131165286;
    public static final int dimen_7f070069 = 2131165289;
    public static final int dimen_7f07006c = 2131165292;
    public static final int dimen_7f07006b = 2131165291;
    public static final int dimen_7f07006e = 2131165294;
    public static final int dimen_7f07006f = 2131165295;
    public static final int dimen_7f070077 = 2131165303;
    public static final int dimen_7f070078 = 2131165304;
    public static final int dimen_7f07007d = 2131165309;
    public static final int dimen_7f07008c = 2131165324;
    public static final int dimen_7f07008b = 2131165323;
    public static final int dimen_7f07008f = 2131165327;
    public static final int dimen_7f070091 = 2131165329;
    public static final int dimen_7f0700cf = 2131165391;
    public static final int dimen_7f070092 = 2131165330;
    public static final int dimen_7f0700d0 = 2131165392;
    public static final int dimen_7f0700df = 2131165407;
    public static final int dimen_7f0700d6 = 2131165398;
    public static final int dimen_7f0700d1 = 2131165393;
    public static final int dimen_7f0700dd = 2131165405;
    public static final int dimen_7f0700de = 2131165406;
    public static final int dimen_7f0700e1 = 2131165409;
    public static final int dimen_7f0700e0 = 2131165408;
    public static final int dimen_7f0700e2 = 2131165410;
    public static final int dimen_7f0700e4 = 2131165412;
    public static final int dimen_7f0700e3 = 2131165411;
    public static final int dimen_7f0700e5 = 2131165413;
    public static final int dimen_7f0700e6 = 2131165414;
    public static final int dimen_7f070120 = 2131165472;
    public static final int dimen_7f0700f5 = 2131165429;
    public static final int dimen_7f0700ec = 2131165420;
    public static final int dimen_7f0700ed = 2131165421;
    public static final int dimen_7f0700f4 = 2131165428;
    public static final int dimen_7f0700f6 = 2131165430;
    public static final int dimen_7f0700f7 = 2131165431;
    public static final int dimen_7f0700fd = 2131165437;
    public static final int dimen_7f0700fb = 2131165435;
    public static final int dimen_7f07011d = 2131165469;
    public static final int dimen_7f07011e = 2131165470;
    public static final int dimen_7f070132 = 2131165490;
    public static final int dimen_7f070125 = 2131165477;
    public static final int dimen_7f070124 = 2131165476;
    public static final int dimen_7f070126 = 2131165478;
    public static final int dimen_7f070133 = 2131165491;
    public static final int dimen_7f070135 = 2131165493;
    public static final int dimen_7f070136 = 2131165494;
    public static final int dimen_7f07014c = 2131165516;
    public static final int dimen_7f07014d = 2131165517;
    public static final int dimen_7f07014f = 2131165519;
    public static final int dimen_7f070162 = 2131165538;
    public static final int dimen_7f07016e = 2131165550;
    public static final int dimen_7f07016f = 2131165551;
    public static final int dimen_7f070170 = 2131165552;
    public static final int dimen_7f070190 = 2131165584;
    public static final int dimen_7f0701a4 = 2131165604;
    public static final int dimen_7f07019c = 2131165596;
    public static final int dimen_7f0701a5 = 2131165605;
    public static final int dimen_7f0701a6 = 2131165606;
    /**
     * This value, 2131165492, falls between 2131165491 and 2131165493, which are declared well
     * above it. Where a field sits in the class has no effect, because readers look constants up
     * by name and never by position.
     */
    public static final int dimen_7f070134 = 2131165492;
    public static final int dimen_7f0701a7 = 2131165607;
}
