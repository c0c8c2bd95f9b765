// Stand-in for the host app's PremiumInvoiceOwner: only the members this project calls.
package org.telegram.ui;

public class PremiumInvoiceOwner {
}
