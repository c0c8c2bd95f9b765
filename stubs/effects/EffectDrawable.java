// Stand-in for the host app's EffectDrawable: only the members this project calls.
package effects;

public class EffectDrawable {
    public float x;
    public float y;

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
