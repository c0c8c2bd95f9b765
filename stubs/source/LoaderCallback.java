// Stand-in for the host app's LoaderCallback: only the members this project calls.
package source;

public interface LoaderCallback {
    void onReleased();

    void onSubscribe(ContinuousLoader loader);
}
