/*
 * Receives either a single picked user or a batch of loaded items together with a count.
 */
package org.telegram.ui;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

public interface ResultCallback {

    void onUserPicked(TLRPC.User users);

    void onItemsLoaded(int loadedCount, ArrayList items);

}
