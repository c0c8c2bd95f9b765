// Stand-in for the host app's TaskListener: only the members this project calls.
package tasks;

public interface TaskListener {
    default void onStart() {
    }

    default void onStop() {
    }

    default void onComplete() {
    }

    default void onRelease() {
    }

    default void onFinished() {
    }
}
