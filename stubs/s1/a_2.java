// Stand-in for the androidx emoji library's a_2: only the members this project calls.
package s1;

import android.text.Editable;

public class a_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile a_2 b;
    public static Class<?> c;
}
