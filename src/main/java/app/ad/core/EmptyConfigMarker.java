package app.ad.core;

/**
 * 空的配置标记类
 */
public class EmptyConfigMarker {
}
