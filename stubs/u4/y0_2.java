// Stand-in for androidx's RecyclerView.State as bundled in the host app (u4.y0_2): only the members this project calls.
package u4;

public class y0_2 {
}
