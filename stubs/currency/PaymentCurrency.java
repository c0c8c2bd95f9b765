// Stand-in for the host app's PaymentCurrency: only the members this project calls.
package currency;

public enum PaymentCurrency {
    STARS,
    TON
}
