// Stand-in for Play services' x_2: only the members this project calls.
package t7;

public class x_2 extends b8.a_2 {
}
