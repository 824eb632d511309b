package unnamed;

// TODO Editor: text
public class TextSticker {
    public interface OnDeleteListener { void onDelete(int id); }
    public static void setOnDeleteListener(OnDeleteListener listener) { }
}
