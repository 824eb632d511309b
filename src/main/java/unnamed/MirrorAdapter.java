package unnamed;

// TODO Editor: option list, tabs, and the twelve mirror views
public class MirrorAdapter extends android.widget.BaseAdapter {
    public MirrorAdapter(android.content.Context context) { }
    public int getCount() { return 0; }
    public Object getItem(int position) { return null; }
    public long getItemId(int position) { return position; }
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) { return null; }
}
