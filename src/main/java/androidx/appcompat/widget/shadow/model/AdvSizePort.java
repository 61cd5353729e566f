package androidx.appcompat.widget.shadow.model;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class AdvSizePort {
    /**
     * 宽跟高单位都是dp
     */
    public int width;
    public int height;

    public AdvSizePort() {
    }


    /**
     * @param widthRatio  宽度比例因子
     * @param heightRatio 高度比例因子
     * @param margin      从屏幕宽度中减去的间隔 dp单位
     */
    public AdvSizePort(int widthRatio, int heightRatio, int margin) {
        // Screen width is in px, so the dp margin is converted to px before subtracting.
        this.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(margin);
        this.width = SizeUtils.px2dp(this.width);
        // For example, 360 dp at 16:9 gives 360 / 16 * 9 = 202.5, which truncates to 202.
        this.height = (int) (((this.width * 1f) / widthRatio) * heightRatio);
    }
}
