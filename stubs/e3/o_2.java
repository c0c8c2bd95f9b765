// Stand-in for the host app's o_2: only the members this project calls.
package e3;

public interface o_2 {
}
