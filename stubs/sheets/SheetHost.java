// Stand-in for the host app's SheetHost: only the members this project calls.
package sheets;

public class SheetHost {
    public SheetParent parent = new SheetParent();
}
