// Stand-in for the host app's Category: only the members this project calls.
package category;

public class Category {
    public String key;
    public Object callback;

    public void setCallback(Object callback) {
        this.callback = callback;
    }
}
