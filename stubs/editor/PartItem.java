// Stand-in for the host app's PartItem: only the members this project calls.
package editor;

public class PartItem {
    public int index;
    public final Highlight highlight = new Highlight();

    public static class Highlight {
        public boolean value;
        public float progress;

        public void set(boolean value, float progress) {
            this.value = value;
            this.progress = progress;
        }
    }
}
