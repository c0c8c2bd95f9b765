// Stand-in for the host app's x5 (DownloadController): only the members this project calls.
package org.telegram.messenger;

import java.util.ArrayList;

public class x5 {
    /** Instance. */
    public static final x5[] U = new x5[16];

    /** downloadingFiles. */
    public ArrayList<lj> H = new ArrayList<>();
    /** recentDownloadingFiles. */
    public ArrayList<lj> I = new ArrayList<>();

    /** getInstance. */
    public static synchronized x5 q(int num) {
        if (U[num] == null) {
            U[num] = new x5();
        }
        return U[num];
    }
}
