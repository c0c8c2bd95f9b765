// Stand-in for the host app's SortedList: only the members this project calls.
package views;

import java.util.Comparator;

public class SortedList {
    public static Comparator<?> COMPARATOR;
}
