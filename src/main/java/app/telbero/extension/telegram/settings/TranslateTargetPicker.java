package app.telbero.extension.telegram.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.misc.TranslateTarget;

import java.text.Collator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The picker for the language outside text is translated into: a search field over a
 * plain single-choice list, shown as a dialog.
 */
public final class TranslateTargetPicker {
    private TranslateTargetPicker() {
    }

    /** Tags of the choice list and the search field. */
    static final String LIST = "telbero_translate_target_list";
    static final String SEARCH = "telbero_translate_target_search";

    static final String KEY = "action_translate_target";

    /** The preference's summary, naming the given choice. */
    public static String summary(String target) {
        return L10n.f(
                "Language for outside translations: %1$s. Tap to pick another.",
                label(target));
    }

    /**
     * One choice's label: the native name, followed by the name in the UI locale (or in
     * English) when that differs, else by Google's name when that differs. A choice that is
     * not a known language is "Telegram's language".
     */
    public static String label(String target) {
        if (!TranslateTarget.LANGUAGES.containsKey(target))
            return L10n.t("Telegram's language");
        String native_ = TranslateTarget.nativeName(target);
        String local = TranslateTarget.nameIn(target, L10n.locale());
        // nameIn can give null for the UI locale, so English is the fallback.
        if (local == null) local = TranslateTarget.englishName(target);
        // Compared ignoring case, so a name that differs from the native one only in case is not
        // shown twice.
        if (!local.equalsIgnoreCase(native_))
            return L10n.f("%1$s (%2$s)", L10n.isolate(native_), local);
        String other = TranslateTarget.googleNameIfOther(target);
        if (other != null && !other.equalsIgnoreCase(native_))
            return L10n.f("%1$s (%2$s)", L10n.isolate(native_), other);
        return native_;
    }

    /**
     * Whether a choice answers a search — against all four of its names: the tag, English,
     * the native name, and the name in the UI locale.
     */
    public static boolean matches(String target, String query) {
        // Lower-cased in the UI locale.
        Locale locale = L10n.locale();
        // The query and every name are lower-cased in the same locale, so the contains test
        // compares like with like.
        String lower = query.trim().toLowerCase(locale);
        // An empty or blank query keeps every choice.
        if (lower.isEmpty()) return true;
        // A choice that is not a known language matches on its label.
        String[] names = TranslateTarget.LANGUAGES.containsKey(target)
                ? new String[]{target,
                        TranslateTarget.englishName(target),
                        TranslateTarget.nativeName(target),
                        TranslateTarget.nameIn(target, locale)}
                : new String[]{label(target)};
        for (String name : names) {
            // nameIn can be null, so a missing name is skipped rather than matched.
            if (name != null && name.toLowerCase(locale).contains(lower))
                return true;
        }
        return false;
    }

    /** The full list: "Telegram's language" first, then every language, by label. */
    public static List<String> choices() {
        List<String> languages = new ArrayList<>(TranslateTarget.LANGUAGES.keySet());
        // Each label is computed once here, so the sort doesn't rebuild labels on every
        // comparison.
        Map<String, String> label = new LinkedHashMap<>();
        for (String code : languages)
            label.put(code, label(code));
        Collator collator = Collator.getInstance(L10n.locale());
        languages.sort((a, b) -> collator.compare(label.get(a), label.get(b)));
        // Inserted after sorting, so collation can never move it off the top.
        languages.add(0, "");
        return languages;
    }

    /** Opens the picker and updates {@code summary} once a choice is saved. */
    public static AlertDialog open(Activity activity, Preference summary) {
        // The summary is read back from the stored value, not from the tapped row.
        return show(activity, () -> summary.setSummary(summary(Settings.TRANSLATE_TARGET.savedValue())));
    }

    /** Opens the picker; {@code onSaved} runs once a choice is saved. */
    public static AlertDialog openInChat(Activity activity, Runnable onSaved) {
        return show(activity, onSaved);
    }

