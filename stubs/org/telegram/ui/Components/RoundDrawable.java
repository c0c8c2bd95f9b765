// Stand-in for the host app's RoundDrawable: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class RoundDrawable implements Runnable {
    public final Object owner;
    public final ArrayList<?> items;
    public final int kind;

    public RoundDrawable(Object owner, ArrayList<?> items, int kind) {
        this.owner = owner;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
