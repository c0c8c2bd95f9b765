// Stand-in for the host app's WidgetSandboxBackend: only the members this project calls.
package org.telegram.utils.twidget;

public class WidgetSandboxBackend {
    public final Object session;

    public WidgetSandboxBackend(Object session) {
        this.session = session;
    }
}
