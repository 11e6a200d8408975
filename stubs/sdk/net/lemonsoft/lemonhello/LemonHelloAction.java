// Stand-in for LemonHello's LemonHelloAction (net.lemonsoft.lemonhello).
package net.lemonsoft.lemonhello;

import android.graphics.Color;

import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

/** One button of the dialog: its title, colours and what it does. */
public class LemonHelloAction {
    final String title;
    final int titleColor;
    final int backgroundColor;
    final LemonHelloActionDelegate delegate;

    public LemonHelloAction(String title, LemonHelloActionDelegate delegate) {
        this(title, Color.rgb(0, 122, 255), delegate);
    }

    public LemonHelloAction(String title, int titleColor, LemonHelloActionDelegate delegate) {
        this(title, titleColor, Color.WHITE, delegate);
    }

    public LemonHelloAction(String title, int titleColor, int backgroundColor, LemonHelloActionDelegate delegate) {
        this.title = title;
        this.titleColor = titleColor;
        this.backgroundColor = backgroundColor;
        this.delegate = delegate;
    }
}
