// Stand-in for the host app's PostDrawOwner: only the members this project calls.
package app.postdraw;

public class PostDrawOwner {
    public Object callbacks;
}
