// Stand-in for the Alibaba Cloud real-person verification SDK's result (com.alibaba.security
// .realidentity.ALRealIdentityResult): the verdicts, and in audit the detail code of the last answer
// (for AUDIT_NOT: -1 not done, 3001, 3101-3104, 3204, 3206, 3208 the service's reasons).
package com.alibaba.security.realidentity;

public enum ALRealIdentityResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT,
    AUDIT_EXCEPTION,
    AUDIT_IN_AUDIT;

    public int audit;
}
