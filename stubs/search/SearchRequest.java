// Stand-in for the host app's SearchRequest: only the members this project calls.
package search;

public class SearchRequest {
    public int requestId;
    public int currentAccount;
}
