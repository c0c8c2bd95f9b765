// Stand-in for the host app's Owner: only the members this project calls.
package org.telegram.ui.Components;

public class Owner {
    public void handle(Argument argument) {
    }
}
