// Stand-in for androidx lifecycle's CreationExtras: only the members this project calls.
package androidx.lifecycle.viewmodel;

public class CreationExtras {
}
