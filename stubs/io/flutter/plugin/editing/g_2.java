// Stands in for Flutter's spell check plugin; with no device spell checker session it finds no misspelled spans.
package io.flutter.plugin.editing;

import java.util.ArrayList;

import result.CallResult;

public class g_2 {
    public void a(String locale, String text, CallResult result) {
        // Answers at once with an empty list and ignores locale and text, whereas Flutter's plugin
        // answers only after the device spell checker returns its suggestions.
        result.success(new ArrayList<String>());
    }
}
