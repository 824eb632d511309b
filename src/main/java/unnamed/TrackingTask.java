package unnamed;

// TODO First-run tracking through the project's tracker classes
public class TrackingTask extends android.os.AsyncTask<String, Void, Void> {
    public TrackingTask(android.content.Context context) { }
    @Override protected Void doInBackground(String... names) { return null; }
}
