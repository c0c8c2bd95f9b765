// Stand-in for the host app's PageChangeListener: only the members this project calls.
package pager;

public interface PageChangeListener {
    void onPageScrolled(int position, float percent, float offset, PageScrollState scrollState);

    int getPageCount();

    void onPageSelected(int id);
}
