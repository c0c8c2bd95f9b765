// Stand-in for the androidx core library's f_2: only the members this project calls.
package o0;

import android.graphics.Typeface;

public class f_2 {
    public Typeface a;
    public int b;
}
