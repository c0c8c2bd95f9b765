// Stand-in for Play services' k_2: only the members this project calls.
package t7;

public class k_2 extends p6.d {
}
