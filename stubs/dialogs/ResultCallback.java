// Stand-in for the host app's ResultCallback: only the members this project calls.
package dialogs;

public interface ResultCallback {
}