    private static AlertDialog show(Activity activity, Runnable onSaved) {
        Context context = TelbeRoPreferenceFragment.themed(activity);
        List<String> choices = choices();
        // Matches the adapter's rows index for index, so a clicked position is looked up here.
        List<String> filtered = new ArrayList<>(choices);

        // Built once from `choices`, not per filter keystroke.
        List<String> labels = new ArrayList<>();
        // Runs parallel to choices: labels.get(i) is the label of choices.get(i).
        for (String code : choices)
            labels.add(label(code));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context, android.R.layout.simple_list_item_single_choice, new ArrayList<>(labels));

        EditText search = new EditText(context);
        search.setTag(SEARCH);
        search.setHint(L10n.t("Search languages"));
        search.setSingleLine(true);
        // No suggestions: the field only ever holds language names.
        search.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        ScreenColors colors = ScreenColors.DEFAULT;
        colors.paintField(search);

        ListView list = new ListView(context);
        list.setTag(LIST);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new DialogChoices(adapter, colors));
        list.setDivider(null);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 20 dp in pixels, e.g. 40 px at density 2.0.
        int margin = Math.round(context.getResources().getDisplayMetrics().density * 20);
        LinearLayout.LayoutParams fieldParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fieldParams.setMarginStart(margin);
        fieldParams.setMarginEnd(margin);
        content.addView(search, fieldParams);
        content.addView(list, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(L10n.t("Translate into"))
                .setView(content)
                .setNegativeButton(L10n.t("Cancel"), null);
        AlertDialog dialog = builder.show();
        ScreenColors.dialog(dialog);

        // Resized by the keyboard rather than panned.
        android.view.Window window = dialog.getWindow();
        if (window != null)
            window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Ticks the saved choice among the rows currently shown.
        Runnable checkSaved = () -> {
            // Cleared first, because after filtering the old checked position may belong to
            // another row.
            list.clearChoices();
            int row = filtered.indexOf(saved());
            if (row >= 0) list.setItemChecked(row, true);
        };
        checkSaved.run();
        // Scroll to the saved choice.
        list.setSelection(Math.max(0, filtered.indexOf(saved())));

        // Filters the list on every change of the search text.
        search.addTextChangedListener(new TextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                filtered.clear();
                // Turned off so that clear and each add don't notify one by one; a single
                // notifyDataSetChanged follows the loop.
                adapter.setNotifyOnChange(false);
                adapter.clear();
                for (int i = 0; i < choices.size(); i++)
                    if (matches(choices.get(i), s.toString())) {
                        filtered.add(choices.get(i));
                        adapter.add(labels.get(i));
                    }
                adapter.notifyDataSetChanged();
                // The rows have shifted, so the saved choice's position is looked up again.
                checkSaved.run();
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                    int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before,
                                                int count) {
            }
        });

        list.setOnItemClickListener((parent, view, position, id) -> {
            String chosen = filtered.get(position);
            // The list is disabled while the save runs.
            list.setEnabled(false);
            // Only a choice that actually saves closes the dialog.
            boolean opened = TelbeRoPreferenceFragment.save(dialog,
                    () -> Settings.TRANSLATE_TARGET.saveCommitted(chosen),
                    saved -> {
                        if (saved) {
                            onSaved.run();
                            dialog.dismiss();
                        } else {
                            // Re-ticks the saved choice, which undoes the tick that single-choice
                            // mode put on the row that failed to save.
                            list.setEnabled(true);
                            checkSaved.run();
                            Utils.showToastLong(L10n.t("Couldn't save the language. "
                                    + "Try again in a moment."));
                        }
                    });
            // The save never started, so the list and its tick are restored without a toast.
            if (!opened) {
                list.setEnabled(true);
                checkSaved.run();
            }
        });
        return dialog;
    }

    /**
     * A stored value that is not a known language maps to the first choice, so that row is the one
     * ticked.
     */
    private static String saved() {
        String value = Settings.TRANSLATE_TARGET.savedValue();
        return TranslateTarget.LANGUAGES.containsKey(value) ? value : "";
    }
}
