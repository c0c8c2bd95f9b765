/*
 * Static helpers used by cell and list code. They turn numeric codes into status names, do small
 * layout sums on drawables, views and scroll positions, and fill parallel label/type lists,
 * bundles and builders. No state is shared between them: each result comes only from the
 * arguments. Several helpers add to a collection or view the caller passes in, and the caller
 * keeps it.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b8.ac_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.Components.ErrorBanner;
import org.telegram.ui.Components.MentionView;
import org.telegram.ui.Components.ScrollLimits;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static.
 */
public abstract class CellUtils {

    /**
     * Does nothing when both arguments are the same instance, including both null. Otherwise it
     * calls e(null) on h2 before b(null) on h1 and skips either one that is null.
     */
    public static void detachPair(p2.h h1, p2.h h2) {
        if (h1 != h2) {
            if (h2 != null) h2.e(null);
            if (h1 != null) h1.b(null);
        }
    }

    /**
     * Codes 1 to 4 map to names. Any other code returns the four-letter string "null", not a null
     * reference.
     */
    public static String trimReasonName(int reason) {
        switch (reason) {
            case 1: return "TRIMMED";
            case 2: return "AUDIO_REMOVED";
            case 3: return "CANCELLED";
            case 4: return "ERROR";
            default: return "null";
        }
    }

    /**
     * Covers codes 1 to 10. Outside that range it returns the text "null".
     */
    public static String recorderStateName(int state) {
        switch (state) {
            case 1: return "IDLE";
            case 2: return "STARTING";
            case 3: return "RECORDING";
            case 4: return "PAUSING";
            case 5: return "PREVIEWING";
            case 6: return "RESUMING";
            case 7: return "FINISHING";
            case 8: return "COMPLETED";
            case 9: return "ERROR";
            case 10: return "RELEASED";
            default: return "null";
        }
    }

    /**
     * A null chat gives false. Otherwise the result of getMediaKey must equal the fixed constant
     * exactly.
     */
    public static boolean hasMatchingMediaType(ChatObject chat) {
        return chat != null && ChatObject.getMediaKey(chat.mediaType) == 1271266957L;
    }

    public static void scrollToTop(RecyclerView list) {
        // C0() is called before any scroll request on the list.
        list.C0();
        u4.m0 lm = list.getLayoutManager();
        if (lm instanceof u4.a0_2) {
            ((u4.a0_2) lm).h1(0, 0);
        } else {
            list.v0(0);
        }
    }

    /**
     * Returns 0 when there is no layout manager or the list cannot scroll up, and infinity when
     * the layout manager has no child at index 0. Otherwise it returns paddingTop minus (z(child)
     * minus topMargin), never below 0. For example, padding 16, z 10 and margin 4 give a gap of 6,
     * so the result is 10.
     */
    public static float measureTopGap(RecyclerView list) {
        int max = ScrollLimits.maxScroll;
        u4.m0 lm = list.getLayoutManager();
        if (lm == null || !list.canScrollVertically(-1)) return 0f;
        View child = lm.m(0);
        if (child == null) return Float.POSITIVE_INFINITY;
        ViewGroup.MarginLayoutParams lp = (u4.n0_2) child.getLayoutParams();
        int gap = u4.m0.z(child) - lp.topMargin;
        int paddingTop = list.getPaddingTop();
        int diff = paddingTop - gap;
        return Math.max(0f, diff);
    }

    public static float scaledOffset(float x, float mult, float base) {
        return AndroidUtilities.dp(x) * mult + base;
    }

    public static float clampedProgress(float a, float b, float c, float cap) {
        // If b is 0 the quotient is infinite, which the cap then limits, or NaN, which Math.min
        // passes through.
        float progress = a / b + c;
        return Math.min(cap, progress);
    }

    public static int heightWithPadding(int p, int x, Drawable d) {
        int h = d.getIntrinsicHeight();
        // Integer division truncates, so an intrinsic height of 25 with p 2 gives 12. A p of 0
        // throws ArithmeticException.
        int sub = h / p;
        return sub + x;
    }

    public static int measuredWidthOffset(MentionView view, int base) {
        int mw = view.getMeasuredWidth();
        // Before the first measure pass the measured width is 0, and that 0 is what gets passed
        // in.
        int measured = view.measureWidth(mw);
        return measured + base;
    }

