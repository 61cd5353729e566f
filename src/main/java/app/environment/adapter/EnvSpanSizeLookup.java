package app.environment.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 环境资源树跨度查找
 *
 * <p>按 adapter 的 item 类型返回跨度：一级节点（类型 1）为 3，其余为 1。</p>
 */
public class EnvSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final EnvNodeAdapter adapter;

    public EnvSpanSizeLookup(EnvNodeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // 一级节点占三列，其余占一列
        return adapter.getItemViewType(position) == 1 ? 3 : 1;
    }
}
