package com.caldato.creditmanager.event;

/**
 * 新增客户成功
 */

public class AddCustomerSuccessEvent {
}
