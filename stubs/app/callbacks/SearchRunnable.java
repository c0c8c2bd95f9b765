// Stand-in for the host app's SearchRunnable: only the members this project calls.
package app.callbacks;

public class SearchRunnable implements Runnable {
    public final Object target;
    public final int generation;
    public final String query;
    public final int kind;

    public SearchRunnable(Object target, int generation, String query, int kind) {
        this.target = target;
        this.generation = generation;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
