/*
 * Runs a caller-supplied lookup for a search query that starts with "+", and remembers the last
 * helper, query and classGuid so the same lookup is not repeated back to back. wanted decides
 * whether a query qualifies. run performs the lookup with global forced to false, and records it
 * only after the lookup returns without throwing. The remembered helper and query are held weakly
 * and compared by identity, and every read and write of the remembered state holds the class lock.
 */
package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.diagnostics.HookStatus;

import java.lang.ref.WeakReference;

final class PhoneMatch {

    private static WeakReference<Object> lastHelper = new WeakReference<>(null);
    private static int lastSearch;
    private static WeakReference<String> lastQuery = new WeakReference<>(null);

    private PhoneMatch() {
    }

    /**
     * Example: query "+4412" with maxDate 0 gives true; the same query with maxDate 5, or the
     * query "4412", gives false.
     */
    public static boolean wanted(Object helper, String query,
                                 long maxDate) {
        return helper != null
            && query != null
            && maxDate == 0
            && query.startsWith("+");
    }


    public interface Lookup {
        void run(Object helper, String query,
                 boolean global, boolean drop,
                 boolean take, boolean remember,
                 boolean only, long maxDate, boolean serviceMessage,
                 int guid, int classGuid, long beforeDate, Runnable descriptors);
    }

    // Returns whether the lookup ran on the phone.
    public static boolean run(Lookup lookup, String feature,
                              Object helper, String query,
                              boolean drop, boolean take,
                              boolean remember, boolean only,
                              long maxDate, boolean serviceMessage,
                              int guid, int classGuid,
                              long beforeDate,
                              Runnable descriptors) {
        synchronized (PhoneMatch.class) {
            // == compares references, so an equal but distinct query String does not match and the
            // lookup runs again.
            if (lastHelper.get() == helper
                && lastSearch == classGuid
                && lastQuery.get() == query) {
                // This helper, query and search were already looked up once.
                return false;
            }
        }
        try {
            // The third argument, global, is always passed as false, and the class lock is not
            // held during the call.
            lookup.run(helper, query, false, drop, take, remember, only, maxDate, serviceMessage,
                    guid, classGuid, beforeDate, descriptors);
            // Recorded only after success, so a lookup that throws is tried again on the next
            // call.
            synchronized (PhoneMatch.class) {
                lastHelper = new WeakReference<>(helper);
                lastQuery = new WeakReference<>(query);
                lastSearch = classGuid;
            }
            HookStatus.counted(feature, "phone number matched on the phone");
            return true;
        } catch (Throwable t) {
            HookStatus.threw(feature, "search phone match", t);
            return false;
        }
    }
}
