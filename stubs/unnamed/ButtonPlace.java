package unnamed;

/** Stand-in for the menu library's button places. */
public enum ButtonPlace { SC_9_1 }
