// Stand-in for the host app's LoopingPlayer: only the members this project calls.
package stories;

public interface LoopingPlayer {
    void loopBack();
}
