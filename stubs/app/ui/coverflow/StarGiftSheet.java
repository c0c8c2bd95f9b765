// Stand-in for the host app's StarGiftSheet: only the members this project calls.
package app.ui.coverflow;

public class StarGiftSheet extends org.telegram.ui.ActionBar.a3_2 {
}
