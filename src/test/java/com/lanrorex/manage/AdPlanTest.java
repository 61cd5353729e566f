package com.lanrorex.manage;

import androidx.appcompat.widget.shadow.xmanager.ADStyle;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.xmanager.CommonAdConfig;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AdPlanTest extends AppTestBase {
    /**
     * A position's plans come from the config JSON: the weighted draw serves the plan with the weight, each
     * plan once; a plan of weight 0 is never drawn, so the local plan of the style follows, then nothing.
     */
    @Test
    public void weightedPlanThenLocalFallbackThenNone() {
        String json = "{\"cacheData\":{\"adv_polling_interval\":300,\"adv_position\":[{\"position\":\"video_x\","
                + "\"onoff\":true,\"plan\":[{\"adtype\":\"gdtsdk-sdk\",\"appid\":\"a\",\"tagid\":\"g1\",\"weight\":5},"
                + "{\"adtype\":\"toutiaosdk-sdk\",\"appid\":\"b\",\"tagid\":\"t0\",\"weight\":0}]}]}}";
        AdvConfigBean config = new Gson().fromJson(json, AdvConfigBean.class);
        Map<ADStyle, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean> local = new HashMap<>();
        AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean localPlan = new Gson().fromJson(
                "{\"adtype\":\"toutiaosdk-sdk\",\"appid\":\"l\",\"tagid\":\"local_video\",\"weight\":1}",
                AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean.class);
        local.put(ADStyle.VIDEO, localPlan);
        CommonAdConfig ads = new CommonAdConfig();
        ads.init(config.getCacheData().getAdv_position(), local);

        assertEquals("g1", ads.nextAd("video_x", ADStyle.VIDEO).getTagid());
        assertEquals("local_video", ads.nextAd("video_x", ADStyle.VIDEO).getTagid());
        assertNull(ads.nextAd("video_x", ADStyle.VIDEO));
        assertNull(ads.nextAd("unknown_position", ADStyle.BANNER));
    }
}
