/*
 * Probes a profile's server over a TCP socket kept outside the VPN. It sends a 16-byte handshake
 * built from the password and times how long the first reply bytes take. testLatency is the public
 * entry and returns a PingResult on every path. There, bytes of 0 means no reply and latency is
 * the milliseconds elapsed up to that point. buildHandshake and its helpers only produce the
 * payload.
 */
package com.github.shadowsocks.latency;

import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.github.shadowsocks.database.Profile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Random;

/**
 * Measures the latency of a profile over TCP: a handshake built from the
 * password is sent to the server and the time until the reply is taken.
 */
public class TcpPing {

    /**
     * Layout: bytes 0-3 are random r1, bytes 4-7 are r1 XOR the first four password bytes, bytes
     * 8-11 are random r2, and bytes 12-15 are r2 XOR the same four bytes. For example r1[0]=0x10
     * with password "abcd" gives byte 4 = 0x10^0x61 = 0x71.
     */
    private static byte[] buildHandshake(String pwd) throws Throwable {
        byte[] pwdToBytes = pwd == null ? null : convertPwdToBytesToQuery(pwd);
        if (pwdToBytes == null) {
            throw new Throwable("convertPwdToBytesToQuery error");
        }
        byte[] query = new byte[16];
        byte[] b1 = new byte[4];
        fillRandom(b1);
        byte[] b2 = new byte[4];
        fillRandom(b2);
        for (int i = 0; i < 16; i++) {
            if (i >= 0 && i < 4) {
                query[i] = b1[i];
            }
            if (i >= 4 && i < 8) {
                query[i] = (byte) (b1[i - 4] ^ pwdToBytes[i - 4]);
            }
            if (i >= 8 && i < 12) {
                query[i] = b2[i - 8];
            }
            if (i >= 12 && i < 16) {
                query[i] = (byte) (b2[i - 12] ^ pwdToBytes[i - 12]);
            }
        }
        return query;
    }

    /**
     * Accepts only passwords whose US-ASCII encoding has at least 4 bytes, and rethrows every
     * failure as a Throwable with one shared message. getBytes turns unmappable characters into
     * '?' rather than failing.
     */
    private static byte[] convertPwdToBytesToQuery(String pwd) throws Throwable {
        byte[] bs;
        try {
            bs = pwd.getBytes("US-ASCII");
            if (bs.length >= 4) {
                return bs;
            }
            throw new Throwable("convertPwdToBytesToQuery error");
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
            throw new Throwable("convertPwdToBytesToQuery error");
        } catch (Throwable e) {
            throw new Throwable("convertPwdToBytesToQuery error");
        }
    }

    private static void fillRandom(byte[] numbers) {
        // Uses a new java.util.Random on each call; these bytes only vary the handshake from probe
        // to probe.
        new Random().nextBytes(numbers);
    }

    public static PingResult testLatency(Profile profile, int connectionTimeout, int soTimeout) {
        PingResult pingResult = new PingResult();
        pingResult.profile = profile;
        // Bytes 0 and latency 0 are returned unchanged for a null profile or an unusable host or
        // password.
        pingResult.latency = 0;
        pingResult.bytes = 0;

        if (profile == null) {
            return pingResult;
        }

        String server = profile.getHost();
        int port = profile.getRemotePort();
        String pwd = profile.getPassword();

        // Applies the same 4-character minimum as convertPwdToBytesToQuery, so short passwords
        // never reach the network.
        if (TextUtils.isEmpty(server) || TextUtils.isEmpty(pwd) || pwd.length() < 4) {
            return pingResult;
        }
        InetSocketAddress socketAddress = new InetSocketAddress(server, port);
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        Socket sock = new Socket();

        long startTime = System.currentTimeMillis();
        try {
            // Binding to an ephemeral local port gives the socket a descriptor that fromSocket can
            // wrap before connecting.
            sock.bind(new InetSocketAddress(0));
            // Keep the probe socket outside the VPN tunnel
            Method protectMethod = Class.forName("android.net.NetworkUtils").getDeclaredMethod("protectFromVpn", FileDescriptor.class);
            ParcelFileDescriptor pfd = ParcelFileDescriptor.fromSocket(sock);
            try {
                protectMethod.invoke(null, pfd.getFileDescriptor());
            } finally {
                // fromSocket returns a duplicate descriptor, so closing it leaves the socket's own
                // descriptor open.
                pfd.close();
            }

            byte[] handshake = buildHandshake(pwd);
            if (handshake == null || handshake.length < 16) {
                pingResult.bytes = 0;
                pingResult.latency = System.currentTimeMillis() - startTime;
                return pingResult;
            }

            // The timer restarts here, so latency covers connect, write and the first read, but
            // not the setup above.
            startTime = System.currentTimeMillis();
            sock.connect(socketAddress, connectionTimeout);

            sock.setSoTimeout(soTimeout);
            out = new BufferedOutputStream(sock.getOutputStream());
            in = new BufferedInputStream(sock.getInputStream(), 1024);

            // The writes fill the buffer, and flush sends all 16 bytes together.
            for (byte b : handshake) {
                out.write(b);
            }
            out.flush();

            int bytesRead;
            long totalBytesRead = 0L;
            byte[] buffer = new byte[512];
            // Only one read of up to 512 bytes is timed, so bytes is never above 512. If soTimeout
            // passes first, the read throws and the catch runs.
            bytesRead = in.read(buffer);
            if (bytesRead == -1) {
                // We reached the end of the stream.
                pingResult.bytes = 0;
                pingResult.latency = System.currentTimeMillis() - startTime;
                return pingResult;
            }
            totalBytesRead += bytesRead;
            pingResult.bytes = totalBytesRead;
            pingResult.latency = System.currentTimeMillis() - startTime;
            return pingResult;
        } catch (Throwable e) {
            e.printStackTrace();
            pingResult.bytes = 0;
            pingResult.latency = System.currentTimeMillis() - startTime;
            return pingResult;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                sock.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
