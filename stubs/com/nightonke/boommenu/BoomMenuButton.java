package com.nightonke.boommenu;

// TODO Launch screen: menu, banner, Rate, app links, permissions, network receiver
public class BoomMenuButton extends android.widget.FrameLayout {
    public BoomMenuButton(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void setButtonPlaceEnum(unnamed.ButtonPlace place) { }
    public void setPiecePlaceEnum(unnamed.PiecePlace place) { }
    public void setButtonEnum(unnamed.ButtonType type) { }
    public void setOnBoomListener(unnamed.BoomMenuListener listener) { }
    public void addBuilder(com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton.a builder) { }
}
