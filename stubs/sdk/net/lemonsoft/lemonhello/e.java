// Stand-in for LemonHello's LemonHelloInfo (net.lemonsoft.lemonhello), under the letters its callers use.
package net.lemonsoft.lemonhello;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What a dialog shows: title, content, icon, sizes, colours and its buttons. */
public class e {
    String title = "";
    String content = "";
    Bitmap icon;
    int panelBackgroundColor = Color.WHITE;
    int contentColor = Color.DKGRAY;
    int iconWidth = 40;
    int titleFontSize = 15;
    int contentFontSize = 13;
    int space = 10;
    final List<c> actions = new ArrayList<>();

    /** setTitle */
    public e a(String title) {
        this.title = title;
        return this;
    }

    /** setContent */
    public e b(String content) {
        this.content = content;
        return this;
    }

    /** setPanelBackgroundColor */
    public e c(int color) {
        panelBackgroundColor = color;
        return this;
    }

    /** setIconWidth, in dp */
    public e f(int width) {
        iconWidth = width;
        return this;
    }

    /** setContentColor */
    public e h(int color) {
        contentColor = color;
        return this;
    }

    /** setTitleFontSize, in sp */
    public e i(int size) {
        titleFontSize = size;
        return this;
    }

    /** setContentFontSize, in sp */
    public e j(int size) {
        contentFontSize = size;
        return this;
    }

    /** setSpace: the gap between the parts, in dp */
    public e m(int space) {
        this.space = space;
        return this;
    }

    /** setIcon */
    public e a(Bitmap icon) {
        this.icon = icon;
        return this;
    }

    /** addAction: the buttons, left to right, after those added before */
    public e a(c[] actions) {
        this.actions.addAll(Arrays.asList(actions));
        return this;
    }

    /** show */
    public void a(Context context) {
        new j(context, this).show();
    }
}
