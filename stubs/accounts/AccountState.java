// Stand-in for the host app's AccountState: only the members this project calls.
package accounts;

public class AccountState {
    private static final AccountState CURRENT = new AccountState();

    public int currentAccount;

    public static AccountState current() {
        return CURRENT;
    }
}
