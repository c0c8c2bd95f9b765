// Stand-in for the host app's CategoryPagerHost: only the members this project calls.
package categorypicker;

import java.util.ArrayList;

import category.Category;

public class CategoryPagerHost {
    public Category defaultCategory;
    public final ArrayList<Object> categories = new ArrayList<>();
    public int visibleHeight;
}
