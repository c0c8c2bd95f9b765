/*
 * Runs one stage of a peer search for a ChatSearchController and hands off to the next stage on
 * the right thread. The UI-thread stage starts the server search and queues the local filter on
 * Utilities.searchQueue. The filter runs there and returns its results through a FilterTask posted
 * back to the UI thread. The query string is carried unchanged from stage to stage, and the
 * controller and its parent hold all shared state.
 */
package org.telegram.ui.Components;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatNames;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NameFormatter;
import org.telegram.messenger.UserNames;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ChatScreen;
import search.ServerSearchHelper;
import strings.StringMatcher;
import text.FileNameBuilder;

public final class UserSearchTask implements Runnable {
    public final int type;
    public final ChatSearchController owner;
    public final String query;

    public UserSearchTask(ChatSearchController owner, String query, int type) {
        this.type = type;
        this.owner = owner;
        this.query = query;
    }

    // 0: hop to the UI thread, 1: start the server search, 2: filter the local peers
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ChatSearchController owner = this.owner;
                String query = this.query;
                AndroidUtilities.runOnUIThread(new UserSearchTask(owner, query, 1));
                return;
            case 1:
                ChatSearchController owner2 = this.owner;
                String query2 = this.query;
                ServerSearchHelper searchHelper = owner2.searchHelper;
                ChatScreen chatScreen = owner2.parent.chatScreen;
                // Two of the search flags are set only when parent.chatScreen is not null. The
                // remaining arguments are fixed.
                searchHelper.queryServerSearch(query2, true, chatScreen != null, true, chatScreen != null, 0, false, 0, 0);
                // The queued filter task is also saved in searchRunnable, which gives the
                // controller a handle to the pending task.
                Utilities.searchQueue.postRunnable(owner2.searchRunnable = new UserSearchTask(owner2, query2, 2));
                return;
            default:
                ChatSearchController owner3 = this.owner;
                String query3 = this.query;
                ArrayList candidates = owner3.parent.searchCandidates;
                // Matching is case-insensitive on the trimmed query. A blank query posts two empty
                // lists without scanning any candidates.
                String search = query3.trim().toLowerCase();
                if (search.length() == 0) {
                    AndroidUtilities.runOnUIThread(new FilterTask(owner3, new ArrayList(), new ArrayList(), 12));
                } else {
                    String translit = LocaleController.getInstance().getTranslitString(search, true, false);
                    // A transliterated variant is dropped when it is empty or equal to the query.
                    // Count is 2 only when a distinct variant exists; otherwise it is 1.
                    if (search.equals(translit) || translit.length() == 0) {
                        translit = null;
                    }
                    int count = (translit != null ? 1 : 0) + 1;
                    String[] queries = new String[count];
                    queries[0] = search;
                    if (translit != null) {
                        queries[1] = translit;
                    }
                    ArrayList resultObjects = new ArrayList();
                    ArrayList resultNames = new ArrayList();
                    for (int index = 0; index < candidates.size(); index++) {
                        TLObject peer = (TLObject) candidates.get(index);
                        boolean isUser = peer instanceof TLRPC.User;
                        String name;
                        String username;
                        if (isUser) {
                            TLRPC.User user = (TLRPC.User) peer;
                            // Users are matched on their formatted full name and chats on their
                            // title, both lowercased. The public username is kept as a fallback
                            // match.
                            name = NameFormatter.formatName(0, user.first_name, user.last_name).toLowerCase();
                            username = UserNames.getPublicUsername(user);
                        } else {
                            TLRPC.Chat chat = (TLRPC.Chat) peer;
                            name = chat.title.toLowerCase();
                            username = ChatNames.getPublicUsername(chat, false);
                        }
                        String nameTranslit = LocaleController.getInstance().getTranslitString(name, true, false);
                        // The name's own transliteration is also tried, except when it equals the
                        // name.
                        if (name.equals(nameTranslit)) {
                            nameTranslit = null;
                        }
                        // 1: matched by name, 2: matched by username
                        int found = 0;
                        for (int q = 0; q < count; q++) {
                            String part = queries[q];
                            // A name hit is found by prefix or by StringMatcher.containsAfter with
                            // a space separator, on the name or its transliteration. A username
                            // counts only when no name hit is found, and only by prefix.
                            if (name.startsWith(part) || StringMatcher.containsAfter(" ", part, name)
                                    || nameTranslit != null && (nameTranslit.startsWith(part) || StringMatcher.containsAfter(" ", part, nameTranslit))) {
                                found = 1;
                            } else if (username != null && username.startsWith(part)) {
                                found = 2;
                            }
                            // Found is never reset inside the loop, but any non-zero value breaks
                            // out below. So only the first query variant that matches is used.
                            if (found == 0) {
                                continue;
                            }
                            if (found == 1) {
                                if (isUser) {
                                    TLRPC.User user = (TLRPC.User) peer;
                                    // The display name is built around the variant that matched,
                                    // which may be the transliterated one.
                                    resultNames.add(AndroidUtilities.generateSearchName(user.first_name, user.last_name, part));
                                } else {
                                    resultNames.add(AndroidUtilities.generateSearchName(((TLRPC.Chat) peer).title, null, part));
                                }
                            } else {
                                // A username hit is displayed as the username with an @ prefix,
                                // with the matched part also prefixed by @.
                                resultNames.add(AndroidUtilities.generateSearchName(FileNameBuilder.build("@", username), null, "@" + part));
                            }
                            // The two result lists grow in step, so index i in one pairs with
                            // index i in the other. Each peer is added at most once.
                            resultObjects.add(peer);
                            break;
                        }
                    }
                    AndroidUtilities.runOnUIThread(new FilterTask(owner3, resultObjects, resultNames, 12));
                }
                return;
        }
    }
}
