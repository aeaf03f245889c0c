package com.obratix.android.utils;

/**
 * RegisterActivity's name for ToggleTransformationMethod: the fields show their text as typed, on
 * one line.
 */
public class InputTransformationMethod extends ToggleTransformationMethod {
}
