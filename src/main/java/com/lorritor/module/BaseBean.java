package com.lorritor.module;

/**
 * Base of the request beans. Each subclass carries its own "body"; the header with the order and
 * sign data is added by DeviceUtil.createRequest when the request is built.
 */
public class BaseBean {
}
