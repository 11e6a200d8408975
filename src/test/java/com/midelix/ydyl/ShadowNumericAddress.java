package com.midelix.ydyl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Robolectric's own shadow resolves any known host name ("localhost") as a numeric address; a device takes only IP
 * literals. The OSS SDK asks this (InetAddresses.isNumericAddress) to choose between its IP and host-name requests.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false, minSdk = 29)
public class ShadowNumericAddress {
    /**
     * Only strings made of digits and dots, or containing a colon, reach getByName, so a host name
     * such as "localhost" gives null and no lookup.
     */
    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        try {
            return address.matches("[\\d.]+|.*:.*") ? InetAddress.getByName(address) : null;
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
