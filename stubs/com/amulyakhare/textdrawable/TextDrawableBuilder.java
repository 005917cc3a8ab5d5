// Stand-in for the builder of the TextDrawable library (com.amulyakhare:com.amulyakhare.textdrawable),
// which the package registry does not serve. Only the members this project calls.
package com.amulyakhare.textdrawable;

/**
 * Builds a TextDrawable: a coloured tile with centred white text.
 */
public class TextDrawableBuilder {

    public static TextDrawableBuilder create() {
        return new TextDrawableBuilder();
    }

    public TextDrawable build(String text, int color) {
        return new TextDrawable(text, color);
    }
}
