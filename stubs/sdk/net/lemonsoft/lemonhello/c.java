// Stand-in for LemonHello's LemonHelloAction (net.lemonsoft.lemonhello), under the letter its callers use.
package net.lemonsoft.lemonhello;

import android.graphics.Color;

import net.lemonsoft.lemonhello.b.a;

/** One button of the dialog: its title, colours and what it does. */
public class c {
    final String title;
    final int titleColor;
    final int backgroundColor;
    final a delegate;

    public c(String title, a delegate) {
        this(title, Color.rgb(0, 122, 255), delegate);
    }

    public c(String title, int titleColor, a delegate) {
        this(title, titleColor, Color.WHITE, delegate);
    }

    public c(String title, int titleColor, int backgroundColor, a delegate) {
        this.title = title;
        this.titleColor = titleColor;
        this.backgroundColor = backgroundColor;
        this.delegate = delegate;
    }
}
