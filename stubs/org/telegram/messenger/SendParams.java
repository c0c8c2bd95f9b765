// Stand-in for the host app's SendParams: only the members this project calls.
package org.telegram.messenger;

public class SendParams {
    public String message;
    public long peer;

    public static SendParams create(String message, long peer, Object replyToMsg, Object replyToTopMsg, Object webPage,
                                    boolean searchLinks, Object entities, Object replyMarkup, Object params,
                                    boolean notify, int scheduleDate, int mode, Object sendAnimationData, boolean updateStickersOrder) {
        SendParams result = new SendParams();
        result.message = message;
        result.peer = peer;
        return result;
    }
}
