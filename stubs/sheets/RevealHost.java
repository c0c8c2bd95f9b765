// Stand-in for the host app's RevealHost: only the members this project calls.
package sheets;

public class RevealHost {
    public boolean closed;

    public void close(boolean animated) {
        closed = true;
    }
}
