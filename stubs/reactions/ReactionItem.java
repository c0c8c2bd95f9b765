// Stand-in for the host app's ReactionItem: only the members this project calls.
package reactions;

public class ReactionItem {
}
