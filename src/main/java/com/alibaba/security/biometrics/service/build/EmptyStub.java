/*
 * Declares a public class with no fields, methods or behaviour.
 */
package com.alibaba.security.biometrics.service.build;

public class EmptyStub {

}
