// Stand-in for the OneWay ad SDK's mobi.oneway.export.enums.OnewayAdCloseType: how a video ad ended.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    ERROR,
    SKIPPED,
    COMPLETED
}
