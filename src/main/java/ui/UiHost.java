/*
 * Holds one mutable View reference, controller, and nothing else.
 */
package ui;

import android.view.View;

public final class UiHost {
    public View controller;
}
