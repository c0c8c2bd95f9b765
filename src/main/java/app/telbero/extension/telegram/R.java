package app.telbero.extension.telegram;

public final class R {

    private R() {
    }
}
