// Stand-in for the host app's Job: only the members this project calls.
package work;

public class Job {
}
