package app.telbero.extension.telegram.misc;
