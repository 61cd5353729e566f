/*
 * Asks the adapter for each position's view type, giving type 1 rows a span of 3 and every other
 * row a span of 1.
 */
package app.env.node.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final VideoNodeAdapter adapter;

    public GridSpanSizeLookup(VideoNodeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        int type = adapter.getItemViewType(position);
        return type == 1 ? 3 : 1;
    }
}
