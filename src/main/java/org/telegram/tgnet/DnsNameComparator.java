/*
 * Orders two names by handing them to a static compare on one of two DNS load task classes in
 * ConnectionsManager, chosen once at construction by kind.
 */
package org.telegram.tgnet;

import java.util.Comparator;

/**
 * Comparator for strings, delegating to the DNS load tasks
 */
public final class DnsNameComparator implements Comparator {
    // 0 - GoogleDnsLoadTask, else MozillaDnsLoadTask
    public final int kind;

    public DnsNameComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object t1) {
        // Both arguments are cast to String, so any other object throws ClassCastException.
        switch (kind) {
            case 0:
                return ConnectionsManager.GoogleDnsLoadTask.compare((String) o, (String) t1);
            default:
                return ConnectionsManager.MozillaDnsLoadTask.compare((String) o, (String) t1);
        }
    }
}
