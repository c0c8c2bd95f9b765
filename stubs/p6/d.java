// Stand-in for Play services' d: only the members this project calls.
package p6;

public class d {
    public Object service;

    public Object n() {
        return service;
    }
}
