// Stand-in for the host app's ChatOwner: only the members this project calls.
package org.telegram.ui;

public class ChatOwner {
    public final Account account = new Account();

    public static class Account {
        public int currentAccount;
    }
}
