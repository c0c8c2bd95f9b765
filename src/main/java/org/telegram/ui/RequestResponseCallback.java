/*
 * Network callback whose kind decides where a reply goes. Most kinds cast the three captured
 * objects to the types that kind expects and post a ResultTask, ObjectTask, ResponseTask or
 * ErrorTask to the UI thread, carrying the response, the error or both. Kind 10 parses a stats
 * graph on the delivering thread before posting. The default kind branches on the error: success
 * goes to the global background queue and failure goes to the UI thread. The casts happen on each
 * run, so a kind built with objects of the wrong types throws ClassCastException.
 */
package org.telegram.ui;

import android.graphics.RectF;
import android.widget.Toast;

import charts.GraphData;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_stats;
import org.telegram.ui.ActionBar.ActionBarLayout;

public final class RequestResponseCallback implements RequestDelegate {
    public final Object context;
    public final Object data;
    public final Object result;
    public final int kind;

    public RequestResponseCallback(Object context, Object data, Object result, int kind) {
        this.kind = kind;
        this.context = context;
        this.data = data;
        this.result = result;
    }

    @Override
    public final void run(TLObject response, TLRPC.TL_error error) {
        switch (kind) {
            case 0:
                // Kinds 0, 2, 6 and 11 forward only the response, never the error.
                AndroidUtilities.runOnUIThread(new ObjectTask((AvatarUploadHelper) context, response, (UserConfig) data, (TLRPC.Photo) result, 22));
                break;
            case 1:
                // Kinds 1 and 3 both pass the response, user info, birthday and error; they differ
                // only in the target activity and the task kind (11 or 15).
                AndroidUtilities.runOnUIThread(new ResultTask((BirthdayEditActivity) context, response, (TLRPC.UserFull) data, (TL_account.TL_birthday) result, error, 11));
                break;
            case 2:
                AndroidUtilities.runOnUIThread(new ObjectTask((PrivacySettingsActivity) context, (ActionBarLayout) data, response, (TL_account.setAccountTTL) result, 25));
                break;
            case 3: {
                ProfileActivity activity = (ProfileActivity) context;
                TLRPC.UserFull userFull = (TLRPC.UserFull) data;
                TL_account.TL_birthday birthday = (TL_account.TL_birthday) result;
                RectF rect = ProfileActivity.sharedRect;
                AndroidUtilities.runOnUIThread(new ResultTask(activity, response, userFull, birthday, error, 15));
                break;
            }
            case 4: {
                ProfileActivity activity = (ProfileActivity) context;
                TLRPC.TL_username username = (TLRPC.TL_username) data;
                UsernameItem item = (UsernameItem) result;
                RectF rect = ProfileActivity.sharedRect;
                AndroidUtilities.runOnUIThread(new ResultTask(activity, response, username, item, error, 13));
                break;
            }
            case 5: {
                ProfileActivity activity = (ProfileActivity) context;
                String value = (String) data;
                TLRPC.User user = (TLRPC.User) result;
                RectF rect = ProfileActivity.sharedRect;
                AndroidUtilities.runOnUIThread(new ResultTask(activity, response, value, user, error, 14));
                break;
            }
            case 6:
                AndroidUtilities.runOnUIThread(new ResponseTask((AvatarEditHelper) context, response, (UserConfig) data, (TLRPC.Photo) result, false, 1));
                break;
            case 7:
                // Kind 7 passes the error before the response, unlike kinds 1, 3, 4 and 5.
                AndroidUtilities.runOnUIThread(new ResultTask((PasswordSetupHelper) context, error, response, (TwoStepVerificationActivity) data, (TLRPC.User) result, 18));
                break;
            case 8:
                // Kinds 8 and 9 pass the error and the authorization but not the response, with
                // false and task kind 4 or 3.
                AndroidUtilities.runOnUIThread(new ResponseTask((SessionsActivity) context, (ActionBarLayout) data, error, (TLRPC.TL_authorization) result, false, 4));
                break;
            case 9:
                AndroidUtilities.runOnUIThread(new ResponseTask((SessionsActivity) context, (ActionBarLayout) data, error, (TLRPC.TL_webAuthorization) result, false, 3));
                break;
            case 10: {
                StatsGraphView graphView = (StatsGraphView) context;
                String graphKey = (String) data;
                GraphCallback callback = (GraphCallback) result;
                // graphData stays null when parsing fails or the response is neither graph type.
                // The null is still delivered below, so the callback always runs.
                GraphData graphData = null;
                // The JSON is parsed on whatever thread delivers the response, not on the UI
                // thread. The current source's graph kind, and whether it is the active source,
                // are passed to the parser.
                if (response instanceof TL_stats.TL_statsGraph) {
                    String json = ((TL_stats.TL_statsGraph) response).json.data;
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        GraphSource source = graphView.currentSource;
                        graphData = StatsScreen.parseGraph(jsonObject, source.graphKind, source == graphView.sourceState.activeSource);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (response instanceof TL_stats.TL_statsGraphError) {
                    // A graph error shows its message as a long toast, and a null graph is then
                    // posted to the callback as well.
                    AndroidUtilities.runOnUIThread(() -> Toast.makeText(graphView.getContext(), ((TL_stats.TL_statsGraphError) response).error, Toast.LENGTH_LONG).show());
                }
                AndroidUtilities.runOnUIThread(new ResponseTask(graphView, graphData, graphKey, callback, 7));
                break;
            }
            case 11: {
                LinkEditActivity activity = (LinkEditActivity) context;
                String value = (String) data;
                ActionBarLayout layout = (ActionBarLayout) result;
                AndroidUtilities.runOnUIThread(new ResponseTask(activity, response, value, layout, 9));
                break;
            }
            default:
                // On success, the captured byte arrays and the response go to ResponseTask kind 10
                // on the global background queue. On any error, ErrorTask 16 runs on the UI thread
                // instead.
                if (error == null) {
                    Utilities.globalQueue.postRunnable(new ResponseTask((TwoStepVerificationActivity) context, (byte[]) data, response, (byte[]) result, 10));
                } else {
                    AndroidUtilities.runOnUIThread(new ErrorTask(16, (TwoStepVerificationActivity) context, error));
                }
                break;
        }
    }
}
