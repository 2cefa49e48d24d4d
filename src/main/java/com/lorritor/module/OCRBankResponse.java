package com.lorritor.module;

// 银行卡识别结果
public class OCRBankResponse extends BaseResponse {
}
