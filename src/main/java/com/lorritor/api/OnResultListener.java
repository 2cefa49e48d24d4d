package com.lorritor.api;

/**
 * Receives the result of each step of an AuthBuilder run, on the main thread. op_type is the
 * step's auth op (0 OCR, 1 ID verify, 2 liveness, 3/8 face compare, 4 OCR confirm, 9 verify and
 * compare, 10-13 the other OCR and lip steps) or -1 for a failure that ends the run; result is
 * the JSON answer with "success", "message" and "errorcode".
 */
public interface OnResultListener {
    /**
     * Called for every step result, so a run with several components calls it several times.
     */
    void onResult(int op_type, String result);
}
