package unnamed;

/** Stand-in for the menu library's button kinds. */
public enum ButtonType { TextOutsideCircle }
