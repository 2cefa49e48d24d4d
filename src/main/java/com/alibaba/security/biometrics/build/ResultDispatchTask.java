/*
 * Runnable that hands the presenter's result to the shared ResultService, but only when a result
 * exists and the presenter reports it should be notified.
 */
package com.alibaba.security.biometrics.build;

public class ResultDispatchTask implements Runnable {

    public final BiometricsController presenter;

    public ResultDispatchTask(BiometricsController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (BiometricsController.getResult(presenter) != null && BiometricsController.shouldNotifyResult(presenter)) {
            ResultService resultService = PageComponentHolder.getSingleInstance(ResultService.class);
            resultService.sendResult(BiometricsController.getResult(presenter));
        }
    }
}
