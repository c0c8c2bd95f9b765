// Stand-in for the host app's BotSheetContent: only the members this project calls.
package app.callbacks;

public class BotSheetContent {
    public boolean onBackPressed() {
        return false;
    }
}
