/*
 * Image result listener that runs once a Boolean result arrives. It first closes the settings
 * screen, and also the fragment before it when one was given. It then shows a bulletin on the
 * fragment left on top, naming the user or chat behind dialogId. The result picks one of two
 * formatted strings for that bulletin.
 */
package app.callbacks;

import java.util.Arrays;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ImageResultListener;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.PeerSettingsFragment;
import org.telegram.ui.PreviousFragment;

public final class UserInfoDialogCallback implements ImageResultListener {

    public final PreviousFragment fragment;
    public final PeerSettingsFragment host;
    public final long dialogId;
    public final int currentAccount;

    public UserInfoDialogCallback(PreviousFragment fragment, PeerSettingsFragment host, long dialogId, int currentAccount) {

        this.fragment = fragment;
        this.host = host;
        this.dialogId = dialogId;
        this.currentAccount = currentAccount;
    }

    @Override
    public final void onResult(Object id) {

        // The result is expected to be a non-null Boolean, since it is unboxed when the string is
        // chosen below.
        Boolean add = (Boolean) id;

        // With a previous fragment, that fragment is finished and host is removed from the stack
        // without its own finish; otherwise host finishes itself.
        if (fragment != null) {
            fragment.finishFragment();
            host.removeSelfFromStack();
        } else {
            host.finishFragment();
        }

        // Read only after the screens above are closed, so the bulletin is attached to whatever
        // fragment is then on top; with none, nothing is shown.
        final ActionBarHost last = LaunchActivity.getLastFragment();
        if (last == null) {
            return;
        }

        final TLObject object;
        final String name;

        // Non-negative ids are users, and negative ids are chats looked up under the negated id,
        // so -42 reads chat 42. A missing chat gives an empty name.
        if (dialogId >= 0) {
            final TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(dialogId);
            object = user;
            name = UserObject.getUserName(user);
        } else {
            final TLRPC.Chat chat = MessagesController.getInstance(currentAccount).getChat(-dialogId);
            object = chat;
            name = chat == null ? "" : chat.title;
        }

        // The bulletin lists the single peer object next to the text, and the name is formatted
        // into it.
        BulletinFactory.of(last).createUsersBulletin(
                Arrays.asList(object),
                AndroidUtilities.replaceTags(LocaleController.formatString(null, null, (add ? 2131752988 : 2131752987), name)),
                null,
                null
        ).show(false);
    }
}
