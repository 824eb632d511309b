package unnamed;

// TODO Launch screen: menu, banner, Rate, app links, permissions, network receiver
public enum ButtonType { TextOutsideCircle }
