// Stand-in for the host app's GroupCall: only the members this project calls.
package org.telegram.messenger;

import android.util.LongSparseArray;

import org.telegram.tgnet.TLRPC;

public class GroupCall {
    public final LongSparseArray<TLRPC.GroupCallParticipant> participants = new LongSparseArray<>();
    public final ParticipantArray speakingParticipants = new ParticipantArray();

    public static class ParticipantArray extends LongSparseArray<TLRPC.GroupCallParticipant> {
        /** The value at the key, or the given default when the key is absent. */
        public TLRPC.GroupCallParticipant getOrDefault(TLRPC.GroupCallParticipant defaultValue, long key) {
            return get(key, defaultValue);
        }
    }
}
