/*
 * Tree of the ad config: one CacheDataBean with the polling interval and a list of positions, and
 * each position with an on/off flag and a list of weighted plans. The getters return the stored
 * lists themselves, so changes made through them change the bean.
 */
package androidx.appcompat.widget.shadow.model;

import java.io.Serializable;
import java.util.List;

/**
 * 广告配置，服务器返回并以 Gson 缓存。Field names follow the JSON keys, and every class keeps a
 * no-argument constructor so Gson can read it back from the cache and deep-clone it.
 */
public class AdvConfigBean implements Serializable {

    /**
     * Null when the response lacks it, and AdvConfFetcher then applies nothing.
     */
    private CacheDataBean cacheData;

    public CacheDataBean getCacheData() {
        return cacheData;
    }

    public void setCacheData(CacheDataBean cacheData) {
        this.cacheData = cacheData;
    }

    public static class CacheDataBean implements Serializable {
        /**
         * 轮询间隔，单位秒
         */
        private long adv_polling_interval;
        /**
         * Stays null, not empty, when the key is absent, so readers must check it before looping.
         */
        private List<AdvPositionBean> adv_position;

        public long getAdv_polling_interval() {
            return adv_polling_interval;
        }

        public void setAdv_polling_interval(long adv_polling_interval) {
            this.adv_polling_interval = adv_polling_interval;
        }

        public List<AdvPositionBean> getAdv_position() {
            return adv_position;
        }

        public void setAdv_position(List<AdvPositionBean> adv_position) {
            this.adv_position = adv_position;
        }

        /**
         * 广告栏目：栏目id、开关及其广告方案
         */
        public static class AdvPositionBean implements Serializable {
            private String position;
            /**
             * False when the key is absent.
             */
            private boolean onoff;
            private List<PlanBean> plan;

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public boolean isOnoff() {
                return onoff;
            }

            public void setOnoff(boolean onoff) {
                this.onoff = onoff;
            }

            public List<PlanBean> getPlan() {
                return plan;
            }

            public void setPlan(List<PlanBean> plan) {
                this.plan = plan;
            }

            /**
             * 广告方案：平台类型、应用id、广告位id及权重
             */
            public static class PlanBean implements Serializable {
                /**
                 * Names the platform; BannerEntity.type carries the same strings.
                 */
                private String adtype;
                private String appid;
                /**
                 * Passed as the code id when the splash and interstitial views build their AdSlot.
                 */
                private String tagid;
                private int weight;
                /**
                 * The span this plan covers in the weighted draw, written by CommonAdConfig.
                 */
                public double minNum;
                /**
                 * Pairs with minNum. Both start at 0.0, and as non-transient fields Gson also
                 * writes them into the cached JSON.
                 */
                public double maxNum;

                public String getAdtype() {
                    return adtype;
                }

                public void setAdtype(String adtype) {
                    this.adtype = adtype;
                }

                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public String getTagid() {
                    return tagid;
                }

                public void setTagid(String tagid) {
                    this.tagid = tagid;
                }

                public int getWeight() {
                    return weight;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }
            }
        }
    }
}
