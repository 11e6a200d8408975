// Stand-in for LemonHello's LemonHelloActionDelegate (net.lemonsoft.lemonhello), under the letters its callers use.
package net.lemonsoft.lemonhello.b;

import net.lemonsoft.lemonhello.c;
import net.lemonsoft.lemonhello.e;
import net.lemonsoft.lemonhello.j;

public interface a {
    /** Called when the action's button is pressed, with the shown dialog, its info and the action. */
    void onClick(j helloView, e helloInfo, c helloAction);
}
