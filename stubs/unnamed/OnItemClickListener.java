package unnamed;

/** Stand-in for the menu library's listener of one button, given its index. */
public interface OnItemClickListener { void onItemClick(int index); }
