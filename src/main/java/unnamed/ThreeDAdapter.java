package unnamed;

// TODO Editor: the eleven 3D views
public class ThreeDAdapter extends android.widget.BaseAdapter {
    public ThreeDAdapter(android.content.Context context) { }
    public int getCount() { return 0; }
    public Object getItem(int position) { return null; }
    public long getItemId(int position) { return position; }
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) { return null; }
}
