// Stand-in for the host app's u_2: only the members this project calls.
package m2;

public interface u_2 {
}
