// Stand-in for the host app's StarsPurchaseSheet: only the members this project calls.
package app.ui.coverflow;

public class StarsPurchaseSheet {
}
