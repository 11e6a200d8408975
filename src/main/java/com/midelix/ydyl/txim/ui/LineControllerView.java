/*
 * Builds a settings-style row from XML attributes: a name plus either a text value, with an
 * optional navigation arrow, or a switch, and an optional bottom divider. The constructor inflates
 * the row, reads the attributes, and setUpView applies them to the inflated children. Afterwards
 * the setters change the content text, arrow or switch directly on those children.
 */
package com.midelix.ydyl.txim.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.midelix.ydyl.R;

public class LineControllerView extends LinearLayout {
    private String name;
    private String content;
    private boolean isBottom;
    private boolean canNav;
    private boolean isSwitch;
    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.txim_view_line_controller, this);

        // Styleable indexes are read positionally: 4 name, 1 content, 2 divider, 0 arrow, 3
        // switch. The booleans default to false, so a bare row shows only the name and the
        // content, with no divider, arrow or switch.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView, 0, 0);
        try {
            name = a.getString(4);
            content = a.getString(1);
            isBottom = a.getBoolean(2, false);
            canNav = a.getBoolean(0, false);
            isSwitch = a.getBoolean(3, false);
            setUpView();
        }
        finally {
            a.recycle();
        }
    }

    private void setUpView(){
        TextView nameText = (TextView) findViewById(R.id.name);
        nameText.setText(name);

        TextView contentText = (TextView) findViewById(R.id.content);
        contentText.setText(content);

        View bottomLine = findViewById(R.id.bottomLine);
        bottomLine.setVisibility(isBottom? VISIBLE : GONE);

        ImageView rightArrow = (ImageView) findViewById(R.id.rightArrow);
        rightArrow.setVisibility(canNav? VISIBLE : GONE);

        LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentText);
        // The content block and the switch are exclusive: isSwitch true hides the text value and
        // shows the switch, and false does the reverse.
        contentLayout.setVisibility(isSwitch? GONE : VISIBLE);

        Switch btnSwitch = (Switch) findViewById(R.id.btnSwitch);
        btnSwitch.setVisibility(isSwitch? VISIBLE : GONE);
    }

    public void setContent(String newContent){
        content = newContent;
        TextView contentText = (TextView) findViewById(R.id.content);
        contentText.setText(newContent);
    }

    /**
     * Reads the TextView rather than the content field, so it returns whatever text is currently
     * displayed.
     */
    public String getContent(){
        TextView contentText = (TextView) findViewById(R.id.content);
        return contentText.getText().toString();
    }

    public void setCanNav(boolean canNav){
        this.canNav = canNav;
        ImageView rightArrow = (ImageView) findViewById(R.id.rightArrow);
        rightArrow.setVisibility(canNav? VISIBLE : GONE);
    }

    /**
     * Changes only the checked state; visibility stays governed by the isSwitch attribute.
     * Switch.setChecked notifies a listener set through setCheckListener when the state actually
     * changes.
     */
    public void setSwitch(boolean check){
        Switch btnSwitch = (Switch) findViewById(R.id.btnSwitch);
        btnSwitch.setChecked(check);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener){
        Switch btnSwitch = (Switch) findViewById(R.id.btnSwitch);
        btnSwitch.setOnCheckedChangeListener(listener);
    }
}
