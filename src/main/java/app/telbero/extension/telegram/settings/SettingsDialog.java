/*
 * Builds and runs a full-screen settings dialog. onCreateDialog sets up the window, onCreateView
 * builds a header with back and pause buttons, a hidden search box, a results line and a frame
 * with id CONTAINER_ID, and onViewCreated puts a TelbeRoPreferenceFragment into that frame.
 * The page then drives the header through showPage, showSearchHeading and showResults. Typed text
 * flows back to the page through page().navigation.search, and the settingSearch flag keeps text
 * set by showPage from being searched again. Both the system back key and the header button ask
 * the page to leave a jump before the dialog closes, and every view is built from one cached
 * themed context returned by getContext.
 */
package app.telbero.extension.telegram.settings;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Logger;
import app.telbero.extension.shared.ui.ShimmerTitle;

/**
 * Full-screen dialog that hosts TelbeRo's settings pages, with a header, a search box and
 * a line counting the search results.
 */
public final class SettingsDialog extends DialogFragment {

    /**
     * The system back first lets the page go back from a jump; only when it doesn't is the
     * dialog closed.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The anonymous subclass only reroutes the system back key. page() is looked up at the
        // moment of the press, so it sees whichever fragment is in the container at that time.
        Dialog dialog = new Dialog(getContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                TelbeRoPreferenceFragment page = page();
                if (page != null && page.backFromJump()) return;
                super.onBackPressed();
            }
        };

        // Window setup is skipped when getWindow returns null, so creating the dialog does not
        // crash.
        Window window = dialog.getWindow();
        if (window != null) {
            // Fill the whole screen with the settings background and resize for the keyboard.
            window.setBackgroundDrawable(new ColorDrawable(ScreenColors.DEFAULT.background));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // setNavigationBarContrastEnforced exists only from API 29, which is why the version
            // check is needed. Turning it off stops the system from drawing a contrast scrim over
            // the navigation bar.
            if (Build.VERSION.SDK_INT >= 29) window.setNavigationBarContrastEnforced(false);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        return dialog;
    }

    /** The shown settings page, or null while there is none. */
    private @Nullable TelbeRoPreferenceFragment page() {
        // The page is looked up by the frame id instead of being held in a field, so a page that
        // the child manager recreates is still found. A fragment of any other type gives null.
        Fragment page = getChildFragmentManager().findFragmentById(CONTAINER_ID);
        return page instanceof TelbeRoPreferenceFragment ? (TelbeRoPreferenceFragment) page : null;
    }

