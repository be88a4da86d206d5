package com.example.microcampus.config;

/**
 * 支付过程中的临时值：PayWindow 发起微信支付前写入，WXPayEntryActivity 收到结果后读取并清空。
 */
public class NormolConstant {
    /* 订单号 */
    public static String payId = "";
    /* 支付方式：0 余额，1 微信，2 支付宝 */
    public static int payType = 0;
}
