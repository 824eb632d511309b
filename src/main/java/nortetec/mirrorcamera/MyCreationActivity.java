package nortetec.mirrorcamera;

// TODO Save, My Creations, back
public class MyCreationActivity extends android.app.Activity { }
