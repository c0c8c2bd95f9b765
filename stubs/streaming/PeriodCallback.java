// Stand-in for the host app's PeriodCallback: only the members this project calls.
package streaming;

public interface PeriodCallback {
    void onContinueLoadingRequested(StreamingPeriod period);

    void onPrepared(StreamingPeriod period);
}
