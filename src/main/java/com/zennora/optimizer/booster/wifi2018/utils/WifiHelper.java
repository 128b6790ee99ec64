/*
 * Static helpers that turn raw Wi-Fi scan values into display values. getSecurityType finds a
 * security keyword in a capabilities string, and getSecurityLabel maps that keyword to a readable
 * label. getSignalPercent scales a dBm level to a 0 to 100 figure. getChannelFromFrequency maps an
 * exact centre frequency in MHz to its channel number, returning 0 when no entry matches.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

public class WifiHelper {

    /**
     * Later entries win, because the search runs from the end. EAP is checked before PSK, and PSK
     * before WEP.
     */
    private final static String[] SECURITY_TYPES = {"WEP", "PSK", "EAP"};

    public static String getSecurityType(String scanResultCapability) {
        // Stays "Open" when the capabilities are null or contain none of the keywords.
        String result = "Open";

        if (scanResultCapability != null) {
            // search for security type in reverse order.
            for (int i = SECURITY_TYPES.length - 1; i >= 0; --i) {
                // A plain substring test. For example, "[WPA2-PSK-CCMP][ESS]" matches "PSK" and
                // gives "WPA/WPA2 PSK".
                if (scanResultCapability.contains(SECURITY_TYPES[i])) {
                    result = SECURITY_TYPES[i];
                    break;
                }
            }
        }

        return getSecurityLabel(result);
    }

    public static String getSecurityLabel(String securityType) {
        // Any string other than the four known keys gives "Unknown".
        switch (securityType) {
            case "Open":
                return "Open";

            case "WEP":
                return "WEP";

            case "PSK":
                return "WPA/WPA2 PSK";

            case "EAP":
                return "Enterprise(802.1x)";

            default:
                return "Unknown";
        }
    }

    // Maps a level in dBm (-100 .. -40) onto 0 .. 100.
    public static int getSignalPercent(int signalLevel) {
        // For example, -80 dBm gives (int) 33.33, which is 33. -30 dBm gives 116, and -110 dBm
        // gives -16. ViewUtils.clamp receives bounds 0 and 100 for these out-of-range values.
        return ViewUtils.clamp((int) (1.6666666f * (signalLevel + 100)), 0, 100);
    }

    public static int getChannelFromFrequency(int freqMHz) {
        // Only exact frequencies match. A value between two listed frequencies falls through to 0,
        // which callers treat as no channel.
        switch (freqMHz) {
            case 2412:
                return 1;
            case 2417:
                return 2;
            case 2422:
                return 3;
            case 2427:
                return 4;
            case 2432:
                return 5;
            case 2437:
                return 6;
            case 2442:
                return 7;
            case 2447:
                return 8;
            case 2452:
                return 9;
            case 2457:
                return 10;
            case 2462:
                return 11;
            case 2467:
                return 12;
            case 2472:
                return 13;
            case 2484:
                return 14;

            case 5180:
                return 36;
            case 5200:
                return 40;
            case 5220:
                return 44;
            case 5240:
                return 48;
            case 5260:
                return 52;
            case 5280:
                return 56;
            case 5300:
                return 60;
            case 5320:
                return 64;
            case 5500:
                return 100;
            case 5520:
                return 104;
            case 5540:
                return 108;
            case 5560:
                return 112;
            case 5580:
                return 116;
            case 5600:
                return 120;
            case 5620:
                return 124;
            case 5640:
                return 128;
            case 5660:
                return 132;
            case 5680:
                return 136;
            case 5700:
                return 140;
            case 5745:
                return 149;
            case 5765:
                return 153;
            case 5785:
                return 157;
            case 5805:
                return 161;
            case 5825:
                return 165;

            case 3660:
                return 132;
            case 3665:
                return 133;
            case 3670:
                return 134;
            case 3680:
                return 136;
            case 3685:
                return 137;
            case 3690:
                return 138;
        }
        return 0;
    }
}
