package unnamed;

/** Stand-in for the menu library's piece places. */
public enum PiecePlace { DOT_9_1 }
