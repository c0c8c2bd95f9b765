package app.telbero.extension.telegram.misc;

import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.telegram.messenger.lj;
import org.telegram.messenger.morphe.R;
import org.telegram.ui.ActionBar.y_2;
import org.telegram.ui.em;
import org.telegram.ui.vn;

/**
 * "Select between": a message menu action that marks every selectable message
 * lying between the ones already marked.
 */
public final class SelectBetween {

	/** Menu item id of the action. */
	static final int ITEM = 1_213_484_320;
	/** Returned instead of the item id once the click has been handled. */
	static final int TAKEN = 1_213_484_335;

	/**
	 * Cap on the whole selection, counting messages already marked; the "Stopped at 100 messages"
	 * toast repeats this number.
	 */
	static final int LIMIT = 100;

	/**
	 * True while apply() picks messages itself, so selecting() ignores those picks instead of
	 * extending from them.
	 */
	private static boolean busy;

	/**
	 * Chat where the action last selected something; later manual picks there extend the range.
	 * Held weakly so the chat can still be collected.
	 */
	private static WeakReference<Object> armed = new WeakReference<>(null);

	private SelectBetween() {
	}

	/** What a range computation produced. */
	public enum Outcome {
		/** Messages were selected. */
		SELECTED,
		/** Fewer than two anchors were marked, so there is no range. */
		TOO_FEW,
		/** Some marked message is not in the loaded list. */
		NOT_LOADED,
		/** The range held nothing left to select. */
		NOTHING,
		/** The cap stopped a range before every message was picked. */
		LIMIT
	}

	public static final class Plan {

		/** Positions to select, in list order. */
		final List<Integer> pick = new ArrayList<>();

		/**
		 * Stays SELECTED unless a check or fill() replaces it.
		 */
		Outcome outcome = Outcome.SELECTED;
	}

	/**
	 * Decide which positions fall in the marked range.
	 *
	 * @param ids            message ids in display order
	 * @param selectable     whether each position may be selected
	 * @param selectedIds    ids already marked
	 * @param limit          the most messages this selection may hold
	 */
	public static Plan between(int[] ids, boolean[] selectable, Set<Integer> selectedIds, int limit) {
		Plan plan = new Plan();
		if (selectedIds.size() < 2) {
			plan.outcome = Outcome.TOO_FEW;
			return plan;
		}
		int first = Integer.MAX_VALUE;
		int last = -1;
		int found = 0;
		for (int index = 0; index < ids.length; index++) {
			if (!selectedIds.contains(ids[index])) {
				continue;
			}
			found++;
			first = Math.min(first, index);
			last = Math.max(last, index);
		}
		// A marked id missing from the loaded list leaves the range edges unknown, so nothing is
		// picked.
		if (found != selectedIds.size()) {
			plan.outcome = Outcome.NOT_LOADED;
			return plan;
		}
		// Both edges are already marked, so only the inside is scanned: edges at 2 and 7 scan 3 to
		// 6.
		fill(plan, ids, selectable, selectedIds, limit, 0, first + 1, last - 1);
		return plan;
	}

	/**
	 * Select everything from the marked range edge up to the newly marked message.
	 *
	 * @param anchorId message that was just marked
	 */
	public static Plan extend(int[] ids, boolean[] selectable, Set<Integer> selectedIds, int limit, int anchorId) {
		Plan plan = new Plan();
		if (selectedIds.isEmpty() || selectedIds.contains(anchorId)) {
			// Nothing marked, or the anchor is already marked: nothing to extend.
			plan.outcome = Outcome.NOTHING;
			return plan;
		}
		int first = Integer.MAX_VALUE;
		int last = -1;
		int anchor = -1;
		int found = 0;
		for (int index = 0; index < ids.length; index++) {
			if (ids[index] == anchorId) {
				anchor = index;
			}
			if (!selectedIds.contains(ids[index])) {
				continue;
			}
			found++;
			first = Math.min(first, index);
			last = Math.max(last, index);
		}
		if (found != selectedIds.size()) {
			plan.outcome = Outcome.NOT_LOADED;
			return plan;
		}
		// Inside the run there is no gap to cover; outside it, only the gap between the run and
		// the anchor is filled.
		if (anchor < 0 || (anchor >= first && anchor <= last)) {
			// Anchor not loaded, or inside the marked run.
			plan.outcome = Outcome.NOTHING;
			return plan;
		}
		if (anchor < first) {
			// The anchor counts toward the cap, hence anchors = 1, but it is left out of the scan:
			// run 4 to 6 with anchor 9 scans 7 and 8.
			fill(plan, ids, selectable, selectedIds, limit, 1, anchor + 1, first - 1);
		} else {
			fill(plan, ids, selectable, selectedIds, limit, 1, last + 1, anchor - 1);
		}
		return plan;
	}

