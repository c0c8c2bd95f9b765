// Stand-in for the host app's ItemStyles: only the members this project calls.
package org.telegram.ui;

public class ItemStyles {
    public interface Provider {
    }
}
