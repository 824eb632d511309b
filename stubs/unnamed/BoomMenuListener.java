package unnamed;

// TODO Launch screen: menu, banner, Rate, app links, permissions, network receiver
public interface BoomMenuListener {
    void onBoomStart();
    void onBoomButtonClick(int index, com.nightonke.boommenu.BoomButtons.BoomButton boomButton);
    void onBoomBackgroundClick();
    void onBoomEnd();
    void onBoomOpen();
    void onBoomClose();
}