	private static void fill(Plan plan, int[] ids, boolean[] selectable, Set<Integer> selectedIds,
							 int limit, int anchors, int from, int to) {
		// Leave room for the messages already marked and any extra anchor.
		int room = limit - selectedIds.size() - anchors;
		for (int index = from; index <= to; index++) {
			if (!selectable[index] || selectedIds.contains(ids[index])) {
				continue;
			}
			// LIMIT returns before the empty check, so it survives even when nothing was picked.
			if (plan.pick.size() >= room) {
				plan.outcome = Outcome.LIMIT;
				return;
			}
			plan.pick.add(index);
		}
		// Also reached when from > to, since the loop then never runs.
		if (plan.pick.isEmpty()) {
			plan.outcome = Outcome.NOTHING;
		}
	}

	/** Ids and selectability of the loaded messages, read once. */
	public static final class Snapshot {

		final List<Object> messages;

		final int[] ids;

		final boolean[] selectable;

		public Snapshot(List<Object> messages) {
			this.messages = messages;
			this.ids = new int[messages.size()];
			this.selectable = new boolean[messages.size()];
			for (int index = 0; index < ids.length; index++) {
				Object message = messages.get(index);
				ids[index] = messageId(message);
				// Only content type 0 counts as selectable.
				selectable[index] = contentType(message) == 0;
			}
		}
	}

	public static void addItem(Object chatActivity) {
		HookStatus.invoked("Add Repeat to the message menu");
		try {
			if (!on()) {
				return;
			}
			Object menu = menu(chatActivity);
			if (menu == null) {
				return;
			}
			float density = Utils.getContext().getResources().getDisplayMetrics().density;
			// The last argument is 48 dp in pixels: 132 at density 2.75.
			addMenuItem(menu, ITEM, icon(), L10n.t("Select between"), Math.round(48 * density));
			HookStatus.counted("Add Repeat to the message menu", "select between offered");
		} catch (Throwable throwable) {
			HookStatus.threw("Add Repeat to the message menu", "select between item", throwable);
		}
	}

	public static int clicked(Object chatActivity, int itemId) {
		try {
			if (itemId == ITEM && on()) {
				run(chatActivity);
				HookStatus.counted("Add Repeat to the message menu", "select between used");
				// TAKEN tells the caller the click was handled.
				return TAKEN;
			}
		} catch (Throwable throwable) {
			HookStatus.threw("Add Repeat to the message menu", "select between", throwable);
			toast(L10n.t("Couldn't complete that action. Try again."));
			// Also TAKEN on failure, so the custom id is still treated as handled.
			return TAKEN;
		}
		return itemId;
	}

	/**
	 * Called when a message is selected by hand. Once the action has run in this
	 * chat, the selection is extended from the marked range up to that message.
	 */
	public static void selecting(Object chatActivity, Object message) {
		if (busy || armed.get() != chatActivity || message == null) {
			return;
		}
		try {
			if (!on()) {
				return;
			}
			Set<Integer> selectedIds = selectedIds(chatActivity);
			// Selection cleared: disarm, so the next manual pick does not extend.
			if (selectedIds.isEmpty()) {
				armed = new WeakReference<>(null);
				return;
			}
			Snapshot snapshot = snapshot(chatActivity);
			if (snapshot == null) {
				return;
			}
			apply(chatActivity, snapshot, extend(snapshot.ids, snapshot.selectable,
					selectedIds, LIMIT, messageId(message)), false);
		} catch (Throwable throwable) {
			HookStatus.threw("Add Repeat to the message menu", "select between range", throwable);
		}
	}

