/*
 * Keeps ad positions keyed by position name and picks a plan for each position by weighted random
 * draw, with a local plan for each style as fallback. nextAd removes every plan it returns,
 * including the fallback, so repeated calls on one instance use up the choices. clone makes a deep
 * copy, so a caller can draw from it without draining the original.
 */
package androidx.appcompat.widget.shadow.xmanager;

import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.model.AdvConfigBean.CacheDataBean;
import androidx.appcompat.widget.shadow.model.AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean;

import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CommonAdConfig implements Cloneable {
    public List<CacheDataBean.AdvPositionBean> originalAdConfigs = new ArrayList<>();
    public HashMap<String, CacheDataBean.AdvPositionBean> dataMap = new HashMap<>();
    public Map<ADStyle, PlanBean> localAdTypeMap;

    public CommonAdConfig() {
        onInit(Collections.emptyList());
    }


    /**
     * 使用轮盘赌法从列表中中随机选择一个数（随机选择一个数，然后将这个数累加权重，一旦落到某个区间，就选择这个数）
     *
     * @return
     */
    private PlanBean getWeightRandom(List<PlanBean> planList) {
        //累加权重
        double sumW = 0;
        //定义随机数
        double W;

        //计算总权重
        for (PlanBean plan : planList) {
            sumW += plan.getWeight();
        }

        // Draws an integer from 0 to 999 and maps each plan onto a slice of 0 to 1000 in
        // proportion to its weight. For example, weights 1 and 3 give [0,250] and [250,1000], so
        // W=600 picks the second plan.
        W = new Random().nextInt(1000);

        double tmp = 0;
        for (PlanBean plan : planList) {
            // minNum and maxNum are written onto the plan objects themselves as a side effect.
            plan.minNum = tmp;
            tmp += ((plan.getWeight() * 1.0) / (sumW * 1.0)) * 1.0 * 1000;
            plan.maxNum = tmp;

            if (W >= plan.minNum && W <= plan.maxNum) {
                return plan;
            }

        }
        // Returns null when the list is empty, or when sumW is zero, because the slices then
        // become NaN and no comparison passes.
        return null;
    }

    public AdvConfigBean.CacheDataBean.AdvPositionBean getAdvPlans(String type) {
        return dataMap.get(type);
    }

    public AdvConfigBean.CacheDataBean.AdvPositionBean getAdvPlansCopy(String type) {
        return CloneUtils.deepClone(dataMap.get(type), AdvConfigBean.CacheDataBean.AdvPositionBean.class);
    }

    public AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean getDefaultAdByType(ADStyle style) {
        if (localAdTypeMap != null) {
            return localAdTypeMap.get(style);
        }
        return null;
    }


    @Override
    public CommonAdConfig clone() {
        return CloneUtils.deepClone(this, CommonAdConfig.class);
    }

    /**
     * 配置
     */
    public synchronized void init(List<CacheDataBean.AdvPositionBean> configs, Map<ADStyle, PlanBean> localAdTypeMap) {
        originalAdConfigs.clear();
        this.localAdTypeMap = localAdTypeMap;
        originalAdConfigs.addAll(configs);
        onInit(originalAdConfigs);
    }

    public void onInit(List<CacheDataBean.AdvPositionBean> configs) {
        dataMap.clear();
        for (CacheDataBean.AdvPositionBean configObj : configs) {
            String key = configObj.getPosition();
            dataMap.put(key, configObj);
            boolean isCanNest = configObj.isOnoff();
            if (isCanNest) {
                // The drawn plan is discarded; the call only stamps minNum and maxNum on the plans
                // of positions that are switched on.
                getWeightRandom(configObj.getPlan());
            }
        }
    }

    public PlanBean nextAd(String type, ADStyle style) {
        PlanBean ad = null;
        CacheDataBean.AdvPositionBean advons = getAdvPlans(type);
        if (advons != null) {
            List<PlanBean> cacheAdvs = advons.getPlan();
            if (cacheAdvs != null && ObjectUtils.isNotEmpty(cacheAdvs)) {
                ad = getWeightRandom(cacheAdvs);
                // Removing the drawn plan means the next call for this position draws from the
                // plans that remain; a null draw removes nothing.
                cacheAdvs.remove(ad);
            }
        }
        if (ad == null && localAdTypeMap != null) {
            // The fallback is removed from the map too, so once it has been handed out, later
            // calls for this style get null.
            ad = localAdTypeMap.remove(style);
        }
        return ad;
    }
}
