// Stand-in for the host app's em: only the members this project calls.
package org.telegram.ui;

import java.util.ArrayList;

public class em {
    public final ArrayList<Object> messages = new ArrayList<>();

    public ArrayList<Object> L() {
        return messages;
    }
}
