// Stand-in for the host app's BotSheet: only the members this project calls.
package app.callbacks;

public class BotSheet {
    public BotSheetContent content = new BotSheetContent();
    public boolean minimizing;
    public boolean finished;
    public boolean dismissed;

    public void finish() {
        finished = true;
    }

    public void dismiss(boolean animated) {
        dismissed = true;
    }
}
