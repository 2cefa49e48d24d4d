/*
 * Computes uppercase hexadecimal MD5 digests: md5 turns text into bytes, md5Hex hashes them, and
 * toHex renders each digest byte as two hex digits. The class also holds shared static settings
 * used elsewhere.
 */
package com.lorritor;

import java.security.MessageDigest;

public class Md5Utils {

    static public String version = "1";

    static public String appKey = "";
    static public String appSecret = "";
    static public String token = "";
    static public boolean debugMode = false;

    public static String toHex(byte input) {
        String[] hexDigits = {"0", "1", "2", "3", "4", "5",
                "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
        int n = input;
        StringBuilder s = new StringBuilder();
        // Masking after the shift keeps the index in 0..15 even for negative bytes; for byte -1, n
        // is -1, both nibbles are 15, and the result is "FF".
        int b = (n >> 4) & 0xf;
        s.append(hexDigits[b]);
        b = n & 0xf;
        s.append(hexDigits[b]);
        return s.toString();
    }

    public static String toHex(byte[] bytes)
    {
        StringBuffer sb = new StringBuffer("");
        for(int i=0; i<bytes.length; i++){
            sb.append(toHex(bytes[i]));
        }
        return sb.toString();
    }

    /**
     * 字节流的 MD5 摘要，转16进制大写字符串
     * @param bytes 输入字节流
     * @return 16进制大写摘要
     */
    public static String md5Hex(byte[] bytes) {
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("MD5");
            msgDigest.update(bytes);
            return toHex(msgDigest.digest());
        } catch (Throwable e) {
            // Any failure is rethrown unchanged, checked exceptions included, rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * MD5 摘要,大写
     * @param text 输入文本
     * @return 16进制大写摘要，输入为空时返回 null
     */
    public static String md5(String text){
        if(text == null || text.isEmpty()) return null;
        // Uses the platform default charset, so the digest of the same text depends on that
        // charset.
        return md5Hex(text.getBytes());
    }

    // 原样抛出异常，无需在方法上声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
