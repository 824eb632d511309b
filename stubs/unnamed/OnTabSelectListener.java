package unnamed;

// TODO Editor: option list, tabs, and the twelve mirror views
public interface OnTabSelectListener { void onTabSelected(int tabId); }
