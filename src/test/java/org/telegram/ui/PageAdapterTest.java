/*
 * Checks which tabs PageAdapter builds for the global search layout and what it reports for each
 * tab's view type, title and id. setUp turns the only-my-chats setting on and gives the layout a
 * host fragment. tabs() builds a fresh adapter and installs it on the layout, and tests call it
 * again after changing a layout field so the count reflects the new state. The last test uses the
 * other constructors, whose first argument is 9 with a CoverflowPage and 10 with a
 * CategoryPickerView.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.misc.MyChatsSearch;
import app.telbero.extension.telegram.settings.Settings;

import category.Category;
import coverflow.CoverflowPage;
import filters.SearchFilter;
import filters.SearchFilterRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.ui.Components.CategoryPickerView;

@RunWith(RobolectricTestRunner.class)
public class PageAdapterTest {

    private GlobalSearchLayout layout;

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        // The first test turns this setting off itself, so setUp saves it as on again before every
        // test.
        Settings.SEARCH_ONLY_MY_CHATS.saveCommitted(true);
        layout = new GlobalSearchLayout();
        // tabListFollowsDialogAndSearchMode attaches a SearchMode to this fragment.
        layout.hostFragment = new SearchHostFragment();
    }

    /**
     * Installing the adapter on the layout lets MyChatsSearch.downloadsAt read the same tab list
     * the assertions check.
     */
    private PageAdapter tabs() {
        PageAdapter adapter = new PageAdapter(layout);
        layout.setAdapter(adapter);
        return adapter;
    }

    @Test
    public void globalSearchTabsLosePublicOnesWithTheSwitch() {
        PageAdapter adapter = tabs();
        // chats, filter 0, downloads, filters 1 to 4: the public tabs went through dropPublicTabs.
        assertEquals(7, adapter.getItemCount());
        // Downloads sits at index 2, between filter 0 and filter 1, which the title check below
        // confirms.
        assertEquals(2, MyChatsSearch.downloadsAt(layout, 0));
        // Expected view types by position: 1 for chats, 4 for filter 0, 2 for downloads and 6 for
        // filter 1.
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(4, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(2));
        assertEquals(6, adapter.getItemViewType(3));
        assertEquals("Downloads", adapter.getItemTitle(2));

        Settings.SEARCH_ONLY_MY_CHATS.saveCommitted(false);
        layout.showPostsTab = true;
        // With the setting off and the posts tab shown, the count grows from 7 to 11.
        assertEquals(11, tabs().getItemCount());
    }

    @Test
    public void tabListFollowsDialogAndSearchMode() {
        layout.dialogId = 5;
        // A non-zero dialog id leaves a single tab.
        assertEquals(1, tabs().getItemCount());
        layout.dialogId = 0;
        // With dialog id 0 and an active search mode there are six tabs, and downloadsAt gives -1
        // when passed -1.
        layout.hostFragment.searchMode = new SearchMode();
        layout.hostFragment.searchMode.active = true;
        PageAdapter adapter = tabs();
        assertEquals(6, adapter.getItemCount());
        assertEquals(-1, MyChatsSearch.downloadsAt(layout, -1));
    }

    @Test
    public void filterTitlePrefersTheFiltersOwnTitle() {
        SearchFilter saved = new SearchFilter();
        saved.title = "Saved";
        // The registry is a static array: the first filter has its own title and the second has
        // none.
        SearchFilterRegistry.filters = new SearchFilter[] {saved, new SearchFilter()};
        PageAdapter adapter = tabs();
        assertEquals("Saved", adapter.getItemTitle(1));
        // Index 3 is filter 1 (after chats, filter 0 and downloads), which has no title, so the
        // title is null.
        assertEquals(null, adapter.getItemTitle(3));
    }

    @Test
    public void coverflowAndCategoryPagesCountTheirNeighbours() {
        CoverflowPage page = new CoverflowPage();
        PageAdapter coverflow = new PageAdapter(9, RuntimeEnvironment.getApplication(), page);
        assertEquals(1, coverflow.getItemCount());
        assertEquals(1, coverflow.getItemViewType(0));
        // The count is read from the page on each call, so setting both neighbours after
        // construction raises it from 1 to 3 and changes the type at position 0 from 1 to 0.
        page.previousPage = new CoverflowPage();
        page.nextPage = new CoverflowPage();
        assertEquals(3, coverflow.getItemCount());
        assertEquals(0, coverflow.getItemViewType(0));

        CategoryPickerView picker = new CategoryPickerView();
        Category category = new Category();
        category.key = "news";
        picker.categories.add(category);
        PageAdapter categories = new PageAdapter(10, RuntimeEnvironment.getApplication(), picker);
        assertEquals(2, categories.getItemCount());
        // Position 0 has id 0 and each category has its key's hashCode as id; the title shown for
        // key news is News.
        assertEquals(0, categories.getItemId(0));
        assertEquals("news".hashCode(), categories.getItemId(1));
        assertEquals("News", categories.getItemTitle(1));
    }
}
