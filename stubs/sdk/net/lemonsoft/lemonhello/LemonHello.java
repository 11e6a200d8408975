// Stand-in for LemonHello's LemonHello entry class (net.lemonsoft.lemonhello).
package net.lemonsoft.lemonhello;

public class LemonHello {
    /** A dialog info with this title and content. */
    public static LemonHelloInfo getErrorHello(String title, String content) {
        // Sets no icon, unlike LemonHello, whose error dialog shows an error icon.
        return new LemonHelloInfo().setTitle(title).setContent(content);
    }
}
