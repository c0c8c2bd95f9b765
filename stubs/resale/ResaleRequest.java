// Stand-in for the host app's ResaleRequest: only the members this project calls.
package resale;

public class ResaleRequest {
}
