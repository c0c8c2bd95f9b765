// Stand-in for the host app's GiftList: only the members this project calls.
package gifts;

import java.util.ArrayList;

public class GiftList {
    public final ArrayList<Object> items = new ArrayList<>();
}
