/*
 * Wraps the server's recheck answer, which arrives under data as a string rather than a JSON
 * boolean.
 */
package com.caldato.creditmanager.bean;

import com.caldato.creditmanager.common.BaseData;

/**
 * 用户是否需要再次人证对比bean
 */
public class CheckFaceIndefitication extends BaseData {

    /**
     * data : {"needRecheck":"true"}
     */

    private CheckFaceIndefiticationData data;

    public CheckFaceIndefiticationData getData() {
        return data;
    }

    public class CheckFaceIndefiticationData {
        private String needRecheck;

        public boolean isNeedRecheck() {
            // Only the exact string "true" gives true; null, "TRUE" or "false" all give false.
            return "true".equals(needRecheck);
        }
    }
}
