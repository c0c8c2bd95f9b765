// Stand-in for the host app's BillingLoginView: only the members this project calls.
package org.telegram.ui;

public class BillingLoginView {
    public final Button button = new Button();

    public static class Button {
        public boolean loading;

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }
}
