// Stand-in for the host app's ComponentsTask: only the members this project calls.
package org.telegram.ui.Components;

public class ComponentsTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int id;
    public final int kind;

    public ComponentsTask(Object target, Object value, int id, int kind) {
        this.target = target;
        this.value = value;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
