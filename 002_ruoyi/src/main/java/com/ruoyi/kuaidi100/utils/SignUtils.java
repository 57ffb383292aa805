/*
 * Builds request signatures by joining the given strings in a fixed order and MD5-hashing the
 * result into 32 uppercase hex characters; the helpers differ only in which inputs they join and
 * in what order.
 */
package com.ruoyi.kuaidi100.utils;

import org.apache.commons.codec.digest.DigestUtils;

public class SignUtils {



    public static String sign(String msg){
        return DigestUtils.md5Hex(msg).toUpperCase();
    }


    /**
     * A null argument is joined as the text null, not rejected.
     */
    public static String querySign(String param, String key, String customer){
        String pre = param + key + customer;
        return sign(pre);
    }

    public static String printSign(String param,String t,String key,String secret){
        String pre = param + t + key + secret;
        return sign(pre);
    }

    public static String cloudSign(String key, String secret) {
        String pre = key + secret;
        return sign(pre);
    }

    public static String smsSign(String key, String userId) {
        String pre = key + userId;
        return sign(pre);
    }

}