    private int dp(int value) {
        // Converts dp to whole pixels at the current display density, rounding to the nearest
        // pixel. For example, 12 at density 2.0 gives 24, and 1 at density 1.5 gives 2.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /** True while the page is laid out from right to left. */
    private boolean rightToLeft() {
        // Reads the direction from the configuration rather than from a view, so it works before
        // any view is attached.
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Id of the frame that holds the settings page. */
    static final int CONTAINER_ID = 0x48464301;

    /** Tag of the page heading. */
    static final String PAGE_TITLE = "telbero_page_title";

    /** Tag of the pause button in the header. */
    static final String PAUSE_ACTION = "telbero_toolbar_pause";

    /** Argument key of the page the dialog opens at. */
    static final String START_PAGE = "telbero_start_page";

    /** Themed context for the settings views, rebuilt whenever the base context changes. */
    private Context settingsContext;

    /**
     * Every view here, and the dialog itself, is built with getContext(), so this override gives
     * all of them the themed context. It returns null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        Context appContext = super.getContext();
        if (appContext == null) return null;

        // The instanceof test also rejects a null cache. The identity comparison means the cached
        // wrapper is returned only while it wraps the current fragment context.
        if (settingsContext instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) settingsContext).getBaseContext() == appContext) {
            return settingsContext;
        }

        // The result of themed() is cached in the same step. If that result is not a
        // ContextThemeWrapper, the check above fails every time and the context is rebuilt on each
        // call.
        return settingsContext = TelbeRoPreferenceFragment.themed(appContext);
    }

    @Override
    public void onDetach() {
        // Clearing the cache on detach releases the old base context. The next getContext call
        // builds a new one.
        settingsContext = null;
        super.onDetach();
    }

    /** A dialog, ready to show at {@code page}, or at the root when {@code page} isn't one. */
    public static SettingsDialog onPage(@Nullable String page) {
        SettingsDialog dialog = new SettingsDialog();
        // A null or empty page leaves the arguments unset, so onPage(null) and onPage("") both
        // give a dialog whose startPage() is "".
        if (page != null && !page.isEmpty()) {
            Bundle arguments = new Bundle();
            arguments.putString(START_PAGE, page);
            dialog.setArguments(arguments);
        }
        return dialog;
    }

    /** The page this dialog was asked to start at, or {@code ""} for the root of the list. */
    public String startPage() {
        Bundle arguments = getArguments();
        // The default "" covers both a missing START_PAGE key and a bundle stored without one.
        return arguments == null ? "" : arguments.getString(START_PAGE, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called here. The
        // theme it sets is the one getTheme() hands to the Dialog in onCreateDialog.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built top to bottom: the header, a divider, the search box and results
        // line from buildSearch, and then the page frame, which takes all remaining height through
        // weight 1.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Follow the configuration's layout direction.
        root.setLayoutDirection(getResources().getConfiguration().getLayoutDirection());
        ScreenColors colors = ScreenColors.DEFAULT;
        root.setBackgroundColor(colors.background);

        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // Relative padding puts 4dp at the start and 12dp at the end, so under right-to-left the
        // wider gap moves to the left side.
        header.setPaddingRelative(dp(4), dp(4), dp(12), dp(4));

        // Back button at the start of the header.
        ImageButton back = new ImageButton(getContext());
        // The arrow is tinted with the title colour so it matches the heading text.
        Drawable arrow = SettingsIcons.icon(getContext(),
                "iVBORw0KGgoAAAANSUhEUgAAAGAAAABgCAQAAABIkb+zAAAAuUlEQVR42u3VSw7BYBhG4W+MNRrbRUWEVbnbV7UMxFhJ3+Y57wbOSf5LFQAAAAD8hqbW2fptt022fr9ttn6/XbZ+v322fr9Vtv69FvTp06dPnz59+vTp06dPnz59+gPp/2Ph+m26fpuuL2ACR2gCl3gCz+gEPjIJ4064SRhBwrXmEiR8n3CRIEHCc2cJI0g41UyCBAndjhIkDJFwyE9YViUnNBVGk63/mRCp/06I1X8lROsDAAAAGDMP5dIlT2gEqj8AAAAASUVORK5CYII=",
                colors.title);
        arrow.setBounds(0, 0, dp(24), dp(24));
        // Tell the arrow which way the page is laid out.
        arrow.setLayoutDirection(rightToLeft() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        back.setImageDrawable(arrow);
        back.setPadding(dp(12), dp(12), dp(12), dp(12));
        back.setBackground(colors.control(back, colors.background, 12, false));
        // 48dp touch target.
        back.setMinimumWidth(dp(48));
        back.setMinimumHeight(dp(48));
        back.setContentDescription(L10n.t(getContext(), "Back"));
        // Announced as a button.
        back.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
            }
        });
        back.setOnClickListener(view -> {
            // Same as the system back: leave a jump first, otherwise close the dialog.
            TelbeRoPreferenceFragment page = page();
            if (page != null && page.backFromJump()) return;
            // onClosedByUser is reported only when this click actually closes the dialog, not when
            // it only leaves a jump.
            SettingsEntry.onClosedByUser();

            // The AllowingStateLoss variant lets the click close the dialog even after the
            // activity has saved its state, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        });
        header.addView(back, new LinearLayout.LayoutParams(dp(48), dp(48)));

        // The title is kept in a field because showHeading rewrites it. The PAGE_TITLE tag lets it
        // be looked up by tag.
        pageTitle = new TextView(getContext());
        pageTitle.setTag(PAGE_TITLE);
        // This is only the starting text. showPage and showSearchHeading replace it.
        pageTitle.setText("TelbeRo");
        ShimmerTitle.wear(pageTitle);
        pageTitle.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        pageTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        pageTitle.setMaxLines(1);
        // Shrinks from 22sp down to 12sp when the title doesn't fit.
        pageTitle.setAutoSizeTextTypeUniformWithConfiguration(12, 22, 1, TypedValue.COMPLEX_UNIT_SP);
        pageTitle.setAccessibilityHeading(true);
        pageTitle.setPaddingRelative(dp(8), dp(8), dp(8), dp(8));

        // Pause button in the header, hidden by default.
        pauseAction = new Button(getContext());
        pauseAction.setTag(PAUSE_ACTION);
        // Keep the label's own capitalisation.
        pauseAction.setAllCaps(false);
        pauseAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        pauseAction.setTextColor(colors.heading);
        // The inset trims 6dp above and below the drawn background only. The button keeps its 48dp
        // touch height, while the visible shape is 48 - 12 = 36dp tall.
        pauseAction.setBackground(new InsetDrawable(colors.control(pauseAction, colors.background, 12, true), 0, dp(6), 0, dp(6)));
        // TextView's setMinWidth/setMinHeight and View's setMinimumWidth/setMinimumHeight are
        // separate limits. Setting both holds the 48dp floor either way.
        pauseAction.setMinWidth(dp(48));
        pauseAction.setMinHeight(dp(48));
        pauseAction.setMinimumWidth(dp(48));
        pauseAction.setMinimumHeight(dp(48));
        // Vertical padding is zero, so the label centres inside the 48dp minimum height instead of
        // adding to it.
        pauseAction.setPadding(dp(14), 0, dp(14), 0);
        pauseAction.setVisibility(View.GONE);
        // With large fonts the pause button goes under the title instead of beside it.
        boolean wraps = getResources().getConfiguration().fontScale >= 1.5f;
        if (wraps) {
            LinearLayout titles = new LinearLayout(getContext());
            titles.setOrientation(LinearLayout.VERTICAL);
            titles.addView(pageTitle, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            titles.addView(pauseAction, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // In both layouts the title part gets width 0 and weight 1, so it takes whatever space
            // the back button and a side-by-side pause button leave.
            header.addView(titles, new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        } else {
            header.addView(pageTitle, new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            header.addView(pauseAction, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        root.addView(header);

        View headerDivider = new View(getContext());
        headerDivider.setBackgroundColor(colors.outline);
        // Decorative line under the header.
        headerDivider.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        root.addView(headerDivider, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(1)));

        // buildSearch must run after the divider and before the frame is added, so the search box
        // and results line sit between them. It also fills the search and results fields that
        // showPage and showResults use.
        buildSearch(root);

        // Holds the settings page fragment.
        FrameLayout hostFrame = new FrameLayout(getContext());
        // page() and onViewCreated look the page up by this id, so it must stay equal to
        // CONTAINER_ID and be unique in this layout.
        hostFrame.setId(CONTAINER_ID);
        root.addView(hostFrame, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        // Keep the content clear of the system bars.
        root.setOnApplyWindowInsetsListener((view, windowInsets) -> {
            // From API 30 the insets are read by system-bar type; older versions use the
            // deprecated system-window values. setPadding replaces the earlier padding, so
            // repeated inset passes never add up.
            if (Build.VERSION.SDK_INT >= 30) {
                Insets bars = windowInsets.getInsets(WindowInsets.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return windowInsets;
            }
            //noinspection deprecation
            view.setPadding(
                windowInsets.getSystemWindowInsetLeft(),
                windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(),
                windowInsets.getSystemWindowInsetBottom()
            );
            return windowInsets;
        });

        return root;
    }

    /**
     * Builds the search box and the results line, both hidden until a page shows them.
     */
    private void buildSearch(LinearLayout root) {

        ScreenColors colors = ScreenColors.DEFAULT;

        // searchBox, search and results live in fields because showPage and showResults change
        // them later. All three stay null until onCreateView has run.
        searchBox = new LinearLayout(getContext());
        searchBox.setGravity(Gravity.CENTER_VERTICAL);
        // Rounded box whose border is highlighted while the field has focus.
        GradientDrawable boxBackground = new GradientDrawable();
        boxBackground.setColor(colors.card);
        boxBackground.setCornerRadius(dp(12));
        // The 1dp border drawn here is the unfocused state, which the focus listener below
        // restores.
        boxBackground.setStroke(dp(1), colors.fieldBorder);
        searchBox.setBackground(boxBackground);
        searchBox.setPaddingRelative(dp(16), 0, 0, 0);

        // Decorative magnifier.
        ImageView searchIcon = new ImageView(getContext());
        searchIcon.setImageDrawable(SettingsIcons.icon(getContext(),
                "iVBORw0KGgoAAAANSUhEUgAAAGAAAABgCAYAAADimHc4AAACuklEQVR4AezcAUTdQRgA8B+hYQMAMNjbNvDQkMAjmBqAgIgoBADYVgC0IMoGEIACAC0oIigAoEUI6gGiVfoPAmbuevXevf/r+/EBxXf3cfd/d3cn9EgIIYQQQgghhBBCaGAea9jGCc5Q3ccZTrCNNcyjITxKEys4RdVhnGIFTdnCJPZRPXHsY9J/hREcoOpyHGAEgDCMVdyi6lHcYhXDxOR6hKpQHKHhmRpDG1XhaGPMM/MJl6j6JC7xyTMx1mHnt7GBGbTwBi/v4w1amMEG2h0WYcyAa3TQOZtoYUi+IbSw2UGRGwbU8AMn3F2MerxR7D5wYh42gFYzO+AGC57eAm4yc1g1YEZwmzkEjOue8cwh8BYjBshBZue/033vMotwYEBMZA4743pnPHM4mlB3mQtrC3pvIXMBr9aaWV87hWR+HTXV2EqicXcYVc4o7hI5rqit9GbKlvK20ps69dRAlYiW8loZeTbU0FyiURcYUt4QLhK5zqmh9USjNvSPjUSu62poJ9Goaf1jOpHrjho6rsH4nzsPHKuh80Sj3uofbxO5nquhq0SjXukfrxK5XikqCvBHUTEEtWMSjkk4PkPLiR9iPxUVSxGziorFuPeKieXok9iQiQ2Z2JIsIzbldxUVx1I+KyYOZu0pKo4mflRMHM5dVkwcTz/EC8XEBY3XiogrShWuMQVxSa9/YknXxTXV68TfLOqKuKh9iNeYQtW7IsRTBTdYxguAzP/75tHisY49fPSvqrtFiOdqdhPP1VTy46ss8WDTCb6jKW2p8yLEk2Xn+I1f+IFZfPBwi6jywxd/26MDEwBhGACCWdq2qu7uDBEhEu5G+Cfv/xO4kxOO6MgEruSEPTChozM5YQUmdHQkJ8zAhI725IQRHZnASk7Y4nOs+gHM+vjM+viM+viM+vhsb+IDAAAAAPAAAZhSG5SrhtMAAAAASUVORK5CYII=",
                colors.summary));
        searchIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        searchBox.addView(searchIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));

        search = new EditText(getContext());
        search.setHint(L10n.t("Search settings"));
        search.setContentDescription(L10n.t("Search settings"));
        search.setSingleLine(true);
        search.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Plain text without keyboard suggestions.
        search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Setting IME_ACTION_SEARCH is what makes the keyboard send the action that the editor
        // listener below checks for.
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setBackground(null);
        search.setTextColor(colors.title);
        search.setHintTextColor(colors.summary);
        colors.paintSelection(search);
        search.setOnFocusChangeListener((view, focused) -> {
            // Thicker accent border while focused.
            boxBackground.setStroke(dp(focused ? 2 : 1), focused ? colors.accent : colors.fieldBorder);
        });
        search.setPaddingRelative(dp(10), dp(8), 0, dp(8));
        search.setMinimumHeight(dp(48));

        // Switch to the shorter hint when the full one doesn't fit the field.
        search.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The space for the hint is the view width minus the total padding on both sides. For
            // example, a 200px field with 40px of padding leaves 160px for the hint.
            String shown = hintThatFits(search.getPaint(),
                    search.getWidth() - search.getTotalPaddingLeft() - search.getTotalPaddingRight());
            // Comparing first means setHint runs only on a real change, so the hint update does
            // not repeat on every layout. The change is posted so it does not request layout in
            // the middle of a layout pass.
            if (!shown.contentEquals(search.getHint())) search.post(() -> search.setHint(shown));
        });
        searchBox.addView(search, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        // Clears the search; visible only while there is text.
        ImageButton clear = new ImageButton(getContext());
        clear.setImageDrawable(SettingsIcons.icon(getContext(),
                "iVBORw0KGgoAAAANSUhEUgAAAGAAAABgBAMAAAAQtmoLAAAAFVBMVEUAAAAAAAAAAAAAAAAAAAAAAAAAAAASAQCkAAAAB3RSTlMAELo0yv/uOyK2GwAAANtJREFUeAFiGL5gFIyCUSBkgE2UWRGXekbXZGzCZiECODSIhIYZYLEgNdQRwNgcWAAQBEEQjOYTeib/VB5Q7zgasKZt3YANAdgOAjDEH9iFeLY/Adhe9zkhAN6EzZc7UQFrBMwRsFdAEAFFBSQR0FRAFAFVBWQRQFQAAYgEIBIRQAAiASgEIBOATnTga7e+DQCAQRgI7r81M1yJQu1skN4n4JH80vas8HFeGl58Xt7eQN6ibAJqM2hkYJVgxmD3ECgcWR6KHLsc7IwODCeMPwxYinAMiYyhsZqm6QCQI8VdIPm9HQAAAABJRU5ErkJggg==",
                colors.summary));
        clear.setBackground(new InsetDrawable(colors.control(clear, colors.card, 12, false), dp(2)));
        clear.setPadding(dp(12), dp(12), dp(12), dp(12));
        clear.setContentDescription(L10n.t("Clear search"));
        // INVISIBLE keeps the button's 48dp slot instead of GONE, so the text field does not
        // change width when the button appears.
        clear.setVisibility(View.INVISIBLE);
        // Clearing goes through the text watcher, which hides this button again and, outside
        // showPage, searches for an empty string.
        clear.setOnClickListener(view -> search.setText(""));
        searchBox.addView(clear, new LinearLayout.LayoutParams(dp(48), dp(48)));

        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence sequence, int start, int replaced, int incoming) {}
            @Override public void onTextChanged(CharSequence sequence, int start, int replaced, int incoming) {
                clear.setVisibility(sequence.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                // Search as the user types, but not while showPage sets the text.
                TelbeRoPreferenceFragment page = page();
                // settingSearch is checked first, so text pushed in by showPage is not searched
                // twice. Until the page and its navigation exist, typing updates only the clear
                // button.
                if (!settingSearch && page != null && page.navigation != null) page.navigation.search(sequence.toString());
            }
            @Override public void afterTextChanged(Editable editable) {}
        });
        // The search key only hides the keyboard.
        search.setOnEditorActionListener((view, actionId, event) -> {
            // Other actions return false so their default handling still applies. Returning true
            // for search keeps the field's text and focus.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            hideKeyboard();
            return true;
        });

        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        boxParams.setMargins(dp(12), dp(12), dp(12), dp(8));
        root.addView(searchBox, boxParams);

        // Number of matching settings, announced politely to accessibility services.
        results = new TextView(getContext());
        results.setTextColor(colors.summary);
        results.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        results.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        results.setVisibility(View.GONE);
        LinearLayout.LayoutParams resultsParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        resultsParams.setMarginStart(dp(16));
        resultsParams.setMarginEnd(dp(16));
        resultsParams.bottomMargin = dp(8);
        root.addView(results, resultsParams);

        // The root takes focus, so arrow and tab keys pressed on it move into the list.
        root.setFocusableInTouchMode(true);
        // Only key-down of a movement key is handled, and only while the root itself holds focus.
        // focusList's result decides whether the key is consumed, so without a list the key passes
        // on.
        root.setOnKeyListener((view, keyCode, event) -> view.isFocused()
                && event.getAction() == KeyEvent.ACTION_DOWN && movesFocus(keyCode) && focusList());
        // Focus starts on the root rather than on the search field.
        root.requestFocus();
        // The search box is hidden last, after it has been added; showPage makes it visible while
        // searching.
        searchBox.setVisibility(View.GONE);
    }

    /**
     * The full hint, or "Search" when the field has a width and the full hint is wider than it.
     */
    public static String hintThatFits(Paint paint, int fieldWidth) {
        String full = L10n.t("Search settings");
        // A width of zero or less, as before the first layout, always keeps the full hint. For
        // example, if the full hint measures 180px, a 150px field gives "Search", while a 200px or
        // exactly 180px field keeps the full hint, because only strictly wider switches.
        if (fieldWidth <= 0 || !(paint.measureText(full) > fieldWidth)) return full;
        return L10n.t("Search");
    }

    /** Whether {@code keyCode} is down, up or tab, the keys that move focus into the list. */
    public static boolean movesFocus(int keyCode) {
        // Any other key, including left and right, is not taken by the root's key listener.
        return keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP
                || keyCode == KeyEvent.KEYCODE_TAB;
    }

    /** Moves focus into the page's list, if there is one. */
    private boolean focusList() {
        // Checks the page, then its view, then the list with id android.R.id.list, and stops at
        // the first null. It returns false when any of them is missing or when the list refuses
        // focus.
        Fragment page = page();
        View pageView = page == null ? null : page.getView();
        View list = pageView == null ? null : pageView.findViewById(android.R.id.list);

        return list != null && list.requestFocus();
    }

    private void hideKeyboard() {
        // The keyboard is hidden from the search field's window token, which is available only
        // while the field is attached.
        InputMethodManager manager = getContext().getSystemService(InputMethodManager.class);
        if (manager != null) manager.hideSoftInputFromWindow(search.getWindowToken(), 0);
    }

    /**
     * Package-visible, unlike the other views, so code in this package can reach the pause button
     * directly.
     */
    Button pauseAction;
    private TextView pageTitle;
    private LinearLayout searchBox;
    private EditText search;
    private TextView results;

    /** The result count {@link #showFound} displays. */
    private int found;

    /** True while {@link #showPage} sets the search text, so that it isn't searched for. */
    private boolean settingSearch;

    /**
     * Shows a page's heading, shows the search box while searching, and puts the query into it.
     * Without a query being searched, the field loses focus and the keyboard is hidden.
     */
    public void showPage(CharSequence page, boolean searching, String query) {

        // The heading is updated before the search box changes, using the same rules as
        // showSearchHeading.
        showHeading(page, searching, query);

        searchBox.setVisibility(searching ? View.VISIBLE : View.GONE);

        // setText fires onTextChanged synchronously, so the flag must be raised around it; without
        // the flag, the query would be searched a second time. The equality check skips setText
        // when the field already holds the query, so the cursor is not reset.
        settingSearch = true;
        if (!search.getText().toString().equals(query)) search.setText(query);
        settingSearch = false;

        // For example, showPage(title, true, "") clears focus and hides the keyboard, while
        // showPage(title, true, "dark") leaves focus and the keyboard as they are.
        if (!searching || query.isEmpty()) {
            search.clearFocus();

            hideKeyboard();
        }
    }

    /** Updates the heading for a search query. */
    public void showSearchHeading(String query) {
        // The null page is never shown, because searching is true.
        showHeading(null, true, query);
    }

    /**
     * Shows the page's title, or while searching "TelbeRo" for an empty query and
     * "Search settings" otherwise.
     */
    private void showHeading(CharSequence page, boolean searching, String query) {
        // For example, (t, false, q) shows t; (any, true, "") shows the fixed app title; and (any,
        // true, "abc") shows the translated "Search settings".
        pageTitle.setText(searching
                ? (query.isEmpty() ? "TelbeRo" : L10n.t("Search settings"))
                : page);
    }

    /**
     * Shows the number of search results after a short delay; a negative count hides the line.
     */
    public void showResults(int found) {

        // Any pending count is cancelled first, so a burst of calls shows only the last count,
        // 600ms after the final call.
        results.removeCallbacks(showFound);

        // A negative count also clears the text. Because showFound compares against the current
        // text, the next count is then set, and announced, again.
        if (found < 0) {
            results.setVisibility(View.GONE);
            results.setText("");
            return;
        }

        if (results.getVisibility() == View.GONE) {
            // Reserve the line's height while the count is still pending.
            results.setMinimumHeight(results.getLineHeight());

            // This happens only when the line was GONE; it holds the space without showing
            // anything during the delay. If the line is already visible, the previous count stays
            // on screen until the delayed update replaces it.
            results.setVisibility(View.INVISIBLE);
        }

        // The count is stored in a field because the shared showFound runnable takes no arguments.
        // The runnable reads the latest value when it runs.
        this.found = found;
        results.postDelayed(showFound, 600);
    }

    /**
     * showFound is a single final instance, so removeCallbacks in showResults and onDestroyView
     * can find and cancel exactly this runnable.
     */
    private final Runnable showFound = () -> {
        // found is passed twice: once as the count and once as the argument for %1$d.
        String count = L10n.quantity(results.getContext(), found,
                "%1$d setting found", "%1$d settings found", found);

        results.setVisibility(View.VISIBLE);
        // Set only when it changes, so the live region doesn't repeat the same count.
        if (!count.contentEquals(results.getText())) results.setText(count);
    };

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never created. Removing the callback stops a
        // pending count from touching a destroyed view.
        if (results != null) results.removeCallbacks(showFound);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, so this is also reported when the dialog comes back to the
        // foreground.
        SettingsEntry.onDialogShown(getActivity());
    }

    /** Cancelling counts as closing by the user. */
    @Override
    public void onCancel(DialogInterface dialog) {
        // The system back key closes the dialog through cancel and arrives here. The header button
        // dismisses without cancelling and reports on its own, so each of these paths reports
        // once.
        SettingsEntry.onClosedByUser();
        super.onCancel(dialog);
    }

    /** Puts the preference list into the container, unless a page is already there. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The check keeps a second page from being added when the child manager has already
            // restored one after recreation.
            if (getChildFragmentManager().findFragmentById(CONTAINER_ID) == null) {
                // commitNow adds the page synchronously, so page() finds it as soon as this method
                // returns.
                getChildFragmentManager()
                        .beginTransaction()
                    .replace(CONTAINER_ID, new TelbeRoPreferenceFragment())
                    .commitNow();
            }
        } catch (Exception e) {
            // If the page cannot be added, the failure is logged and the dialog stays open with an
            // empty frame.
            Logger.printException(() -> "Could not show the preference list", e);
        }
    }
}
