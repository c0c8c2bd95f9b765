// Stand-in for the host app's BufferSwapTask: only the members this project calls.
package org.telegram.ui.Components;

public class BufferSwapTask {
    public boolean cancelled;
    public BufferedRenderer renderer;
}
