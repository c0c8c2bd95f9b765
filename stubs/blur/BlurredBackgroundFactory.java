// Stand-in for the host app's BlurredBackgroundFactory: only the members this project calls.
package blur;

public class BlurredBackgroundFactory {
}
