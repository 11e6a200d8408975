// Stand-in for LoopView's OnItemSelectedListener (com.weigan.loopview), kept under the letter its caller uses.
package com.weigan.loopview;

public interface e {
    void onItemSelected(int index);
}