    public static Bundle createArgsBundle(int argOrder, String firstKey, String secondKey, boolean firstValue) {
        Bundle args = new Bundle();
        // If both keys are equal, the int written next replaces this boolean.
        args.putBoolean(firstKey, firstValue);
        args.putInt(secondKey, argOrder);
        return args;
    }

    public static TextView addTextViewAndCreate(FrameLayout parent, TextView view, FrameLayout.LayoutParams lp, Context context) {
        // The returned TextView is new and not attached; only the passed view goes into parent.
        parent.addView(view, lp);
        return new TextView(context);
    }

    /**
     * Keeps labels and types parallel by adding one entry to each. viewType is returned boxed and
     * unchanged.
     */
    public static Integer addPairAndReturn(int stringRes, ArrayList<String> labels, int type, ArrayList<Integer> types, int viewType) {
        labels.add(LocaleController.getString(stringRes, null));
        types.add(type);
        return viewType;
    }

    public static Object removeFromEnd(int index, ArrayList<?> list) {
        int size = list.size();
        // The index counts from the end: with size 5, index 1 removes element 4. Index 0 throws
        // IndexOutOfBoundsException.
        int adjusted = size - index;
        return list.remove(adjusted);
    }

    public static Object getMappedValue(HashMap<Uri, ?> map, Uri sourceKey, Uri lookupKey) {
        ac_2.p(map.containsKey(sourceKey));
        return map.get(lookupKey);
    }

    /**
     * Writes into the caller's builder, so the returned string also holds any text it had before.
     */
    public static String appendAllToString(String a, String b, String c, StringBuilder sb) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static q1.g_2 createSizedParams(float start, float firstValue, float secondValue) {
        // b is called with firstValue before a is called with secondValue.
        q1.g_2 dims = new q1.g_2(start);
        dims.b(firstValue);
        dims.a(secondValue);
        return dims;
    }

    public static void addNewEntry(int index, String value, ArrayList<PairEntry> out) {
        PairEntry entry = new PairEntry(index, value);
        out.add(entry);
    }

    public static void addIdAndValue(int resId, ArrayList<String> a, ArrayList<Integer> b, Integer value) {
        a.add(LocaleController.getString(resId, null));
        b.add(value);
    }

    /**
     * Creates a new banner on every call and keeps no reference to it.
     */
    public static void showErrorDialog(FrameLayout parent, ActionBarTheme2 theme, TLRPC.TL_error err, boolean silent) {
        new ErrorBanner(parent, theme).showError(err, silent);
    }

    public static void addLabeledPair(String fallback, int resId, ArrayList<String> labels, int type, ArrayList<Integer> types) {
        labels.add(LocaleController.getString(resId, fallback));
        types.add(type);
    }

    public static boolean fileExists(String path) {
        // A relative path resolves against the process working directory.
        File f = new File(path);
        return f.exists();
    }

    public static boolean hasGame(TLRPC.TL_game game) {
        return game != null;
    }

    public static int subtractScaledHeight(int p, int big, Drawable d) {
        int h = d.getIntrinsicHeight();
        // The division happens first: big 40, height 30 and p 4 give 40 - 7 = 33.
        return big - h / p;
    }

    public static int subtractScaledWidth(int p, int big, Drawable d) {
        int w = d.getIntrinsicWidth();
        return big - (w / p);
    }

    public static float subtractProduct(float a, float b, float c, float base) {
        return base - a * b * c;
    }

    public static int scaledWidthPlus(int p, int x, Drawable d) {
        int w = d.getIntrinsicWidth();
        return (w / p) + x;
    }

    public static float computeMinBound(float x, float mult, float base, float floor) {
        // For example, base 10, x 6 and mult 2 give 7; with floor 8 the result is 8.
        float candidate = base - x / mult;
        return Math.max(floor, candidate);
    }

    public static String paymentStatusName(int status) {
        switch (status) {
            case 1: return "PAID";
            case 2: return "CANCELLED";
            case 3: return "PENDING";
            case 4: return "FAILED";
            // Any status outside 1 to 4 throws a NullPointerException instead of returning a name.
            default: throw null;
        }
    }
}
