package unnamed;

/** Stand-in for the tab bar library's listener: told the id of the tab tapped. */
public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
