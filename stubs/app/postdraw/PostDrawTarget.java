// Stand-in for the host app's PostDrawTarget: only the members this project calls.
package app.postdraw;

public class PostDrawTarget {
    public PostDrawOwner owner;
}
