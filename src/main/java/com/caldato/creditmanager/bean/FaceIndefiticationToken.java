/*
 * Carries a response whose data holds one token string, which is read through getAlicreditToken.
 */
package com.caldato.creditmanager.bean;

import com.caldato.creditmanager.common.BaseData;

public class FaceIndefiticationToken extends BaseData {

    private FaceIndefiticationTokenData data;

    public FaceIndefiticationTokenData getData() {
        return data;
    }

    public class FaceIndefiticationTokenData {
        private String alicreditRecheckToken;

        /**
         * Returns alicreditRecheckToken, which has no setter and stays null unless assigned
         * directly.
         */
        public String getAlicreditToken() {
            return alicreditRecheckToken;
        }
    }
}
