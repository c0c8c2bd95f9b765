// Stand-in for the host app's d0_2 (a data transfer listener): only the members this project calls.
package i2;

public interface d0_2 {
}
