// Stand-in for the host app's Task: only the members this project calls.
package tasks;

public class Task {
}
