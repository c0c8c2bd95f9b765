/*
 * Runs a deferred update on a TimeSelectActivity, chosen by kind. Kind 0 stores the timestamp as
 * the selected time, marks a time as chosen and rebuilds the rows. Any other kind passes the owner
 * and timestamp to TimeSelectActivity.applyTime.
 */
package org.telegram.ui;

public final class OwnerUpdateTask implements Runnable {
    public final int kind;
    public final TimeSelectActivity owner;
    public final long timestamp;

    public OwnerUpdateTask(TimeSelectActivity owner, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TimeSelectActivity owner = this.owner;
                long timestamp = this.timestamp;
                owner.selectedTime = timestamp;
                owner.timeSelected = true;
                owner.updateRows();
                break;
            default:
                TimeSelectActivity.applyTime(this.owner, this.timestamp);
                break;
        }
    }
}
