// Stand-in for the host app's LegacyNodeProvider: only the members this project calls.
package org.telegram.ui.Components;

public class LegacyNodeProvider {
    public final Object owner;

    public LegacyNodeProvider(Object owner) {
        this.owner = owner;
    }
}
