/*
 * Mutable holder for one page's strategy; both lists start empty rather than null, and onoff
 * starts false.
 */
package androidx.appcompat.widget.shadow.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面广告策略：广告位及按下标对应的比例
 */
public class AdStrategy {
    public String pageName;
    public List<AdPosition> adPositions = new ArrayList<>();
    public List<Integer> ratios = new ArrayList<>();
    public boolean onoff;

    public AdStrategy(String pageName) {
        this.pageName = pageName;
    }
}
