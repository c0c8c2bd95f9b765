// Stand-in for Google datatransport's AlarmManagerSchedulerBroadcastReceiver: only the members this project calls.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
