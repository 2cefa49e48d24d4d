// Stand-in for the Alibaba Cloud real-person verification SDK's callback (com.alibaba.security
// .realidentity.ALRealIdentityCallback).
package com.alibaba.security.realidentity;

public interface ALRealIdentityCallback {
    void onAuditResult(ALRealIdentityResult result, String errorMessage);
}
