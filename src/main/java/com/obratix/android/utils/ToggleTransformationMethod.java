package com.obratix.android.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows a field's text as typed, on one line: the visible side of a show/hide toggle, where
 * PasswordTransformationMethod is the hidden side. A line break shows as nothing (U+FEFF), as in
 * Android's HideReturnsTransformationMethod.
 */
public class ToggleTransformationMethod extends ReplacementTransformationMethod {
    private static final char[] ORIGINAL = new char[]{'\r', '\n'};
    private static final char[] REPLACEMENT = new char[]{'\uFEFF', '\uFEFF'};

    @Override
    protected char[] getOriginal() {
        return ORIGINAL;
    }

    @Override
    protected char[] getReplacement() {
        return REPLACEMENT;
    }
}
