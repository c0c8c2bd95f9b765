// Stand-in for the host app's PlayerHolder: only the members this project calls.
package stories;

public class PlayerHolder {
    public Object player;
}
