// Stand-in for the host app's DelegateAdapter: only the members this project calls.
package org.telegram.ui.Components;

public class DelegateAdapter implements TabsDelegate {
    public final Object target;

    public DelegateAdapter(Object target) {
        this.target = target;
    }
}
