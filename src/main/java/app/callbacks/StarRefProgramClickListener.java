/*
 * Click handler for a star referral program bottom sheet: it closes the sheet and opens a screen
 * for the program's bot on the topmost fragment. Action 0 opens BotProgramFragment with the bot id
 * in a Bundle under "user_id". Any other action opens the bot's profile.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import org.telegram.tgnet.tl.TL_payments;
import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ProfileActivity;

public final class StarRefProgramClickListener implements View.OnClickListener {

    /**
     * Only 0 selects the program screen; every other value falls to the profile branch.
     */
    public final int action;
    public final BottomSheet bottomSheet;
    public final TL_payments.starRefProgram program;

    public StarRefProgramClickListener(BottomSheet bottomSheet, TL_payments.starRefProgram program, int action) {

        this.action = action;
        this.bottomSheet = bottomSheet;
        this.program = program;
    }

    @Override
    public final void onClick(android.view.View v) {

        final ActionBarHost last;

        switch (action) {
            case 0: {

                last = LaunchActivity.getLastFragment();

                // When no fragment is on top, the sheet stays open and nothing is shown.
                if (last != null) {
                    bottomSheet.dismiss();
                    final Bundle args = new Bundle();
                    args.putLong("user_id", program.bot_id);
                    last.presentFragment(new BotProgramFragment(args, bottomSheet));
                }

                break;
            }
            default: {

                last = LaunchActivity.getLastFragment();

                if (last != null) {
                    bottomSheet.dismiss();
                    last.presentFragment(ProfileActivity.of(program.bot_id));
                }

                break;
            }

        }
    }
}
