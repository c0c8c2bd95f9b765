// Stand-in for the host app's PageDelegate: only the members this project calls.
package stories;

public interface PageDelegate {
}
