package app.telbero.extension.telegram.misc;

import androidx.annotation.Nullable;

/** Sticker size, in whole percent of Telegram's own size. */
public final class StickerSize {

    /** Telegram's own size. */
    private static final int TELEGRAM = 100;

    private StickerSize() {
    }

    /**
     * The size {@code saved} stands for: Telegram's own size for nothing saved, and for zero or
     * less, which can't be drawn.
     */
    public static int percent(@Nullable Integer saved) {
        return saved == null || saved <= 0 ? TELEGRAM : saved;
    }
}
