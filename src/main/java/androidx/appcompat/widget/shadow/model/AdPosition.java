/*
 * Plain mutable holder with two public string fields, both null until set.
 */
package androidx.appcompat.widget.shadow.model;

/**
 * 策略中的一个广告位：接入方式（sdk / api）及渠道
 */
public class AdPosition {
    public String mode;
    public String channel;
}
