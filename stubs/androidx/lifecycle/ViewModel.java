// Stand-in for androidx lifecycle's ViewModel: only the members this project calls.
package androidx.lifecycle;

public class ViewModel {
}
