// Stand-in for the host app's SendMessageParams: only the members this project calls.
package org.telegram.messenger;

public class SendMessageParams {
    public String message;
    public long peer;

    public static SendMessageParams of(String message, long peer, Object replyToMsg, Object replyToTopMsg, Object webPage, boolean searchLinks, Object entities, Object replyMarkup, Object params, boolean notify, int scheduleDate, int repeatPeriod, Object sendAnimationData, boolean updateStickersOrder) {
        SendMessageParams result = new SendMessageParams();
        result.message = message;
        result.peer = peer;
        return result;
    }
}
