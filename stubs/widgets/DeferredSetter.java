// Stand-in for the host app's DeferredSetter: only the members this project calls.
package widgets;

public class DeferredSetter {
    public Object pendingValue;
    public Object value;
    public boolean scheduled;

    public void apply(Object value) {
        this.value = value;
    }
}
