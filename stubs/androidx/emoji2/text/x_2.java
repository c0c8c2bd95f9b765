// Stand-in for androidx emoji2's x_2: only the members this project calls.
package androidx.emoji2.text;

import android.view.View;

public class x_2 {
    public static void h(View view, String value) {
    }
}
