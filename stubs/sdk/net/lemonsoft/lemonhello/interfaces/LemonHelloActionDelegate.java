// Stand-in for LemonHello's LemonHelloActionDelegate (net.lemonsoft.lemonhello.interfaces).
package net.lemonsoft.lemonhello.interfaces;

import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;

public interface LemonHelloActionDelegate {
    /** Called when the action's button is pressed, with the shown dialog, its info and the action. */
    void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction);
}
