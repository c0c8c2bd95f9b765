// Stand-in for the host app's CoverflowPage: only the members this project calls.
package coverflow;

import pagecontent.PageContentView;

public class CoverflowPage {
    public PageContentView contentView;
    public CoverflowPage previousPage;
    public CoverflowPage nextPage;

    public boolean hasNeighbor(boolean next) {
        return (next ? nextPage : previousPage) != null;
    }

    /** The stand-in loads nothing: the neighbour fields keep what was put in them. */
    public static void loadNeighbor(CoverflowPage page, boolean next) {
    }
}
