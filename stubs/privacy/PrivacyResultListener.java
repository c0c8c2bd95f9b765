// Stand-in for the host app's PrivacyResultListener: only the members this project calls.
package privacy;

import org.telegram.tgnet.TLRPC;
import stories.StoryPrivacyResult;

public interface PrivacyResultListener {
    void onPrivacyResult(PrivacySelection selection, boolean messagesEnabled, boolean noforwards, boolean pinned, boolean isPublic, TLRPC.InputPeer peer, int stars, PrivacyCallback callback, StoryPrivacyResult result);
}
