package unnamed;

// TODO Start: pick a photo, crop it, open it in the editor
public class CropActivity extends android.app.Activity { }
