// Stand-in for the host app's ys (NotificationCenter): only the members this project calls.
package org.telegram.messenger;

public class ys {
    /** Instance. */
    public static final ys[] T5 = new ys[16];
    /** Notification id the search posts when public posts end. */
    public static int K3;
    /** replaceMessagesObjects. */
    public static int l0;

    /** currentAccount. */
    public int o;

    /** getInstance. */
    public static synchronized ys f(int num) {
        if (T5[num] == null) {
            T5[num] = new ys();
            T5[num].o = num;
        }
        return T5[num];
    }

    /** postNotificationName: the stand-in has no observers to tell. */
    public void k(int id, Object... args) {
    }
}
