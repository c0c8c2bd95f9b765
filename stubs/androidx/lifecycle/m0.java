// Stand-in for androidx lifecycle's m0: only the members this project calls.
package androidx.lifecycle;

public class m0 extends ViewModel {
}
