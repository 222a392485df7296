/*
 * Holds named int constants and no behavior. The values rise in the order listed, though the run
 * skips some numbers. Because each is a static final primitive, javac copies the value into every
 * class that uses it, so a changed value only takes effect once those classes are recompiled.
 */
package i.filter;

public final class FilterResIds {
    /**
     * Every value here is distinct, so no two names compare equal; a new entry must keep that true
     * if callers switch on these constants.
     */
    public static final int d1001_gradient = 2131755010;
    public static final int d1003_danya = 2131755011;
    public static final int d1004_m_ziran_curves = 2131755012;
    public static final int d1005_1012_portraitbeauty = 2131755013;
    public static final int d1007_susan = 2131755014;
    public static final int d1008_shishang = 2131755015;
    public static final int d1009_abaofilter = 2131755016;
    public static final int d1010_warmfilter = 2131755017;
    public static final int d1011_yangguangwuyu = 2131755018;
    public static final int d1014_huanxiang = 2131755019;
    public static final int d1015_gudian = 2131755020;
    public static final int fastshutter2 = 2131755022;
    public static final int filterinfos = 2131755023;
    public static final int flash = 2131755024;
    public static final int focus_failed = 2131755025;
    public static final int focus_success = 2131755026;
    public static final int focusing = 2131755027;
    public static final int groupinfos = 2131755029;
    public static final int m_fb_curves1_2 = 2131755031;
    public static final int m_fb_curves1_3 = 2131755032;
    public static final int m_fb_curves6_1 = 2131755033;
    public static final int m_fb_curves6_2 = 2131755034;
    public static final int m_fb_curves6_3 = 2131755035;
    public static final int m_fb_curves_0 = 2131755036;
    public static final int m_fb_curves_6 = 2131755037;
    public static final int m_fb_curves_b = 2131755038;
    public static final int m_fb_face_curves_a = 2131755039;
    public static final int people = 2131755043;
    public static final int sdkconfig = 2131755046;
}
