/*
 * Shrinks an ad strategy to the positions whose mode and channel pair is in a fixed accepted set,
 * keeping each kept position's ratio at the same index. filterUsefulStrategy walks the positions
 * in order and asks isValidAdPosition about each one. The pageName, onoff and byinside arguments
 * are passed through, but the check reads only mode and channel.
 */
package androidx.appcompat.widget.shadow.core;

import androidx.appcompat.widget.shadow.model.AdPosition;
import androidx.appcompat.widget.shadow.model.AdStrategy;

import app.core.util.AppIdentity;

import java.util.List;

public class StrategyManager {
    public static final boolean isMIUI = AppIdentity.isXiaomi();

    /**
     * Keeps only the supported positions of the strategy together with their ratios.
     * Returns null if the strategy is missing or its positions and ratios don't match up.
     */
    public static AdStrategy filterUsefulStrategy(AdStrategy strategy, String pageName,
            boolean onoff, boolean byinside) {
        // The equal-size check keeps index i of adPositions and ratios paired; if either list is
        // null or their sizes differ, null is returned instead of a partial strategy.
        if (null != strategy
                && null != strategy.adPositions
                && strategy.ratios != null
                && strategy.adPositions.size() == strategy.ratios.size()) {
            AdStrategy result = new AdStrategy(pageName);
            List<AdPosition> adPositionList = strategy.adPositions;
            List<Integer> intsList = strategy.ratios;
            int len = adPositionList.size();
            for (int i = 0; i < len; i++) {
                AdPosition adPosition = adPositionList.get(i);
                boolean isUsefulPosition =
                        StrategyManager.isValidAdPosition(adPosition, pageName, onoff, byinside);
                if (isUsefulPosition) {
                    result.adPositions.add(adPosition);
                    // The ratio is taken at the same index, so pairing survives dropped entries:
                    // positions [a,b,c] with ratios [5,3,2] where b is rejected give [a,c] and
                    // [5,2].
                    Integer intsEntity = intsList.get(i);
                    result.ratios.add(intsEntity);
                }
            }
            // Copied from the source strategy, not from the onoff parameter.
            result.onoff = strategy.onoff;
            return result;
        }
        return null;
    }

    public static boolean isValidAdPosition(AdPosition adPosition, String pageName,
            boolean onoff, boolean byinside) {
        // adPosition itself must be non-null, or reading its fields throws.
        String mode = adPosition.mode;
        String channel = adPosition.channel;
        // Calling equals on the literals means a null mode or channel yields false instead of
        // throwing.
        if ("sdk".equals(mode)) {
            return "toutiaosdk".equals(channel)
                    || "gdtsdk".equals(channel)
                    || "toutiaosdkmb".equals(channel)
                    || "jinriverticalvideo".equals(channel);
        } else if ("api".equals(mode)) {
            return "union".equals(channel)
                    || "xmdsp".equals(channel)
                    || "dsp2".equals(channel);
        }

        // Any other mode, including null, is rejected.
        return false;
    }

}
