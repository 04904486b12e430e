/*
 * Blends one ARGB color over another, working out alpha and then weighting each color byte.
 */
package color;

public final class ColorBlender {
    public static int composite(int foreground, int background) {
        int fa = foreground >>> 24;
        int ba = background >>> 24;
        // Example: 0x80FF0000 over 0xFF0000FF gives a=255, red (255*255*128)/65025=128 and blue
        // (255*255*127)/65025=127, so the result is 0xFF80007F. If both alphas are 0, a is 0 and
        // the loop is skipped, which also avoids a division by zero.
        int a = 255 - (255 - ba) * (255 - fa) / 255;
        int out = a << 24;
        for (int s = 0; a != 0 && s < 24; s += 8) {
            out |= (255 * (foreground >> s & 255) * fa + (background >> s & 255) * ba * (255 - fa)) / (a * 255) << s;
        }
        return out;
    }
}
