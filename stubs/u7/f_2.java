// Stand-in for Play services' f_2: only the members this project calls.
package u7;

public class f_2 extends b8.a_2 {
}
