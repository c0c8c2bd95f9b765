// Stand-in for the host app's PostDrawCallback: only the members this project calls.
package hh;

public interface PostDrawCallback {
}
