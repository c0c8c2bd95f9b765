package app.telbero.example;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host app's part and no more. The host is a messenger app that no registry
 * serves; here Robolectric plays Android and this class plays the host's launch. Run with
 * {@code mvn -Pstart test}.
 */
@RunWith(RobolectricTestRunner.class)
public class HostStart {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        System.out.println("host: started " + activity.getClass().getSimpleName());
    }
}