	private static void run(Object chatActivity) {
		Set<Integer> selectedIds = selectedIds(chatActivity);
		Snapshot snapshot = snapshot(chatActivity);
		if (snapshot == null) {
			toast(L10n.t("Those messages aren't all loaded"));
			return;
		}
		Plan plan = between(snapshot.ids, snapshot.selectable, selectedIds, LIMIT);
		apply(chatActivity, snapshot, plan, true);
		if (!plan.pick.isEmpty()) {
			// The chat is redrawn only when something was actually picked.
			refresh(chatActivity);
		}
		// Only a run that picked, or tried to pick, arms later extension.
		if (plan.outcome == Outcome.SELECTED || plan.outcome == Outcome.LIMIT) {
			armed = new WeakReference<>(chatActivity);
		}
	}

	private static void apply(Object chatActivity, Snapshot snapshot, Plan plan, boolean reportOutcome) {
		busy = true;
		try {
			for (int index : plan.pick) {
				pick(chatActivity, snapshot.messages.get(index));
			}
		} finally {
			// Reset in finally so a throwing pick() cannot leave selecting() muted for good.
			busy = false;
		}
		Outcome outcome = plan.outcome;
		if (outcome == Outcome.LIMIT) {
			toast(L10n.t("Stopped at 100 messages"));
		} else if (outcome == Outcome.NOT_LOADED) {
			toast(L10n.t("Those messages aren't all loaded"));
		} else if (reportOutcome && outcome == Outcome.TOO_FEW) {
			toast(L10n.t("Select two messages first"));
		} else if (reportOutcome && outcome == Outcome.NOTHING) {
			toast(L10n.t("Nothing in between to select"));
		}
	}

	private static boolean on() {
		return Utils.settingsReady() && Settings.SELECT_BETWEEN.get();
	}

	/** Reads the loaded messages, or null when there is no list. */
	private static Snapshot snapshot(Object chatActivity) {
		ArrayList<Object> messages = messages(chatActivity);
		if (messages == null) {
			return null;
		}
		return new Snapshot(messages);
	}

	/**
	 * Union of the keys from every array; a null array gives an empty set, which between() reports
	 * as TOO_FEW.
	 */
	private static Set<Integer> selectedIds(Object chatActivity) {
		Set<Integer> ids = new HashSet<>();
		SparseArray<Object>[] selected = selected(chatActivity);
		if (selected == null) {
			return ids;
		}
		for (SparseArray<Object> map : selected) {
			for (int index = 0; index < map.size(); index++) {
				ids.add(map.keyAt(index));
			}
		}
		return ids;
	}

	private static void toast(String text) {
		Context context = Utils.getContext();
		if (context == null) {
			return;
		}
		// Shown on the main thread; with no context nothing is shown.
		Utils.runOnMainThreadNowOrLater(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
	}

	/** Adds an item to the given menu. */
	public static void addMenuItem(Object subMenu, int id, int icon, String title, int order) {
		y_2 resources = (y_2) subMenu;
		resources.h(id, icon, order, title);
	}

	public static int contentType(Object message) {
		return ((lj) message).U;
	}

	/** The app's select icon. */
	public static int icon() {
		return R.drawable.msg_select;
	}

	/** Menu of the chat's action bar. */
	public static Object menu(Object chatActivity) {
		return ((vn) chatActivity).getActionBar().m(null);
	}

	public static int messageId(Object message) {
		return ((lj) message).f1();
	}

	/** The chat's loaded message list, or null without an adapter. */
	public static ArrayList<Object> messages(Object chatActivity) {
		em adapter = ((vn) chatActivity).D0;
		return adapter != null ? adapter.L() : null;
	}

	/** Selects the message in the chat. */
	public static void pick(Object chatActivity, Object message) {
		((vn) chatActivity).I6((lj) message, false);
	}

	public static void refresh(Object chatActivity) {
		vn activity = (vn) chatActivity;
		activity.Hc();
		activity.Cd(false);
	}

	/** Marked messages keyed by message id. */
	public static SparseArray<Object>[] selected(Object chatActivity) {
		return ((vn) chatActivity).n6;
	}
}
