// Stand-in for LemonHello's LemonHello entry class (net.lemonsoft.lemonhello), under the letters its callers use.
package net.lemonsoft.lemonhello;

public class b_2 {
    /** getErrorHello: a dialog info with this title and content. */
    public static e c(String title, String content) {
        return new e().a(title).b(content);
    }
}
