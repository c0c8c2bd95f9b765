// Stand-in for the host app's RefreshTrigger: only the members this project calls.
package org.telegram.ui;

public class RefreshTrigger {
    public Owner owner;

    public static class Owner {
        public void refresh(boolean animated) {
        }
    }
}
