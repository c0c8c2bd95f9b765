// Stand-in for the host app's BusinessEntry: only the members this project calls.
package business;

public class BusinessEntry {
}
