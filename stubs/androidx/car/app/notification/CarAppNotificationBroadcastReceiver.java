// Stand-in for the Android car app library's CarAppNotificationBroadcastReceiver: only the members this project calls.
package androidx.car.app.notification;

public class CarAppNotificationBroadcastReceiver {
    public static int a;
}
