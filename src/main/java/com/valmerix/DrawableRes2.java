/*
 * Holds 24 named public static int values, assigned in ascending steps of one from 2131755009 to
 * 2131755032. The fields are not final, so they are not compile-time constants, and any code can
 * reassign them at run time.
 */
package com.valmerix;

public final class DrawableRes2 {
    /**
     * Because these values are not constant expressions, they cannot serve as switch case labels.
     * Any new entry needs a value that repeats no other value in this class.
     */
    public static int valmerix_gif = 2131755009;
    public static int valmerix_icon = 2131755010;
    public static int friends_trans = 2131755011;
    public static int golden_coupon_1 = 2131755012;
    public static int ic_edu_infinity = 2131755013;
    public static int ic_edu_infinity_2 = 2131755014;
    public static int ic_infinity_nav = 2131755015;
    public static int ic_infinity_newer = 2131755016;
    public static int ic_launcher = 2131755017;
    public static int ic_launcher_round = 2131755018;
    public static int ic_sort_down_blue = 2131755019;
    public static int launcher_and_splash = 2131755020;
    public static int no_image_icon = 2131755021;
    public static int one = 2131755022;
    public static int package_background = 2131755023;
    public static int slider_1 = 2131755024;
    public static int slider_2 = 2131755025;
    public static int slider_3 = 2131755026;
    public static int slider_4 = 2131755027;
    public static int thankyou = 2131755028;
    public static int three = 2131755029;
    public static int two = 2131755030;
    public static int user_icon_placeholder = 2131755031;
    public static int writeup = 2131755032;
}
