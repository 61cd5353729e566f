/*
 * Keeps a TwoLevelHeader alongside an OnTwoLevelListener and forwards each onTwoLevel call to that
 * listener, returning its answer unchanged; the header is only held for callers to read.
 */
package app.ui.refresh;

import androidx.annotation.NonNull;

import com.lanrorex.baselib.view.refresh.TwoLevelHeader;
import com.scwang.smart.refresh.header.listener.OnTwoLevelListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TwoLevelListenerWrapper implements OnTwoLevelListener {

    public final TwoLevelHeader header;
    public final OnTwoLevelListener listener;

    public TwoLevelListenerWrapper(TwoLevelHeader header, OnTwoLevelListener listener) {
        this.header = header;
        this.listener = listener;
    }

    @Override
    public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {
        // listener must be non-null, because it is called here without a check.
        return listener.onTwoLevel(refreshLayout);
    }

}
