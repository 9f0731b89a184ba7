package com.mt.iot.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

import org.apache.commons.lang3.StringUtils;

/**
 * 获取当前局域网的ip地址
 */
public class LocalIpUtil {

    public static String LocalIp = "";

    public static final String defultIp = "127.0.0.1";

    public static final String envIpStr = "MY_NODE_IP";

    public static String getK8sLocalIp() {
        // Reads MY_NODE_IP and throws if it is unset or blank.
        String ip = System.getenv(envIpStr);
        if (StringUtils.isBlank(ip)) throw new RuntimeException("=========获取k8s服务的宿主机ip失败=======");
        return ip;
    }

    //获取linux系统的本地ip地址、
    public static String getLinuxLocalIP() throws SocketException {
        // Returns the first IPv4 address found in enumeration order, which may be loopback.
        Enumeration<NetworkInterface> allNetInterfaces = NetworkInterface.getNetworkInterfaces();
        while (allNetInterfaces.hasMoreElements()) {
            NetworkInterface networkInterface = allNetInterfaces.nextElement();
            Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
            while (inetAddresses.hasMoreElements()) {
                InetAddress ip = (InetAddress) inetAddresses.nextElement();
                if (ip != null && ip instanceof Inet4Address) {
                    return ip.getHostAddress();
                }
            }
        }
        return defultIp;
    }


    public static String getLocalIp() throws Exception {
        String ip = getWinLocalIP();
        if (defultIp.equals(ip)) {
            ip = getLinuxLocalIP();
        }
        return ip.replace(".", "_");
    }

    //获取Windows系统的本地ip地址、
    public static String getWinLocalIP() throws UnknownHostException {
        InetAddress address = InetAddress.getLocalHost();
        return address.getHostAddress();
    }
}
