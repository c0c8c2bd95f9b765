// Stand-in for the host app's Request: only the members this project calls.
package work;

public class Request {
}
