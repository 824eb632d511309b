/*
 * Single-method callback taking an int id, so a lambda can serve as it.
 */
package unnamed;

public interface OnStickerClickListener {
    void onStickerClick(int id);
}
