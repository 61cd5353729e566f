// Stand-in for com.sunfusheng.marqueeview.MarqueeView (MarqueeView library): a ViewFlipper that flips
// through lines of text. The project has its own flipper (ForcedTextView) and takes only the item
// click callback type from here.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told the position of the line clicked and the view showing it. */
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
