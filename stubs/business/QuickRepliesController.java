// Stand-in for the host app's QuickRepliesController: only the members this project calls.
package business;

public class QuickRepliesController {
}
