package unnamed;

import com.nightonke.boommenu.BoomButtons.BoomButton;

/** Stand-in for the menu library's listener: start and open, a button or the background, end and close. */
public interface BoomMenuListener {
    void onBoomStart();
    void onBoomButtonClick(int index, BoomButton boomButton);
    void onBoomBackgroundClick();
    void onBoomEnd();
    void onBoomOpen();
    void onBoomClose();
}
