// Stand-in for the recaptcha library's a_2 as bundled in the host app: only the members this project calls.
package com.google.android.recaptcha.internal;

public class a_2 {
    /** The stand-in does no computing: the type's default comes back. */
    public static float y(float a, float b, float c, float d) {
        return 0f;
    }

    /** The stand-in does no computing: the type's default comes back. */
    public static float z(float a, float b, float c, float d) {
        return 0f;
    }

    /** The three parts joined, as in the "row_col" keys its caller builds. */
    public static String j(int a, String b, int c) {
        return a + b + c;
    }
}
