// Stand-in for the host app's PhenotypeState: only the members this project calls.
package phenotype;

import flags.DefaultFlagFactory;

public class PhenotypeState {
    public static DefaultFlagFactory factory;
    public static final Object lock = new Object();
}
