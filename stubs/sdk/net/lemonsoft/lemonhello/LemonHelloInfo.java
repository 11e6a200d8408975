// Stand-in for LemonHello's LemonHelloInfo (net.lemonsoft.lemonhello).
package net.lemonsoft.lemonhello;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What a dialog shows: title, content, icon, sizes, colours and its buttons. */
public class LemonHelloInfo {
    String title = "";
    String content = "";
    Bitmap icon;
    int panelBackgroundColor = Color.WHITE;
    int contentColor = Color.DKGRAY;
    int iconWidth = 40;
    int titleFontSize = 15;
    int contentFontSize = 13;
    int space = 10;
    final List<LemonHelloAction> actions = new ArrayList<>();

    public LemonHelloInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public LemonHelloInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public LemonHelloInfo setPanelBackgroundColor(int color) {
        panelBackgroundColor = color;
        return this;
    }

    /** In dp. */
    public LemonHelloInfo setIconWidth(int width) {
        iconWidth = width;
        return this;
    }

    public LemonHelloInfo setContentColor(int color) {
        contentColor = color;
        return this;
    }

    /** In sp. */
    public LemonHelloInfo setTitleFontSize(int size) {
        titleFontSize = size;
        return this;
    }

    /** In sp. */
    public LemonHelloInfo setContentFontSize(int size) {
        contentFontSize = size;
        return this;
    }

    /** The gap between the parts, in dp. */
    public LemonHelloInfo setSpace(int space) {
        this.space = space;
        return this;
    }

    public LemonHelloInfo setIcon(Bitmap icon) {
        this.icon = icon;
        return this;
    }

    /** The buttons, left to right, after those added before. */
    public LemonHelloInfo addAction(LemonHelloAction... actions) {
        this.actions.addAll(Arrays.asList(actions));
        return this;
    }

    /**
     * Each call builds a new Dialog, whereas LemonHello draws into one shared LemonHelloView.
     */
    public void show(Context context) {
        new LemonHelloView(context, this).show();
    }
}
