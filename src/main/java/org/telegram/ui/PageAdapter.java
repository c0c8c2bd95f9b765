/*
 * One adapter class drives many unrelated pagers: the type fixed at construction picks the
 * behaviour, and each override switches on it. host is the owning object, cast to whatever class
 * that type expects, while data is a Context for the general constructor, a tab list for types 1
 * and 5, or the primary page for type 8. getItemCount, getItemViewType, getItemId and getItemTitle
 * describe the pages, createView builds each page's view and bindView fills or refreshes it. In
 * getItemCount, createView and bindView any type not named elsewhere, type 10 included, gets the
 * category picker behaviour.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.telbero.extension.telegram.misc.MyChatsSearch;
import category.Category;
import categorypicker.CategoryListView;
import categorypicker.CategoryPagerHost;
import coverflow.CoverflowPage;
import filters.SearchFilter;
import filters.SearchFilterRegistry;
import layout.LayoutHelper;
import pagecontent.PageContentView;
import pager.PrimaryPage;
import pager.SecondaryPage;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeUtils;
import org.telegram.ui.Components.CategoryNames;
import org.telegram.ui.Components.CategoryPickerView;
import org.telegram.ui.Components.GlobalSearchTab;
import org.telegram.ui.Components.MessagesSearchPage;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SearchListCallback;
import org.telegram.ui.Components.SearchScrollListener;
import org.telegram.ui.Components.SheetItemCallback;
import org.telegram.ui.Components.SheetScrollListener;
import org.telegram.ui.Components.ViewPagerAdapter;
import org.telegram.ui.Wallet.SheetCallback;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class PageAdapter extends ViewPagerAdapter {
    /**
     * Selects the pager behaviour; it is final, so one adapter never switches behaviour.
     */
    public final int type;
    /**
     * Owner that supplies page content; its class depends on type, and a type paired with the
     * wrong owner fails at the first cast.
     */
    public final Object host;
    /**
     * Context for most types, the list of GlobalSearchTab or SearchTab entries for types 1 and 5,
     * and the PrimaryPage for type 8.
     */
    public final Object data;
    private final void applyItemStateA(View view, int position, int index) {
        return;
    }

    private final void applyItemStateB(View view, int position, int index) {
        return;
    }

    private final void applyItemStateC(View view, int position, int index) {
        return;
    }

    /**
     * Only type 10 gives ids other than the position: page 0, the default category, keeps id 0 and
     * page n takes the hash of categories[n-1]'s key, so an id follows its category rather than
     * its slot. For example position 3 returns categories.get(2).key.hashCode().
     */
    @Override
    public int getItemId(int position) {
        int type = this.type;
        int position2 = position;
        if (type == 10) {
            position2 = position;
            if (position != 0) {
                position2 = ((Category)((CategoryPickerView)host).categories.get(position - 1)).key.hashCode();
            }
        }
        return position2;
    }

    /**
     * Types 1, 3, 5 and 9 derive the view type from the page's content; types 0, 7 and 8 return
     * the position and other types defer to the superclass.
     */
    @Override
    public int getItemViewType(int position) {
        int type = this.type;
        int result = position;
        if (type != 0) {
            if (type == 1) {
                // Tab types 0, 1, 4, 2, 5 and 6 map to fixed view types 1, 3, 4, 2, 5 and 6, the
                // same numbers that createView's type 1 branch tests.
                int kind = ((GlobalSearchTab)((ArrayList)data).get(position)).type;
                if (kind == 0) {
                    result = 1;
                } else if (((GlobalSearchTab)((ArrayList)data).get(position)).type == 1) {
                    result = 3;
                } else if (((GlobalSearchTab)((ArrayList)data).get(position)).type == 4) {
                    result = 4;
                } else if (((GlobalSearchTab)((ArrayList)data).get(position)).type == 2) {
                    result = 2;
                } else if (((GlobalSearchTab)((ArrayList)data).get(position)).type == 5) {
                    result = 5;
                } else if (((GlobalSearchTab)((ArrayList)data).get(position)).type == 6) {
                    result = 6;
                } else {
                    // Any other tab type, such as a filter tab of type 3, gets position plus tab
                    // type, so a filter tab at position 7 yields 10.
                    result = position + ((GlobalSearchTab)((ArrayList)data).get(position)).type;
                }
            } else if (type == 3) {
                // The first page has its own view type and the other four share one.
                result = (position == 0) ? 0 : 1;
            } else if (type == 5) {
                result = 1;
                // Tab type 0 gives 1 and type 1 gives 2; the constructor's filter tabs of type 2
                // at positions 1 to 5 get 3 to 7.
                if (((SearchTab)((ArrayList)data).get(position)).type != 0) {
                    if (((SearchTab)((ArrayList)data).get(position)).type == 1) {
                        result = 2;
                    } else {
                        result = position + ((SearchTab)((ArrayList)data).get(position)).type;
                    }
                }
            } else if (type == 7) {
                result = position;
            } else if (type == 8) {
                result = position;
            } else if (type == 9) {
                // view type 0 is the previous page, 1 the current one, 2 the next one
                int skip = 0;
                // With a previous neighbour, positions 0, 1, 2 map straight to 0, 1, 2; without
                // one, position 0 is the current page (1) and position 1 the next (2).
                if (((CoverflowPage)host).hasNeighbor(false)) {
                    ++skip;
                }
                result = position + 1 - skip;

            } else {
                result = super.getItemViewType(position);
            }
        }
        return result;
    }

    /**
     * Most types have a fixed count; types 1 and 5 follow their tab list, type 7 the sheet's
     * second-page flag and type 9 the neighbours present.
     */
    @Override
    public final int getItemCount() {
        int type = this.type;
        if (type == 0) {
            return 3;
        }
        if (type == 1) {
            return ((ArrayList)data).size();
        }
        if (type == 2) {
            return 2;
        }
        if (type == 3) {
            return 5;
        }
        if (type == 4) {
            return 2;
        }
        if (type == 5) {
            return ((ArrayList)data).size();
        }
        if (type == 6) {
            return 4;
        }
        if (type == 7) {
            return ((org.telegram.ui.Wallet.ScrollSheet)host).hasSecondPage ? 2 : 1;
        }
        if (type == 8) {
            return 2;
        }
        if (type == 9) {
            CoverflowPage page = (CoverflowPage)host;
            // One for the current page plus one for each neighbour, so 1 to 3 pages.
            int count = (page.hasNeighbor(false) ? 1 : 0) + 1;
            return (page.hasNeighbor(true) ? 1 : 0) + count;
        }
        // One page per category plus a leading page for the default category.
        return ((CategoryPickerView)host).categories.size() + 1;
    }

    /**
     * Refills the type 1 tab list in display order; the other methods index this list by position,
     * so the order here sets which page appears where. host must be a GlobalSearchLayout.
     */
    public void rebuildTabs() {
        ((ArrayList)data).clear();
        ((ArrayList)data).add(new GlobalSearchTab(0));

        GlobalSearchLayout pageHost = (GlobalSearchLayout)host;
        // Further tabs are added only when the search is not bound to one dialog; otherwise only
        // the tab of type 0 is added.
        if (pageHost.dialogId == 0) {
            if (pageHost.showPostsTab) {
                ((ArrayList)data).add(new GlobalSearchTab(5));
            }

            ((ArrayList)data).add(new GlobalSearchTab(1));
            ((ArrayList)data).add(new GlobalSearchTab(4));
            ((ArrayList)data).add(new GlobalSearchTab(6));

            // Filter tabs of type 3 carry indexes 0 to 4 into SearchFilterRegistry.filters, which
            // getItemTitle reads; the tab of type 2 sits between the first two filters.
            if (!pageHost.hideFilterTabs) {
                GlobalSearchTab saved = new GlobalSearchTab(3);
                saved.filterIndex = 0;
                ((ArrayList)data).add(saved);

                SearchMode gifts = pageHost.hostFragment.searchMode;
                // Left out while the host fragment's search mode is active; a null mode counts as
                // inactive.
                if (gifts == null || !gifts.isActive()) {
                    ((ArrayList)data).add(new GlobalSearchTab(2));
                }

                GlobalSearchTab channel = new GlobalSearchTab(3);
                channel.filterIndex = 1;
                ((ArrayList)data).add(channel);

                GlobalSearchTab groups = new GlobalSearchTab(3);
                groups.filterIndex = 2;
                ((ArrayList)data).add(groups);

                GlobalSearchTab bots = new GlobalSearchTab(3);
                bots.filterIndex = 3;
                ((ArrayList)data).add(bots);

                GlobalSearchTab apps = new GlobalSearchTab(3);
                apps.filterIndex = 4;
                ((ArrayList)data).add(apps);
            }
        }
        // Runs last, so it sees every tab added above.
        MyChatsSearch.dropPublicTabs((ArrayList)data);
    }

    /**
     * Titles are looked up by resource id; types other than 0, 1, 5, 7 and 10 use the superclass
     * title.
     */
    @Override
    public CharSequence getItemTitle(int position) {
        String groups;
        String channel;
        CharSequence text;
        int type = this.type;
        // Positions 1 and 2 have their own strings; position 0 and any other share a third.
        if (type == 0) {
            if (position != 1) {
                if (position == 2) {
                    groups = LocaleController.getString(2131745713, null);
                } else {
                    groups = LocaleController.getString(2131745710, null);
                }
            } else {
                groups = LocaleController.getString(2131745739, null);
            }
            text = groups;
        } else if (type == 1) {
            if (((GlobalSearchTab)((ArrayList)data).get(position)).type == 0) {
                groups = LocaleController.getString(2131745824, null);
            } else if (((GlobalSearchTab)((ArrayList)data).get(position)).type == 1) {
                groups = LocaleController.getString(2131752258, null);
            } else if (((GlobalSearchTab)((ArrayList)data).get(position)).type == 4) {
                groups = LocaleController.getString(2131754178, null);
            } else if (((GlobalSearchTab)((ArrayList)data).get(position)).type == 6) {
                groups = LocaleController.getString(2131745734, null);
            } else if (((GlobalSearchTab)((ArrayList)data).get(position)).type == 2) {
                groups = LocaleController.getString(2131751344, null);
            } else if (((GlobalSearchTab)((ArrayList)data).get(position)).type == 5) {
                groups = LocaleController.getString(2131746583, null);
            } else {
                // Filter tabs prefer the filter's literal title and fall back to its resource id
                // when title is null.
                SearchFilter filter = SearchFilterRegistry.filters[((GlobalSearchTab)((ArrayList)data).get(position)).filterIndex];
                channel = filter.title;
                if (channel == null) {
                    channel = LocaleController.getString(filter.titleResId, null);
                }
                groups = channel;
            }
            text = groups;
        } else if (type == 5) {
            if (((SearchTab)((ArrayList)data).get(position)).type == 0) {
                channel = LocaleController.getString(2131745757, null);
            } else if (((SearchTab)((ArrayList)data).get(position)).type == 1) {
                channel = LocaleController.getString(2131751344, null);
            } else {
                SearchFilter filter2 = SearchFilterRegistry.filters[((SearchTab)((ArrayList)data).get(position)).filterIndex];
                groups = filter2.title;
                if (groups == null) {
                    groups = LocaleController.getString(filter2.titleResId, null);
                }
                channel = groups;
            }
            text = channel;
        } else if (type == 7) {
            // Position 0 gets one string and any other position a second.
            text = LocaleController.getString((position == 0) ? 2131742983 : 2131743171, null);
        } else if (type == 10) {
            if (position == 0) {
                text = LocaleController.getString(2131746709, null);
            } else {
                // The name comes from the category key with its first character upper-cased; a
                // null name is returned as is, and an empty one would make substring(0, 1) throw.
                String name = CategoryNames.getDisplayName(((Category)((CategoryPickerView)host).categories.get(position - 1)).key, null, null);
                if (name != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(name.substring(0, 1).toUpperCase());
                    sb.append(name.substring(1));
                    name = sb.toString();
                }
                text = name;
            }
        } else {
            text = super.getItemTitle(position);
        }
        return text;
    }

    /**
     * view holds data, which is cast to Context only in branches whose type is built through the
     * general constructor.
     */
    @Override
    public final View createView(int position) {
        Object view = this.data;

        int type = this.type;

        if (type == 0) {
            Context context = (Context) view;
            ThemedView owner = (ThemedView)this.host;

            // Page 0 lists hashtag results; other pages are hashtag-mode chat views whose
            // searchType equals the position.
            if (position == 0) {
                return new HashtagResultsView(owner, context);
            }

            Bundle args = new Bundle();
            args.putInt("chatMode", 7);
            args.putInt("searchType", position);
            args.putString("searchHashtag", owner.searchHashtag);

            HashtagChatView fragment = new HashtagChatView(context, owner.getParentLayout(), args, 0);
            // The page starts inactive and is linked to the owner's hashtag state, search context
            // and chat view so it follows the owner's search.
            fragment.active = false;
            fragment.chatView.hashtagSearchState.parentState = owner.hashtagSearchState;
            fragment.chatView.parentSearchContext = owner.searchContext;
            fragment.chatView.parentChatView = owner;
            fragment.chatView.pageCallback = new IndexedCallback(this, 12);
            return fragment;
        }

        if (type == 1) {
            GlobalSearchLayout host = (GlobalSearchLayout)this.host;
            DialogsFragment mediaFragment = host.dialogsFragment;

            // Numbers 1, 3, 4, 5 and 6 reuse views the host already owns; only 2 and the filter
            // pages are built here.
            if (position == 1) {
                return host.chatsPage;
            }
            if (position == 3) {
                return host.channelsPage;
            }
            if (position == 4) {
                return host.botsPage;
            }
            if (position == 5) {
                return host.postsPage;
            }
            if (position == 2) {
                // Each call builds a new messages page, replaces host.messagesPage with it and
                // starts searching at once with the host's current query and options.
                host.messagesPage = new MessagesSearchPage(host.messagesSearchSource, mediaFragment);
                host.messagesPage.search(host.searchQuery, host.searchOptions, false);
                host.messagesPage.listView.setClipToPadding(false);
                host.messagesPage.listView.j(new SearchScrollListener(this, 0));
                host.messagesPage.listView.D0(new SearchListCallback(host, 19));
                host.messagesPage.setUiCallback(host);
                return host.messagesPage;
            }
            if (position == 6) {
                return host.hashtagsPage;
            }

            // Any other number gets a new filtered list that also searches right away and takes
            // the host's blurred background only when the host has a factory.
            FilteredSearchView chatActivity = new FilteredSearchView(mediaFragment);
            chatActivity.setChatPreviewDelegate(host.chatPreviewDelegate);
            chatActivity.setUiCallback(host);
            chatActivity.search(host.searchQuery, host.searchOptions, false);
            if (host.blurredBackgroundFactory != null) {
                chatActivity.setBlurredBackgroundDrawableFactory(host.blurredBackgroundFactory);
            }
            chatActivity.listView.setClipToPadding(false);
            chatActivity.listView.j(new SearchScrollListener(this, 1));
            chatActivity.listView.D0(new SearchListCallback(host, 19));
            return chatActivity;
        }

        if (type == 2) {
            FrameLayout layout = new FrameLayout((Context) view);
            // An empty container that only forwards taps to its listener.
            layout.setOnClickListener(new PageClickListener(this, 24));
            return layout;
        }

        if (type == 3) {
            return new TabPageView((TabPagesView)this.host, (Context) view);
        }

        if (type == 4) {
            FrameLayout layout2 = new FrameLayout((Context) view);
            // Same as type 2 but with a different click listener.
            layout2.setOnClickListener(new TabClickListener(this, 9));
            return layout2;
        }

        if (type == 5) {
            // Like type 1 with fewer shared pages: 1 reuses the host's chats page, 2 builds a
            // messages page without starting a search and others build a filtered list.
            SearchTabsLayout host = (SearchTabsLayout)this.host;
            SearchHostFragment fragment = host.hostFragment;

            if (position == 1) {
                return host.chatsPage;
            }

            if (position == 2) {
                MessagesSearchPage floatingFragment = new MessagesSearchPage(SearchHostFragment.getMessagesSearchSource(fragment), fragment);
                floatingFragment.listView.j(new SearchPageListener(0));
                floatingFragment.setUiCallback(host);
                return floatingFragment;
            }

            FilteredSearchView chatActivity2 = new FilteredSearchView(fragment);
            chatActivity2.setChatPreviewDelegate(host.chatPreviewDelegate);
            chatActivity2.setUiCallback(host);
            chatActivity2.listView.j(new SearchPageListener(1));
            return chatActivity2;
        }

        if (type == 6) {
            // An empty container; bindView places the page's fragment in it.
            return new PageContainer((Context) view, 15);
        }

        if (type == 7) {
            org.telegram.ui.Wallet.ScrollSheet sheet = (org.telegram.ui.Wallet.ScrollSheet)this.host;
            // Lists are created once per position and kept in sheet.listViews, so later calls
            // return the same instance.
            if (sheet.listViews[position] == null) {
                SheetListView recyclerListView = new SheetListView(
                    (Context) view,
                    org.telegram.ui.Wallet.ScrollSheet.getCurrentAccount(sheet),
                    org.telegram.ui.Wallet.ScrollSheet.getResourcesProvider(sheet),
                    false,
                    new SheetItemCallback(this, position, 2),
                    new SheetCallback(sheet),
                    new SheetCallback(sheet),
                    org.telegram.ui.Wallet.ScrollSheet.getDelegate(sheet),
                    (position == 1) ? 3 : -1,
                    1
                );
                // The second list gets inner padding and, below, selector type 9 with color 0; the
                // first keeps the default selector.
                if (position == 1) {
                    recyclerListView.setPadding(
                        AndroidUtilities.dp(9.0f),
                        AndroidUtilities.dp(4.0f),
                        AndroidUtilities.dp(9.0f),
                        AndroidUtilities.dp(12.0f)
                    );
                }
                recyclerListView.setFocusableInTouchMode(false);
                recyclerListView.setClipChildren(false);
                recyclerListView.setClipToPadding(false);
                if (position == 0) {
                    recyclerListView.useDefaultSelector();
                } else {
                    recyclerListView.setSelectorType(9);
                    recyclerListView.setSelectorDrawableColor(0);
                }
                recyclerListView.itemAnimator.supportsChangeAnimations = false;
                recyclerListView.j(new SheetScrollListener(this, position));
                sheet.listViews[position] = recyclerListView;
            }
            return sheet.listViews[position];
        }

        if (type == 8) {
            // Position 0 shows the primary page's view and any other the secondary's.
            if (position == 0) return ((PrimaryPage)view).view;
            return ((SecondaryPage)this.host).view;
        }

        if (type == 9) {
            View pageView = null;
            CoverflowPage coverflowPageAdapterOwner = (CoverflowPage)this.host;
           
            // The neighbour is loaded on demand, and null is returned when none could be loaded.
            if (position == 0) {
                CoverflowPage.loadNeighbor(coverflowPageAdapterOwner, false);
                CoverflowPage neighbor = coverflowPageAdapterOwner.previousPage;
                if (neighbor == null) return null;
                pageView = neighbor.contentView;
            }
           
            else if (position == 1) {
                pageView = coverflowPageAdapterOwner.contentView;
            }
           
            else if (position == 2) {
                CoverflowPage.loadNeighbor(coverflowPageAdapterOwner, true);
                CoverflowPage neighbor = coverflowPageAdapterOwner.nextPage;
                if (neighbor == null) return null;
                pageView = neighbor.contentView;
            }
            else return null;
           
            // A view can have only one parent, so the content is detached from any earlier wrapper
            // before this new one takes it.
            AndroidUtilities.removeFromParent(pageView);
            FrameLayout coverflowPageContainerView = new FrameLayout((Context) view);
            coverflowPageContainerView.addView(pageView, LayoutHelper.createFrameWithGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.FILL));
            return coverflowPageContainerView;
        }

        // Category picker pages; bindView supplies each one's category.
        return new CategoryListView((CategoryPickerView)this.host, (Context) view);
    }

    /**
     * General constructor: data keeps the Context that createView gives to new views.
     */
    public PageAdapter(int type, Context context, Object owner) {
        super();
        this.type = type;
        this.host = owner;
        this.data = context;
    }

    /**
     * The tab list is filled at once, so getItemCount is right before the first layout.
     */
    public PageAdapter(GlobalSearchLayout hostTabsFragment) {
        super();
        this.type = 1;
        this.host = hostTabsFragment;
        this.data = new ArrayList();
        this.rebuildTabs();
    }

    /**
     * Fixed tab list: one tab of type 0, then five filter tabs pointing at filter indexes 0 to 4.
     */
    public PageAdapter(SearchTabsLayout pageAdapter) {
        super();
        this.type = 5;
        this.host = pageAdapter;
        this.data = new ArrayList();
        ((ArrayList)this.data).add(new SearchTab(0));
        final SearchTab fb1 = new SearchTab(2);
        fb1.filterIndex = 0;
        ((ArrayList)this.data).add(fb1);
        final SearchTab fb2 = new SearchTab(2);
        fb2.filterIndex = 1;
        ((ArrayList)this.data).add(fb2);
        final SearchTab fb3 = new SearchTab(2);
        fb3.filterIndex = 2;
        ((ArrayList)this.data).add(fb3);
        final SearchTab fb4 = new SearchTab(2);
        fb4.filterIndex = 3;
        ((ArrayList)this.data).add(fb4);
        final SearchTab fb5 = new SearchTab(2);
        fb5.filterIndex = 4;
        ((ArrayList)this.data).add(fb5);
    }

    /**
     * data holds the primary page and host the secondary one, as createView's type 8 branch
     * expects.
     */
    public PageAdapter(PrimaryPage primaryPage, SecondaryPage secondaryPage) {
        super();
        this.type = 8;
        this.data = primaryPage;
        this.host = secondaryPage;
    }

    /**
     * Types 2, 4 and 8 need no binding, and index is read only by types 3 and 9.
     */
    @Override
    public final void bindView(View view, int position, int index) {
        int type = this.type;
        
        if (type == 0) {
            // Only hashtag page views get the owner's current hashtag.
            if (view instanceof HashtagPageView) {
                ThemedView owner = (ThemedView)this.host;
                ((HashtagPageView)view).content.setHashtag(owner.searchHashtag);
            }
            // read for its side effect of initializing the class
            WeakHashMap weakHashMap1 = r0.i0_2.a;
            r0.y_2.c(view);
            
        } else if (type == 1) {
            ((GlobalSearchLayout)this.host).bindPage(view, position, ((GlobalSearchLayout)this.host).pageState, true);
            
        } else {
            if (type == 3) {
                ((TabPageView)view).bind(index);
                
            } else if (type != 5) {
                if (type != 6) {
                	
                    if (type != 7) {
                        if (type == 9) {
							CoverflowPage holder = (CoverflowPage)this.host;

							PageContentView srcView = null;
							// Only neighbour slots are rebound: index 0 takes the previous page's
							// content, 2 the next one's; the current slot and missing neighbours
							// are left as they are.
							if (index == 0) {
								CoverflowPage.loadNeighbor(holder, false);
								if (holder.previousPage == null) return;
								srcView = holder.previousPage.contentView;
							} else if (index == 2) {
								CoverflowPage.loadNeighbor(holder, true);
								if (holder.nextPage == null) return;
								srcView = holder.nextPage.contentView;
							} else {
								return;
							}

							ViewGroup wrap = (FrameLayout)view;
							// The wrapper is emptied and the content detached first, since it may
							// still sit in the wrapper createView made or in another one.
							wrap.removeAllViews();
							AndroidUtilities.removeFromParent(srcView);
							wrap.addView(srcView);
                        } else if (type != 2 && type != 4 && type != 8) {
                            CategoryPagerHost pagerHost = (CategoryPickerView)this.host;
                            CategoryListView listView = (CategoryListView)view;
                            Category category;
                            // Page 0 shows the default category and page n category n-1, matching
                            // the extra leading page in getItemCount.
                            if (position == 0) {
                                category = pagerHost.defaultCategory;
                            } else {
                                category = (Category)pagerHost.categories.get(position - 1);
                            }
                            // The category's callback is cleared before the list takes it.
                            category.setCallback(null);
                            listView.setList(category);
                            listView.setVisibleHeight(pagerHost.visibleHeight);
                        }
                        
                    } else {
                    	
                        RecyclerListView listView = (RecyclerListView)view;
                        org.telegram.ui.Wallet.ScrollSheet.refreshList(listView, false);
                        
                    }
                } else {

					PagedFragment host = (PagedFragment)this.host;


					// Fragments are cached per position in host.cachedPages, so createPage builds
					// each one only once.
					CachedPage cache = (CachedPage)host.cachedPages.get(position);
					org.telegram.ui.ActionBar.ActionBarHost fragment;

					if (cache != null) {
						fragment = cache.fragment;
					} else {
						fragment = host.createPage(position);
						cache = new CachedPage(fragment);
						host.cachedPages.put(position, cache);
					}

					// onFragmentCreate runs once per cached fragment, tracked by the created flag.
					if (!cache.created) {
						fragment.onFragmentCreate();
						cache.created = true;
					}

					// Parent layout and overlay host are set again on every bind.
					fragment.setParentLayout(host.getParentLayout());
					fragment.setSimpleMenuOverlayHost(host);

					// The view is built only when the fragment has none, and the title overlay is
					// applied only then.
					if (fragment.getFragmentView() == null) {
						fragment.performCreateView((Context)this.data);
						fragment.setTitleOverlayText(host.overlayTitle, host.overlayTitleResId, host.overlayTitleAction);
					}

					FrameLayout container = (FrameLayout)view;
					container.removeAllViews();

					View fragmentView = fragment.getFragmentView();
					AndroidUtilities.removeFromParent(fragmentView);

					// The window background is applied only when the fragment draws none of its
					// own and its view has no background.
					if (!fragment.hasOwnBackground() && fragmentView.getBackground() == null) {
						ThemeUtils.applyBackground(Theme.windowBackgroundKey, fragmentView, null);
					}

					container.addView(fragmentView, LayoutHelper.createFrame(-1.0f, -1));

					// An action bar that asks to live in the container is added after the fragment
					// view, so a FrameLayout draws it on top.
					if (fragment.getActionBar() != null && fragment.getActionBar().addToContainer) {
						AndroidUtilities.removeFromParent(fragment.getActionBar());
						container.addView(fragment.getActionBar());
					}

					WeakHashMap weakHashMap4 = r0.i0_2.a;
					r0.y_2.c(container);

					// Called once the page is in place, so the host's system bar colors and
					// callback see the bound page.
					host.checkSystemBarColors();
					host.onPageBound();

                }
            }
			else {
                // Type 5 binding goes to the host with its page state, as type 1 does.
                SearchTabsLayout host = (SearchTabsLayout)this.host;
                host.bindPage(view, position, host.pageState, true);
            }
            
        }
	}
}
