/*
 * Declares a push SDK service by subclassing JCommonService, adding no behavior.
 */
package com.caldato.creditmanager.jiguang;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
