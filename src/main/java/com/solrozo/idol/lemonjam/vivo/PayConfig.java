/*
 * Holds the pay app ID and the private and public key strings as static constants.
 */
package com.solrozo.idol.lemonjam.vivo;

public class PayConfig {
    //游戏的APPID
    public static final String appid = "YOUR_PAY_APP_ID";


    //游戏的私钥
    public static final String privateKey = "YOUR_PRIVATE_KEY";
    //加密公钥
    public static final String publicKey = "YOUR_PUBLIC_KEY";
}
