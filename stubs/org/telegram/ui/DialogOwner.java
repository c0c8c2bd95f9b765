// Stand-in for the host app's DialogOwner: only the members this project calls.
package org.telegram.ui;

public class DialogOwner {
    public final Host host = new Host();

    public static class Host {
        public boolean dialogShown;

        public void setDialogShown(boolean shown) {
            this.dialogShown = shown;
        }
    }
}
