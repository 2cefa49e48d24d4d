package com.caldato.creditmanager.common;

import android.text.TextUtils;

public class Domain {
    /**
     * volatile makes a value written by setDomain visible to other threads.
     */
    private static volatile String domain = "https://www.app-server.example/";

    /**
     * Where SplashActivity asks for the domain. A setting, so that a run or a test can point it at this machine.
     */
    private static volatile String configUrl = "https://domain-config.example:10000/domain?key=xindainiuniu";

    public static void setConfigUrl(String configUrl) {
        Domain.configUrl = configUrl;
    }

    public static String getConfigUrl() {
        return configUrl;
    }

    public static void setDomain(String domain) {
        Domain.domain = domain;
    }

    public static String getDomain() {
        // Strip a single trailing slash
        try {
            // Null or empty is returned unchanged, and "a//" loses only one slash.
            if (!TextUtils.isEmpty(domain) && domain.lastIndexOf("/") == domain.length() - 1) {
                return domain.substring(0, domain.length() - 1);
            }
        }catch (Exception e){

        }
        return domain;
    }
}
