// Stand-in for the host app's InvoicePriceFormatter: only the members this project calls.
package pricing;

public class InvoicePriceFormatter {
    /** The stand-in has no price art: the text comes back unchanged. */
    public static CharSequence format(CharSequence text) {
        return text;
    }
}
