package nortetec.mirrorcamera;

// TODO Editor: option list, tabs, and the twelve mirror views
public class HorizontalListView extends android.widget.AdapterView<android.widget.ListAdapter> {
    private android.widget.ListAdapter adapter;
    public HorizontalListView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    @Override public android.widget.ListAdapter getAdapter() { return adapter; }
    @Override public void setAdapter(android.widget.ListAdapter adapter) { this.adapter = adapter; }
    @Override public android.view.View getSelectedView() { return null; }
    @Override public void setSelection(int position) { }
    public void setDividerWidth(int width) { }
}
