package com.lanrorex.basebiz.api.bean;

/**
 * The data of a reply that carries nothing.
 */
public class EmptyData {
}
