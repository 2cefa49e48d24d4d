/*
 * Static factory that builds a new, unconfigured instance of one component type on each call.
 * Callers then configure each instance through its own setters and link the steps with setNext.
 */
package com.lorritor.component;

/**
 * Function:获取认证组件
 *
 */
public class AuthComponentFactory {

    /**
     * Each call allocates a new object, so two calls never share settings or chain links.
     */
    public static OCRComponent getOcrComponent() {
        return new OCRComponent();
    }

    public static LivingComponent getLivingComponent() {
        return new LivingComponent();
    }

    public static VerifyComponent getVerifyComponent() {
        return new VerifyComponent();
    }

    public static CompareComponent getCompareComponent() {
        return new CompareComponent();
    }

    public static CompareFaceComponent getCompareFaceComponent() {
        return new CompareFaceComponent();
    }

    public static VerifyCompareComponent getVerifyCompareComponent() {
        return new VerifyCompareComponent();
    }

    public static OCRDriveComponent getOCRDriveComponent() {
        return new OCRDriveComponent();
    }

    public static OCRVehicleComponent getOCRVehicleComponent() {
        return new OCRVehicleComponent();
    }

    public static OCRBankComponent getOCRBankComponent() {
        return new OCRBankComponent();
    }

    public static LivingLipMovementComponent getLivingLipMovementComponent() {
        return new LivingLipMovementComponent();
    }


}
