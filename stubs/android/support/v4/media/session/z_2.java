// Stand-in for the host app's z_2: only the members this project calls.
package android.support.v4.media.session;

public class z_2 {
}
