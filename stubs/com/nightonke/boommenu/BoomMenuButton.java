/*
 * Opens a still grid over the activity's content view; the menu library instead animates its
 * buttons out from the menu button.
 */
package com.nightonke.boommenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;

import java.util.ArrayList;

import unnamed.BoomMenuListener;
import unnamed.ButtonPlace;
import unnamed.ButtonType;
import unnamed.PiecePlace;

/**
 * Stand-in for the menu library's button, a dark circle with a word: a tap lays the menu over the screen, one
 * button per added builder in rows of three (its only layout); a tap on a button or on the
 * background closes it.
 */
public class BoomMenuButton extends FrameLayout implements View.OnClickListener {
    private final ArrayList<TextOutsideCircleButton.Builder> builders = new ArrayList<>();
    private BoomMenuListener listener;
    private FrameLayout menu;
    private GridLayout grid;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(new ShapeDrawable(new OvalShape()));
        setOnClickListener(this);
        TextView word = new TextView(context);
        word.setText("Menu");
        word.setTextColor(Color.WHITE);
        addView(word, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * These three settings are ignored here, while the menu library uses them to choose where and
     * in what style its buttons are placed.
     */
    public void setButtonPlaceEnum(ButtonPlace place) { }
    public void setPiecePlaceEnum(PiecePlace place) { }
    public void setButtonEnum(ButtonType type) { }
    public void setOnBoomListener(BoomMenuListener listener) { this.listener = listener; }
    public void addBuilder(TextOutsideCircleButton.Builder builder) { builders.add(builder); }
    public void clearBuilders() { builders.clear(); }

    @Override
    public void onClick(View v) {
        if (v == this) {
            listener.onBoomStart();
            menu = new FrameLayout(getContext());
            menu.setOnClickListener(this);
            grid = new GridLayout(getContext());
            grid.setColumnCount(3);
            for (TextOutsideCircleButton.Builder builder : builders) {
                BoomButton button = new BoomButton(getContext(), builder.icon, builder.label);
                button.setOnClickListener(this);
                grid.addView(button);
            }
            menu.addView(grid, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            ((ViewGroup) getRootView().findViewById(android.R.id.content)).addView(menu);
            listener.onBoomOpen();
            return;
        }
        int index = grid.indexOfChild(v);
        if (index < 0) listener.onBoomBackgroundClick();
        else listener.onBoomButtonClick(index, (BoomButton) v);
        listener.onBoomEnd();
        ((ViewGroup) menu.getParent()).removeView(menu);
        listener.onBoomClose();
        if (index >= 0) builders.get(index).listener.onItemClick(index);
    }
}
