package org.telegram.ui;

/**
 * K returns lastValue unchanged; candidate and maxValue never affect the result.
 */
public final class FirstValueEvaluator extends u4.j_2 {

    // Always keeps the first value
    @Override
    public final long K(long lastValue, long candidate, long maxValue) {
        return lastValue;
    }
}
