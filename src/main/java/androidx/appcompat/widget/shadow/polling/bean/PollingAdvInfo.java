package androidx.appcompat.widget.shadow.polling.bean;

/**
 * 广告轮询返回的数据类型标记，由 AdvPollingConfigWorker.getBeanClass 给出
 */
public class PollingAdvInfo {
}
