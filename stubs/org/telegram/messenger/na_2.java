// Stand-in for the host app's na_2 (a search session holding one state per tab): only the members this project calls.
package org.telegram.messenger;

import java.util.HashMap;

public class na_2 {
    /** currentAccount. */
    public int a;
    private final HashMap<Integer, ma_2> states = new HashMap<>();

    /** The state of one tab, one instance per tab. */
    public synchronized ma_2 b(int tab) {
        ma_2 state = states.get(tab);
        if (state == null) {
            state = new ma_2();
            states.put(tab, state);
        }
        return state;
    }
}
